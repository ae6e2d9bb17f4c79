/*
 * Asks the GATT reader to negotiate an MTU of 512 for a connection, logs the outcome with the
 * session id, and returns either the same gatt object or the reader's error.
 */
package com.meta.wearable.acdc.sdk.socketfactory.ble

import android.bluetooth.BluetoothGatt
import com.facebook.wearable.connectivity.bluetooth.gattreader2.GattError
import com.facebook.wearable.connectivity.bluetooth.gattreader2.GattReader2
import com.meta.common.monad.railway.Result
import com.meta.wearable.acdc.sdk.log.ACDCLog
import java.util.UUID

private const val TAG = "GattHandler"

suspend fun requestMtu(reader: GattReader2, gatt: BluetoothGatt, session: UUID): Result<BluetoothGatt, GattError> {
  return reader.requestMtu(gatt, 512, 2000L).foldSuspending(
    {
      ACDCLog.d(TAG, "LOW: [session=$session] Negotiating MTU 512: Success")
      // Success returns the gatt that was passed in, not any value from the reader, so callers can
      // chain further steps on it.
      Result.success(gatt)
    },
    { e ->
      ACDCLog.d(TAG, "LOW: [session=$session] Negotiating MTU 512: Failed, error($e)")
      Result.failure(e)
    },
  )
}
