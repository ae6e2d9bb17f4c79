package com.meta.wearable.dat.display.internal.view

import com.meta.wearable.dat.display.internal.types.DisplayEvent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent

/** Internal contract for DSL builders that can materialize a proto `ViewComponent`. */
internal interface ViewComponentDsl {
  /**
   * Builds the proto message describing this component.
   */
  fun toViewComponentProto(): ViewComponent

  /**
   * Handlers for DisplayEvents, looked up by String key.
   */
  val displayEventHandlers: Map<String, (DisplayEvent) -> Unit>
}
