package com.meta.wearable.dat.display.internal.view

import com.meta.wearable.dat.dwa.capability.display.internal.protos.Spacing
import kotlin.ranges.coerceAtLeast

/** Amount of space to be placed on one or more sides of an element. */
public data class DSpacing(
    public val top: Int = 0,
    public val bottom: Int = 0,
    public val start: Int = 0,
    public val end: Int = 0,
) {
  /**
   * Same value on every side, e.g. DSpacing(8) gives 8 on all four.
   */
  public constructor(all: Int) : this(all, all, all, all)

  internal fun toProto(): Spacing {
    // Negative sides are sent as 0, e.g. top = -4 becomes 0; the stored values keep their sign.
    return Spacing.newBuilder()
        .setTop(top.coerceAtLeast(0))
        .setBottom(bottom.coerceAtLeast(0))
        .setStart(start.coerceAtLeast(0))
        .setEnd(end.coerceAtLeast(0))
        .build()
  }
}
