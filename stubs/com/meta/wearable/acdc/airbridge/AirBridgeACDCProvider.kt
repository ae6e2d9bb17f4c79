// Stands in for com.meta.wearable.acdc.airbridge.AirBridgeACDCProvider (the native bridge that
// offers the app's LinkedAppManager to other processes): here it only keeps the one provider it was
// first given, as there are no other processes to serve.
package com.meta.wearable.acdc.airbridge

import com.meta.wearable.acdc.sdk.api.LinkedAppManager

class AirBridgeACDCProvider private constructor(val provider: LinkedAppManager) {
  companion object {
    @Volatile private var instance: AirBridgeACDCProvider? = null

    fun getInstance(provider: LinkedAppManager): AirBridgeACDCProvider =
        instance
            ?: synchronized(this) {
              instance ?: AirBridgeACDCProvider(provider).also { instance = it }
            }
  }
}
