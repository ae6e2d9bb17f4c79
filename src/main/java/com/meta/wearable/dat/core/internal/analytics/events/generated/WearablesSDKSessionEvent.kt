/*
 * Builds a device session analytics event around a WearablesSDKSessionEventData holder made from
 * the required device identifier and session state. Setters write into that holder and return the
 * builder for chaining. log reads every holder field into the list it sends as
 * wearables_sdk_session.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/** A device session changed state or failed. */
public class WearablesSDKSessionEvent(
    deviceIdentifier: String,
    sessionState: WearablesSDKSessionState,
    private val analytics: Analytics,
) {
  private val data = WearablesSDKSessionEventData(deviceIdentifier, sessionState)

  public fun setPreviousSessionState(value: WearablesSDKSessionState?): WearablesSDKSessionEvent =
      apply { data.previousSessionState = value }

  public fun setDeviceSocBuildVersion(value: String?): WearablesSDKSessionEvent = apply {
    data.deviceSocBuildVersion = value
  }

  /**
   * The error is split here, when it is set, into four separate holder fields, so a later
   * setDatError call overwrites all four together.
   */
  public fun setDatError(value: DatErrorAnalytics): WearablesSDKSessionEvent = apply {
    data.datErrorName = value.name
    data.datErrorType = value.type
    data.datErrorDescription = value.description
    data.datErrorInternalError = value.internalError
  }

  /**
   * Values are read when log runs, so setters called after one log affect the next one.
   */
  public fun log() {
    analytics.logEvent(
        EVENT_NAME,
        listOf(
            "deviceIdentifier" to data.deviceIdentifier,
            "sessionState" to data.sessionState,
            "previousSessionState" to data.previousSessionState,
            "sessionId" to data.sessionId,
            "deviceSocBuildVersion" to data.deviceSocBuildVersion,
            "thirdPartyAppName" to data.thirdPartyAppName,
            "error" to data.error,
            "datErrorName" to data.datErrorName,
            "datErrorType" to data.datErrorType,
            "datErrorDescription" to data.datErrorDescription,
            "datErrorInternalError" to data.datErrorInternalError,
        ),
    )
  }

  private companion object {
    const val EVENT_NAME = "wearables_sdk_session"
  }
}
