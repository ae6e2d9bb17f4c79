// Stands in for com.meta.wearable.acdc.sdk.analytics.noop.NoOpACDCEventLogger (the device-linking
// library's analytics sink that drops every event).
package com.meta.wearable.acdc.sdk.analytics.noop

import com.meta.wearable.acdc.sdk.analytics.ACDCEventLogger

class NoOpACDCEventLogger : ACDCEventLogger {
  override fun logEvent(name: String, params: Map<String, String>) {}
}
