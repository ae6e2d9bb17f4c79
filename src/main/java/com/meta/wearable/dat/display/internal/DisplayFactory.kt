package com.meta.wearable.dat.display.internal

import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.session.CapabilityFactory
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.display.Display
import com.meta.wearable.dat.display.types.DisplayConfiguration
import kotlinx.coroutines.flow.flowOf

/** Factory that creates a [Display] capability instance for a device session. */
internal class DisplayFactory : CapabilityFactory<DisplayConfiguration, Display> {

  override fun create(session: DeviceSession, config: DisplayConfiguration): Display {
    // Only the context, the session's device and the session id are passed; the rest use defaults
    val deviceFlow = flowOf<DeviceIdentifier>(session.device)

    val displaySession =
        DisplaySessionImpl(
            context = Wearables.context,
            activeDeviceStream = deviceFlow,
            sessionId = session.sessionId,
        )

    // The delegate is started before it is wrapped, so the returned Display never holds an
    // unstarted session.
    displaySession.start()

    // DisplayImpl.onClose closes this delegate, so closing the capability releases the session
    // made here.
    return DisplayImpl(parentSession = session, delegate = displaySession)
  }
}
