/*
 * Shared helpers that set up the Robolectric host for the registration tests: a package-manager
 * entry that answers the companion app's link scheme, writes to manifest meta-data, a flow
 * recorder, and a polling wait on the main looper. The object holds no state between calls; each
 * helper acts on the shadow of the context or looper it is given.
 */
package com.meta.wearable.dat.core.registration

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/** What the tests of this folder set up on the Robolectric host. */
internal object TestHost {
  /**
   * Ten seconds of wall-clock time, the longest idleUntil waits before failing.
   */
  private const val TIMEOUT_MS = 10_000L

  /** The companion app stand-in: an installed activity that opens the fb-viewapp links. */
  fun installCompanionApp(context: Context) {
    val component = ComponentName("com.facebook.stella", "com.facebook.stella.LinkActivity")
    val packageManager = shadowOf(context.packageManager)
    packageManager.addActivityIfNotPresent(component)
    // The filter matches ACTION_VIEW with CATEGORY_DEFAULT and the fb-viewapp scheme. Implicit
    // activity starts need CATEGORY_DEFAULT, so links with that scheme resolve to this activity.
    packageManager.addIntentFilterForActivity(
        component,
        IntentFilter(Intent.ACTION_VIEW).apply {
          addCategory(Intent.CATEGORY_DEFAULT)
          addDataScheme("fb-viewapp")
        },
    )
  }

  /** Sets an SDK setting of the manifest (its `<meta-data>`), as DatConfiguration reads them. */
  fun setManifestValue(context: Context, key: String, value: String) {
    // Writes into the package info the shadow package manager holds, so later reads of the
    // application's meta-data see the value.
    shadowOf(context.packageManager)
        .getInternalMutablePackageInfo(context.packageName)
        .applicationInfo!!
        .metaData
        .putString(key, value)
  }

  /** Every value the flow gives from now on, each recorded as it is emitted. */
  fun <T> Flow<T>.record(): Pair<MutableList<T>, Job> {
    val values = CopyOnWriteArrayList<T>()
    // Dispatchers.Unconfined runs each collection step right away on the emitting thread, so
    // values are appended without any looper having to run. CopyOnWriteArrayList lets the test
    // thread read while emissions arrive from another thread.
    val job = CoroutineScope(Dispatchers.Unconfined).launch { collect { values += it } }
    return values to job
  }

  /** Runs the main looper's due tasks until [condition] holds; background work goes on meanwhile. */
  fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + TIMEOUT_MS
    while (true) {
      shadowOf(Looper.getMainLooper()).idle()
      if (condition()) return
      // check throws IllegalStateException("timed out") once TIMEOUT_MS has passed with the
      // condition still false.
      check(System.currentTimeMillis() < end) { "timed out" }
      // The short sleep gives background threads time to post their work to the looper.
      Thread.sleep(5)
    }
  }
}
