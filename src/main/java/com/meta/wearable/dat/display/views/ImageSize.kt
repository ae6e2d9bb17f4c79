package com.meta.wearable.dat.display.views

/** Size at which an image is rendered. */
public enum class ImageSize {
  /**
   * An exhaustive `when` over this type must handle every added entry.
   */
  ICON,
  FILL,
}
