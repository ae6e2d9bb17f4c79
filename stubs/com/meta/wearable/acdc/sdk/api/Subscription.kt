// Stands in for com.meta.wearable.acdc.sdk.api.Subscription (the device-linking library's handle
// on a registered callback): disposing it stops the callback.
package com.meta.wearable.acdc.sdk.api

fun interface Subscription {
  fun dispose()
}
