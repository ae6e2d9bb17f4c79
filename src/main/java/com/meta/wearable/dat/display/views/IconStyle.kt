/*
 * Enumerates the two icon renderings, filled or outline, as plain constants.
 */
package com.meta.wearable.dat.display.views

public enum class IconStyle {
  FILLED,
  OUTLINE,
}
