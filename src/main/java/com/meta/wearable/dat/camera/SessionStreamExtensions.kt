/*
 * This extension registers a StreamFactory for Stream on the session and then asks the session to
 * add a Stream with the given configuration, returning either the new Stream or a
 * DeviceSessionError.
 */
package com.meta.wearable.dat.camera

import com.meta.wearable.dat.camera.internal.StreamFactory
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceSessionError

/** Attach the camera Stream capability to this session. */
public fun DeviceSession.addStream(
    config: StreamConfiguration,
): DatResult<Stream, DeviceSessionError> {
  // As with addDisplay, the factory is registered before adding by type.
  registerCapabilityFactory(Stream::class, StreamFactory())
  return addCapabilityByType(Stream::class, config)
}
