/*
 * Result of comparing a device's reported firmware with the minimum for its type, or not known
 * yet.
 */
package com.meta.wearable.dat.core.types

/** Whether a device's firmware meets the SDK's minimum version for its type. */
public enum class DeviceCompatibility {
  COMPATIBLE,
  /** The firmware is older than the minimum version for the device type. */
  DEVICE_UPDATE_REQUIRED,
  /** The firmware version is not known yet. */
  UNKNOWN,
}
