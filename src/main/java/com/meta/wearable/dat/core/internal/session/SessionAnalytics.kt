/*
 * Reports device session errors to analytics: logSessionError builds a session event tagged with
 * the device identifier and the analytics form of the session state, attaches the firmware build
 * version and error, then logs it.
 */
package com.meta.wearable.dat.core.internal.session

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKSessionEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKSessionState
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DeviceIdentifier

/**
 * firmwareVersion defaults to null and is passed unchanged to setDeviceSocBuildVersion.
 */
fun logSessionError(
    deviceIdentifier: DeviceIdentifier,
    sessionState: DeviceSessionState,
    datError: DatErrorAnalytics,
    firmwareVersion: String? = null,
) {
  WearablesSDKSessionEvent(
          deviceIdentifier.identifier,
          sessionStateToAnalyticsState(sessionState),
          Analytics,
      )
      .setDeviceSocBuildVersion(firmwareVersion)
      .setDatError(datError)
      .log()
}

fun sessionStateToAnalyticsState(
    sessionState: DeviceSessionState
): WearablesSDKSessionState =
    when (sessionState) {
      DeviceSessionState.STARTED -> WearablesSDKSessionState.RUNNING
      // Idle and transitional states all map to STOPPED, so only STARTED is reported as RUNNING;
      // for example, STARTING gives STOPPED.
      DeviceSessionState.IDLE,
      DeviceSessionState.STARTING,
      DeviceSessionState.STOPPING,
      DeviceSessionState.STOPPED -> WearablesSDKSessionState.STOPPED
      DeviceSessionState.PAUSED -> WearablesSDKSessionState.PAUSED
    }
