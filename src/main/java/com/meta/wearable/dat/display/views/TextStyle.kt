package com.meta.wearable.dat.display.views

/** Typography style for text. */
public enum class TextStyle {
  /**
   * An exhaustive `when` over this type must handle every added entry.
   */
  HEADING,
  BODY,
  META,
}
