/*
 * Corner rounding preset for FlexBoxScope images, which default to NONE.
 */
package com.meta.wearable.dat.display.views

public enum class CornerRadius {
  NONE,
  SMALL,
  MEDIUM,
}
