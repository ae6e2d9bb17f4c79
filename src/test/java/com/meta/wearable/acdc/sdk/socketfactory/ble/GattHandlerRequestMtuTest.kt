/*
 * Calls requestMtu against Robolectric's Bluetooth shadows, once with a gatt opened through
 * connectGatt with the reader as its callback and once with a bare shadow gatt. Each test checks
 * which side of the result foldSuspending takes.
 */
package com.meta.wearable.acdc.sdk.socketfactory.ble

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.content.Context
import com.facebook.wearable.connectivity.bluetooth.gattreader2.GattError
import com.facebook.wearable.connectivity.bluetooth.gattreader2.GattReader2
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothGatt

@RunWith(RobolectricTestRunner::class)
class GattHandlerRequestMtuTest {
  private val context: Application = RuntimeEnvironment.getApplication()
  /**
   * Lazy, so the adapter is only looked up when a test first uses the device.
   */
  private val device by lazy {
    (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.getRemoteDevice("0A:1B:2C:3D:4E:5F")
  }
  private val reader = GattReader2()

  @Before
  fun grantConnect() {
    // Granted before every test, so the shadowed Bluetooth calls are not refused for lack of the
    // connect permission.
    shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
  }

  @Test
  fun grantedMtuYieldsSameGatt() = runBlocking {
    val gatt = device.connectGatt(context, false, reader)

    val result = requestMtu(reader, gatt, UUID.randomUUID())

    // The success branch yields the gatt itself, while the failure branch maps to null, which
    // would fail assertSame.
    assertSame(gatt, result.foldSuspending<BluetoothGatt?>({ it }, { null }))
  }

  @Test
  fun refusedMtuYieldsReadersGattError() = runBlocking {
    // A gatt with no callback refuses the request.
    val gatt = ShadowBluetoothGatt.newInstance(device)

    val result = requestMtu(reader, gatt, UUID.randomUUID())

    // Here only the failure branch yields a value, the reader's GattError, while success maps to
    // null.
    assertNotNull(result.foldSuspending<GattError?>({ null }, { it }))
  }
}
