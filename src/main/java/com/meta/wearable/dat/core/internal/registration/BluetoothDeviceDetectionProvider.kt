/*
 * Reports whether a bonded Bluetooth device looks like supported glasses. start() registers a
 * receiver for adapter, bond and name changes, then publishes one immediate check. Every broadcast
 * reruns the whole check instead of reading the intent. The StateFlow keeps the latest answer,
 * even after stop().
 */
package com.meta.wearable.dat.core.internal.registration

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.facebook.debug.log.BLog
import com.meta.wearable.dat.core.types.DeviceType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Target devices are glasses bonded to this phone over Bluetooth: a bonded device whose name begins
 * with the name of a known [DeviceType], while the adapter is on. While started it follows bonding
 * and adapter changes; the stream repeats a value only when it changes.
 */
internal class BluetoothDeviceDetectionProvider(context: Context) : DeviceDetectionProvider {
  /**
   * Registering on the application context keeps the receiver independent of whatever activity
   * built this provider.
   */
  private val appContext = context.applicationContext
  private val lock = Any()
  private var started = false
  private val _deviceAvailability = MutableStateFlow(false)
  override val deviceAvailabilityStream: StateFlow<Boolean> = _deviceAvailability.asStateFlow()

  /**
   * Recomputes from scratch, so the intent's action and extras never change the result.
   */
  private val receiver =
      object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
          BLog.d(TAG, "Bluetooth change: ${intent.action}")
          _deviceAvailability.value = checkForTargetDevices()
        }
      }

  override fun start() {
    synchronized(lock) {
      // Repeated start() calls return here, so the receiver is registered at most once.
      if (started) return
      appContext.registerReceiver(
          receiver,
          IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            addAction(BluetoothDevice.ACTION_NAME_CHANGED)
          },
      )
      started = true
    }
    // Runs after registration and outside the lock, so a change that arrives between the two is
    // still caught by the receiver or by this check.
    _deviceAvailability.value = checkForTargetDevices()
  }

  override fun stop() {
    synchronized(lock) {
      if (!started) return
      // The last published availability stays in place; it is not reset to false.
      appContext.unregisterReceiver(receiver)
      started = false
    }
  }

  override fun isStarted(): Boolean = synchronized(lock) { started }

  override fun checkForTargetDevices(): Boolean {
    // No Bluetooth manager or adapter means no target, not an error.
    val adapter = appContext.getSystemService(BluetoothManager::class.java)?.adapter ?: return false
    return try {
      adapter.isEnabled &&
          adapter.bondedDevices.orEmpty().any { device -> device.name?.let(::isTargetName) == true }
    } catch (e: SecurityException) {
      // Without the Bluetooth connect permission no bonded device can be seen.
      BLog.w(TAG, "Bluetooth permission missing, no target device seen", e)
      false
    }
  }

  /**
   * A prefix match, so a name with a suffix after the type's description still counts; UNKNOWN is
   * skipped so its description never matches.
   */
  private fun isTargetName(name: String): Boolean =
      DeviceType.entries.any { it != DeviceType.UNKNOWN && name.startsWith(it.description) }

  private companion object {
    const val TAG = "DAT:CORE:DeviceDetection"
  }
}
