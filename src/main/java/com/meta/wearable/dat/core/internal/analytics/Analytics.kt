/*
 * Keeps the app's identity and a dev-mode reader as shared volatile state, so event builders on
 * any thread can log through one object. initialize stores the package and app name,
 * setIsDevModeProvider swaps the reader, and shutdown resets both to their start values. logEvent
 * reads that state once per event, merges it with the event's fields and writes one info line.
 */
package com.meta.wearable.dat.core.internal.analytics

import android.content.Context
import com.facebook.debug.log.BLog
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration

/**
 * Sink of the SDK's analytics events. Between [initialize] and [shutdown] each event is written to
 * the log as one line, with the app's name, package and dev mode added; at other times events are
 * dropped.
 */
public object Analytics {
  private const val TAG = "DAT:CORE:Analytics"

  private class AppInfo(val packageName: String, val appName: String)

  /**
   * Null means not initialized; logEvent checks this first and drops the event.
   */
  @Volatile private var app: AppInfo? = null
  @Volatile private var isDevModeProvider: () -> Boolean = { false }

  public fun initialize(context: Context, configuration: DatConfiguration) {
    // Calling initialize again replaces the stored app info but leaves the dev-mode provider as it
    // was.
    app = AppInfo(context.packageName, configuration.thirdPartyAppName)
  }

  /** Tells analytics how to read whether the app runs in dev mode. */
  public fun setIsDevModeProvider(provider: () -> Boolean) {
    isDevModeProvider = provider
  }

  public fun shutdown() {
    app = null
    isDevModeProvider = { false }
  }

  /**
   * Writes one event. Fields with a null value are left out; the app fields are added unless the
   * event set them itself. Returns whether the event was written.
   */
  internal fun logEvent(eventName: String, fields: List<Pair<String, Any?>>): Boolean {
    // Copied into a local, so a concurrent shutdown cannot null it partway through this event.
    val current = app ?: return false
    // A provider that throws an Exception counts as not dev mode instead of failing the log call.
    val isDevMode =
        try {
          isDevModeProvider()
        } catch (e: Exception) {
          false
        }
    // Insertion order keeps the event's fields first, in the order given, and the app fields last;
    // for example, [("eventType", X), ("durationSeconds", null)] logs as "name {eventType=X,
    // thirdPartyAppName=…, appPackageName=…, isDevMode=false}".
    val values = LinkedHashMap<String, Any>()
    fields.forEach { (key, value) -> if (value != null) values[key] = value }
    values.putIfAbsent("thirdPartyAppName", current.appName)
    values.putIfAbsent("appPackageName", current.packageName)
    values.putIfAbsent("isDevMode", isDevMode)
    BLog.i(TAG, "$eventName $values")
    return true
  }
}
