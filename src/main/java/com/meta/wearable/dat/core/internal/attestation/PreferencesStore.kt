/*
 * Keeps the latest attestation session id in a private SharedPreferences file, opened lazily on
 * first access without synchronization. getSessionId returns null until setSessionId has run, and
 * apply writes to disk asynchronously.
 */
package com.meta.wearable.dat.core.internal.attestation

import android.content.Context
import android.content.SharedPreferences
import kotlin.LazyThreadSafetyMode

internal class PreferencesStore(private val context: Context) {
  private val preferences: SharedPreferences by
      lazy(LazyThreadSafetyMode.NONE) { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }

  fun getSessionId(): String? {
    return preferences.getString(KEY_SESSION_ID, null)
  }

  fun setSessionId(attestationSessionId: String) {
    val editor = preferences.edit()
    editor.putString(KEY_SESSION_ID, attestationSessionId)
    editor.apply()
  }

  companion object {
    private const val PREFS_NAME = "attestation_preferences"
    private const val KEY_SESSION_ID = "attestation_session_id"
  }
}
