package com.meta.wearable.dat.display

import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceSessionError

/** Outcome of adding or removing a capability on a device session. */
public typealias CapabilityResult<T> = DatResult<T, DeviceSessionError>
