/*
 * Visual variant chosen per button in FlexBoxScope.button, defaulting to PRIMARY.
 */
package com.meta.wearable.dat.display.views

public enum class ButtonStyle {
  PRIMARY,
  SECONDARY,
  OUTLINE,
}
