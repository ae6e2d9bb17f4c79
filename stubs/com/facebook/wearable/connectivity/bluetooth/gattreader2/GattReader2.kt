// Stands in for com.facebook.wearable.connectivity.bluetooth.gattreader2.GattReader2 (BLE GATT
// reader library): runs GATT requests and waits for their answers.
package com.facebook.wearable.connectivity.bluetooth.gattreader2

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import com.meta.common.monad.railway.Result
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The gatt's answers reach the reader through its callback: connect with the reader as the
 * BluetoothGattCallback (`device.connectGatt(context, autoConnect, reader)`).
 */
class GattReader2 : BluetoothGattCallback() {
  /** One MTU request in flight per gatt: its answer as (mtu, status). */
  private val pendingMtu = ConcurrentHashMap<BluetoothGatt, CompletableDeferred<Pair<Int, Int>>>()

  override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
    pendingMtu.remove(gatt)?.complete(mtu to status)
  }

  /** Asks gatt for mtu and waits up to timeoutMs for the answer; yields the MTU granted. */
  suspend fun requestMtu(gatt: BluetoothGatt, mtu: Int, timeoutMs: Long): Result<Int, GattError> {
    val answer = CompletableDeferred<Pair<Int, Int>>()
    // Registered first: the answer may arrive before requestMtu returns.
    pendingMtu[gatt] = answer
    if (!gatt.requestMtu(mtu)) {
      pendingMtu.remove(gatt, answer)
      return Result.failure(GattError("MTU request $mtu not sent"))
    }
    val (granted, status) =
        withTimeoutOrNull(timeoutMs) { answer.await() }
            ?: run {
              pendingMtu.remove(gatt, answer)
              return Result.failure(GattError("no MTU answer within $timeoutMs ms"))
            }
    if (status != BluetoothGatt.GATT_SUCCESS) {
      return Result.failure(GattError("MTU request $mtu failed, status $status"))
    }
    return Result.success(granted)
  }
}
