/*
 * Builds one mock-device analytics event. Setters store the event type, the device identifier and
 * an integer device type, each returning the builder. log() writes them as
 * wearables_sdk_mock_device through Analytics, which leaves out the null ones and adds the app
 * fields.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics

/** A mock device was powered, worn or folded. */
public class WearablesSDKMockDeviceEvent(private val analytics: Analytics) {
  private var eventType: WearablesSDKMockDeviceEventType? = null
  private var deviceIdentifier: String? = null
  private var deviceType: Int? = null

  public fun setEventType(value: WearablesSDKMockDeviceEventType): WearablesSDKMockDeviceEvent =
      apply { eventType = value }

  public fun setDeviceIdentifier(value: String?): WearablesSDKMockDeviceEvent = apply {
    deviceIdentifier = value
  }

  /** The link layer's device type code. */
  public fun setDeviceType(value: Int?): WearablesSDKMockDeviceEvent = apply { deviceType = value }

  /**
   * Values stay set after logging, so an instance reused for a second action logs the previous
   * identifier unless it is set again.
   */
  public fun log() {
    analytics.logEvent(
        "wearables_sdk_mock_device",
        listOf(
            "eventType" to eventType,
            "deviceIdentifier" to deviceIdentifier,
            "deviceType" to deviceType,
        ),
    )
  }
}
