/*
 * Alignment choices for flex layouts, used for main-axis, cross-axis and per-child alignSelf.
 */
package com.meta.wearable.dat.display.views

public enum class Alignment {
  START,
  CENTER,
  END,
  STRETCH,
}
