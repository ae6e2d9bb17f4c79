// Stands in for com.meta.wearable.acdc.sdk.log.ACDCLog (the device-linking library's logger):
// writes to android.util.Log.
package com.meta.wearable.acdc.sdk.log

import android.util.Log

object ACDCLog {
  fun d(tag: String, message: String) {
    Log.d(tag, message)
  }
}
