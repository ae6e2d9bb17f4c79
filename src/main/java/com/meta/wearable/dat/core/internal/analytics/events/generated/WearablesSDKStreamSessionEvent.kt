/*
 * Builds a camera stream session analytics event from chained setters, each storing one value and
 * returning the builder. log sends the event type, session id, DAM flag and build version under
 * the name wearables_sdk_stream_session, then the fields toFields() gives for the stored error.
 * Anything left unset goes out as null.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/** A camera stream session started, stopped or failed. */
public class WearablesSDKStreamSessionEvent(private val analytics: Analytics) {
  private var eventType: WearablesSDKStreamSessionEventType? = null
  private var sessionId: String? = null
  private var usesDam: Boolean? = null
  private var deviceSocBuildVersion: String? = null
  private var datError: DatErrorAnalytics? = null

  public fun setEventType(value: WearablesSDKStreamSessionEventType): WearablesSDKStreamSessionEvent =
      apply { eventType = value }

  public fun setSessionId(value: String?): WearablesSDKStreamSessionEvent = apply { sessionId = value }

  /**
   * Held as a nullable Boolean, so an event where this setter was never called logs null rather
   * than false.
   */
  public fun setUsesDam(value: Boolean): WearablesSDKStreamSessionEvent = apply { usesDam = value }

  public fun setDeviceSocBuildVersion(value: String?): WearablesSDKStreamSessionEvent = apply {
    deviceSocBuildVersion = value
  }

  public fun setDatError(value: DatErrorAnalytics): WearablesSDKStreamSessionEvent = apply {
    datError = value
  }

  public fun log() {
    analytics.logEvent(
        "wearables_sdk_stream_session",
        listOf(
            "eventType" to eventType,
            "sessionId" to sessionId,
            "usesDam" to usesDam,
            "deviceSocBuildVersion" to deviceSocBuildVersion,
        ) + datError.toFields(),
    )
  }
}
