// Stands in for com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar (the device-linking library's
// secure registrar): the key this app is known by, and whether the app is registered with the
// companion app and the glasses.
package com.meta.wearable.acdc.sdk.api

import java.security.PublicKey

interface ACDCSecureRegistrar {
  /** The public half of the key pair that identifies this app when it registers. */
  val publicKey: PublicKey

  /**
   * Calls [onStateChanged] at once with the current registration state, then on every change, until
   * the returned subscription is disposed.
   */
  fun monitorState(onStateChanged: (registered: Boolean) -> Unit): Subscription
}
