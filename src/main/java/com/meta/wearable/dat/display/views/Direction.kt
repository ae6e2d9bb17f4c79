/*
 * Primary axis of a flexBox container; both flexBox builders default to COLUMN.
 */
package com.meta.wearable.dat.display.views

public enum class Direction {
  ROW,
  COLUMN,
  ROW_REVERSE,
  COLUMN_REVERSE,
}
