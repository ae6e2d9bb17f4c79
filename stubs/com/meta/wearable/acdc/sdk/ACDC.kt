// Stands in for com.meta.wearable.acdc.sdk.ACDC (the device-linking library's entry point): the
// process's one LinkedAppManager, made on first use with the logger given then.
package com.meta.wearable.acdc.sdk

import android.content.Context
import com.meta.wearable.acdc.sdk.analytics.ACDCEventLogger
import com.meta.wearable.acdc.sdk.api.LinkedAppManager

object ACDC {
  @Volatile private var instance: LinkedAppManager? = null

  fun getInstance(context: Context, logger: ACDCEventLogger): LinkedAppManager =
      instance
          ?: synchronized(this) { instance ?: LinkedAppManager(logger).also { instance = it } }
}
