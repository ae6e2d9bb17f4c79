package com.meta.wearable.dat.display.internal

import com.meta.wearable.dat.display.internal.types.DisplayEvent

/**
 * A clear request registers no event handlers, so this map is always empty.
 */
internal object ClearDisplayHandlers : () -> Map<String, (DisplayEvent) -> Unit> {
  override fun invoke(): Map<String, (DisplayEvent) -> Unit> {
    return emptyMap()
  }
}
