/*
 * Lists the actions a mock device event records, as power, wear and fold pairs.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

/** What was done to a mock device. */
public enum class WearablesSDKMockDeviceEventType {
  POWER_ON,
  POWER_OFF,
  DON,
  DOFF,
  FOLD,
  UNFOLD,
}
