// Stands in for the device-linking library's analytics sink: where it reports its events.
package com.meta.wearable.acdc.sdk.analytics

interface ACDCEventLogger {
  fun logEvent(name: String, params: Map<String, String>)
}
