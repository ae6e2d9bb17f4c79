/*
 * Enumerates two text colour roles, primary and secondary, with no attached values.
 */
package com.meta.wearable.dat.display.views

public enum class TextColor {
  PRIMARY,
  SECONDARY,
}
