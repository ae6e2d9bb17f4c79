// Stands in for com.meta.wearable.acdc.sdk.registrar.ACDCSecureRegistrarImpl (the device-linking
// library's registrar): keeps the app's key and its registration record in the app's private
// preferences and reports that record, and every change written to it, to its monitors.
package com.meta.wearable.acdc.sdk.registrar

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.api.Subscription
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

class ACDCSecureRegistrarImpl(context: Context) : ACDCSecureRegistrar {
  private val prefs: SharedPreferences =
      context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

  /** Made on first use and kept, so the app shows the same key on every launch. */
  override val publicKey: PublicKey by lazy {
    synchronized(prefs) {
      val keyFactory = KeyFactory.getInstance(KEY_ALGORITHM)
      prefs.getString(KEY_PUBLIC_KEY, null)?.let {
        return@synchronized keyFactory.generatePublic(
            X509EncodedKeySpec(Base64.decode(it, Base64.NO_WRAP)))
      }
      val keyPair = KeyPairGenerator.getInstance(KEY_ALGORITHM).apply { initialize(256) }.generateKeyPair()
      prefs
          .edit()
          .putString(KEY_PUBLIC_KEY, Base64.encodeToString(keyPair.public.encoded, Base64.NO_WRAP))
          .apply()
      keyPair.public
    }
  }

  override fun monitorState(onStateChanged: (registered: Boolean) -> Unit): Subscription {
    // SharedPreferences holds its listeners weakly; the subscription keeps this one alive.
    val listener =
        SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
          if (key == KEY_REGISTERED) {
            onStateChanged(preferences.getBoolean(KEY_REGISTERED, false))
          }
        }
    prefs.registerOnSharedPreferenceChangeListener(listener)
    onStateChanged(prefs.getBoolean(KEY_REGISTERED, false))
    return Subscription { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
  }

  private companion object {
    const val PREFS_NAME = "acdc_secure_registrar"
    const val KEY_REGISTERED = "registered"
    const val KEY_PUBLIC_KEY = "public_key"
    const val KEY_ALGORITHM = "EC"
  }
}
