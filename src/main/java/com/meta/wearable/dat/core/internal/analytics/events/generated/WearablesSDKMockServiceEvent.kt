/*
 * Collects the fields of one mock service analytics event through chained setters and sends them
 * with log. Each setter stores its value and returns the same builder through apply. Fields never
 * set go out as null. log can run more than once, and each time it reads the values current at
 * that moment.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/** A mock device service connected, disconnected or handled a request. */
public class WearablesSDKMockServiceEvent(private val analytics: Analytics) {
  private var eventType: WearablesSDKMockServiceEventType? = null
  private var success: Boolean? = null
  private var serviceId: Int? = null
  private var error: String? = null
  private var datError: DatErrorAnalytics? = null

  public fun setEventType(value: WearablesSDKMockServiceEventType): WearablesSDKMockServiceEvent =
      apply { eventType = value }

  public fun setSuccess(value: Boolean): WearablesSDKMockServiceEvent = apply { success = value }

  public fun setServiceId(value: Int): WearablesSDKMockServiceEvent = apply { serviceId = value }

  public fun setError(value: String?): WearablesSDKMockServiceEvent = apply { error = value }

  public fun setDatError(value: DatErrorAnalytics): WearablesSDKMockServiceEvent = apply {
    datError = value
  }

  public fun log() {
    // The four named pairs come first, followed by whatever datError.toFields() yields for the
    // stored error.
    analytics.logEvent(
        "wearables_sdk_mock_service",
        listOf(
            "eventType" to eventType,
            "success" to success,
            "serviceId" to serviceId,
            "error" to error,
        ) + datError.toFields(),
    )
  }
}
