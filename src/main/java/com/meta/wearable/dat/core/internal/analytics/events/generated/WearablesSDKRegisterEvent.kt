/*
 * Builds a registration analytics event. Chained setters store the flow id, step and error, and
 * each returns the builder. log sends them under the name wearables_sdk_register, and unset fields
 * go out as null.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/** A registration or unregistration flow started, completed or failed. */
public class WearablesSDKRegisterEvent(private val analytics: Analytics) {
  private var appLinkingFlowId: String? = null
  private var registrationStep: WearablesSDKRegisterEventType? = null
  private var datError: DatErrorAnalytics? = null

  /** Ties together the events of one flow. */
  public fun setAppLinkingFlowId(value: String?): WearablesSDKRegisterEvent = apply {
    appLinkingFlowId = value
  }

  public fun setRegistrationStep(value: WearablesSDKRegisterEventType): WearablesSDKRegisterEvent =
      apply { registrationStep = value }

  public fun setDatError(value: DatErrorAnalytics): WearablesSDKRegisterEvent = apply {
    datError = value
  }

  public fun log() {
    // The step is listed before the flow id, and the error's fields from toFields() are appended
    // after both.
    analytics.logEvent(
        "wearables_sdk_register",
        listOf(
            "registrationStep" to registrationStep,
            "appLinkingFlowId" to appLinkingFlowId,
        ) + datError.toFields(),
    )
  }
}
