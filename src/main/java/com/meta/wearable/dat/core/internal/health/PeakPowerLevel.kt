/*
 * Two peak power readings; only SHUTDOWN makes a health report critical.
 */
package com.meta.wearable.dat.core.internal.health

/** Peak power state the glasses report in a DWA device health event. */
enum class PeakPowerLevel {
  NORMAL,
  /** The glasses are about to shut down to protect their power supply. */
  SHUTDOWN,
}
