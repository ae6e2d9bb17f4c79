/*
 * On creation the activity initializes the SDK, tolerating one already initialized, and builds a
 * fresh MetaWearablesManager whose permission requests come back here. requestPermission turns the
 * launcher's callback result into a suspend call: it stores a CompletableDeferred, launches the
 * request and waits for the callback to complete it.
 */
package com.telvotor.app

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus
import com.telvotor.app.wearables.HazardEventChannel
import com.telvotor.app.wearables.MetaWearablesManager
import com.telvotor.app.wearables.VideoStreamChannel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The app's start: initializes the wearables SDK, builds the bridge with its video and hazard
 * outlets and starts monitoring registration and devices. The app's UI side reaches the bridge
 * through [manager].
 */
class MainActivity : ComponentActivity() {
  companion object {
    private const val TAG = "SafeCo:MainActivity"
  }

  /**
   * Set in onCreate; reading it earlier throws, since it is lateinit.
   */
  lateinit var manager: MetaWearablesManager
    private set

  // One permission request at a time; the launcher's callback completes the pending one.
  private val permissionMutex = Mutex()
  private var pendingPermission: CompletableDeferred<PermissionStatus>? = null
  /**
   * Registered as a field, so registration happens while the activity is constructed and before it
   * starts, as the Activity Result API requires.
   */
  private val permissionLauncher =
    registerForActivityResult(Wearables.RequestPermissionContract()) { result ->
      // A failed request (no companion app, for one) counts as not granted.
      result.onFailure { error, _ -> Log.e(TAG, "permission request: ${error.description}") }
      // A null from getOrNull, as on failure, completes the wait with Denied, so the caller is not
      // left waiting.
      pendingPermission?.complete(result.getOrNull() ?: PermissionStatus.Denied)
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A second start of the activity finds the SDK already initialized, which is fine.
    Wearables.initialize(applicationContext).onFailure { error, _ ->
      Log.w(TAG, "Wearables.initialize: ${error.description}")
    }
    manager = MetaWearablesManager(applicationContext, ::requestPermission, VideoStreamChannel(), HazardEventChannel())
    manager.startMonitoring()
  }

  /**
   * The mutex makes a second caller wait for the first result, so pendingPermission always belongs
   * to the request in flight.
   */
  private suspend fun requestPermission(permission: Permission): PermissionStatus =
    permissionMutex.withLock {
      val pending = CompletableDeferred<PermissionStatus>()
      // Set before launch, so the callback finds the deferred even if it fires at once.
      pendingPermission = pending
      permissionLauncher.launch(permission)
      pending.await()
    }
}
