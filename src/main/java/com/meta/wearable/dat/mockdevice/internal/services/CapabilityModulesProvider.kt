/*
 * Assembles the capability modules for the mock device from the session state source, the device
 * state source and a permission check, and returns a list that holds one stream module.
 */
package com.meta.wearable.dat.mockdevice.internal.services

import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.mockdevice.internal.capability.stream.StreamCapabilityModule

/**
 * The trailing lambda tags each payload with CAPABILITY_STREAM before forwarding it to
 * sendCapabilityEvent.
 */
internal fun createCapabilityModules(
    sendCapabilityEvent: (Capability, ByteArray) -> Unit,
    sessionStateObserver: SessionStateObserver,
    deviceStateObserver: DeviceStateProvider,
    isPermissionGranted: (String) -> Boolean,
): List<CapabilityModule> =
    listOf(
        StreamCapabilityModule(
            sessionStateObserver,
            deviceStateObserver,
            isPermissionGranted,
        ) { payload ->
            sendCapabilityEvent(Capability.CAPABILITY_STREAM, payload)
        },
    )
