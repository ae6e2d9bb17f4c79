// Stands in for com.facebook.wearable.connectivity.bluetooth.gattreader2.GattError (BLE GATT
// reader library): why a GATT operation failed.
package com.facebook.wearable.connectivity.bluetooth.gattreader2

class GattError(val reason: String) {
  override fun toString(): String = "GattError($reason)"
}
