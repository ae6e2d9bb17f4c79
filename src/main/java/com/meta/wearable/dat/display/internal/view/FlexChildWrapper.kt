/*
 * Adds flex layout properties on top of another view component's proto and passes its event
 * handlers through unchanged.
 */
package com.meta.wearable.dat.display.internal.view

import com.meta.wearable.dat.display.internal.types.DisplayEvent
import com.meta.wearable.dat.display.views.Alignment
import com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent

// Internal wrapper for flex child properties
internal data class FlexChildWrapper(
    val inner: ViewComponentDsl,
    val flexGrow: Float = 0f,
    val flexShrink: Float = 0f,
    val alignSelf: Alignment? = null,
) : ViewComponentDsl {
  override fun toViewComponentProto(): ViewComponent {
    val builder = inner.toViewComponentProto().toBuilder()
    // Zero counts as unset: a zero grow or shrink is left off the builder, so any value the inner
    // component already set stays.
    if (flexGrow != 0f) builder.flexGrow = flexGrow
    if (flexShrink != 0f) builder.flexShrink = flexShrink
    alignSelf?.let { builder.alignSelf = it.toProto() }
    return builder.build()
  }

  override val displayEventHandlers: Map<String, (DisplayEvent) -> Unit>
    get() = inner.displayEventHandlers
}
