/*
 * Two-valued link status; AutoDeviceSelector picks only CONNECTED devices.
 */
package com.meta.wearable.dat.core.types

/** Whether the phone currently has a link to the device. */
public enum class LinkState {
  CONNECTED,
  DISCONNECTED,
}
