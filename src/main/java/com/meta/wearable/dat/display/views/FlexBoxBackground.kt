package com.meta.wearable.dat.display.views

/**
 * Container decoration; both flexBox builders default to NONE.
 */
public enum class FlexBoxBackground {
  /** Transparent background — no decoration drawn behind the container. */
  NONE,

  /** Renders a card behind the container. */
  CARD,
}
