// Stands in for com.meta.wearable.acdc.sdk.fake.FakeACDCSecureRegistrar (the device-linking
// library's registrar for simulated glasses): registration is recorded in memory at once, with no
// companion app, and reported to the monitors.
package com.meta.wearable.acdc.sdk.fake

import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.api.Subscription
import java.security.KeyPairGenerator
import java.security.PublicKey
import java.util.concurrent.CopyOnWriteArrayList

class FakeACDCSecureRegistrar : ACDCSecureRegistrar {
  override val publicKey: PublicKey =
      KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair().public

  private class Monitor(val onStateChanged: (Boolean) -> Unit)

  private val monitors = CopyOnWriteArrayList<Monitor>()
  @Volatile private var registered = false

  fun registerLinkableApp(onComplete: () -> Unit) {
    setRegistered(true)
    onComplete()
  }

  fun unregisterLinkableApp(onComplete: () -> Unit) {
    setRegistered(false)
    onComplete()
  }

  override fun monitorState(onStateChanged: (registered: Boolean) -> Unit): Subscription {
    val monitor = Monitor(onStateChanged)
    monitors.add(monitor)
    onStateChanged(registered)
    return Subscription { monitors.remove(monitor) }
  }

  /** Every completed request is reported, even one that leaves the state as it was. */
  private fun setRegistered(value: Boolean) {
    registered = value
    monitors.forEach { it.onStateChanged(value) }
  }
}
