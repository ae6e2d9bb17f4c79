/*
 * A CapabilityFactory that builds a StreamImpl for the session's own device, using the Android
 * context from Wearables and the configuration it is given.
 */
package com.meta.wearable.dat.camera.internal

import com.meta.wearable.dat.camera.Stream
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.session.CapabilityFactory
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.types.DeviceIdentifier
import kotlinx.coroutines.flow.flowOf

/** Factory that creates a [Stream] capability for a device session. */
internal class StreamFactory : CapabilityFactory<StreamConfiguration, Stream> {

  /**
   * Each call makes a new StreamImpl; flowOf emits the session's device once and then completes,
   * so no later device change reaches the stream.
   */
  override fun create(session: DeviceSession, config: StreamConfiguration): Stream =
      StreamImpl(
          parentSession = session,
          context = Wearables.context,
          // The stream follows the session's one device.
          activeDeviceStream = flowOf<DeviceIdentifier>(session.device),
          streamConfiguration = config,
      )
}
