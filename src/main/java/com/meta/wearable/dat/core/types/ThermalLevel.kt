/*
 * Ordinal order is NORMAL < CRITICAL < EMERGENCY, so reordering the entries breaks comparisons.
 */
package com.meta.wearable.dat.core.types

/** Device temperature levels, in rising order, so levels compare with `>=`. */
public enum class ThermalLevel {
  NORMAL,
  CRITICAL,
  EMERGENCY,
}
