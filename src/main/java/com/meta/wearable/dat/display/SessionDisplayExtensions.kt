package com.meta.wearable.dat.display

import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.display.internal.DisplayFactory
import com.meta.wearable.dat.display.types.DisplayConfiguration

/** Attach the Display capability to this session. */
public fun DeviceSession.addDisplay(
    config: DisplayConfiguration = DisplayConfiguration(),
): CapabilityResult<Display> {
  // The factory is registered on every call, before adding by type, so the lookup for Display has
  // a factory to build from.
  registerCapabilityFactory(Display::class, DisplayFactory())
  return addCapabilityByType(Display::class, config)
}

/** Remove the Display capability from this session, if present. */
public fun DeviceSession.removeDisplay(): CapabilityResult<Unit> =
    removeCapabilityByType(Display::class)
