/*
 * Builds a display node for a named icon, converting the name and style into an Icon wrapped in
 * ViewIcon inside a ViewComponent.
 */
package com.meta.wearable.dat.display.internal.view

import com.meta.wearable.dat.display.internal.types.DisplayEvent
import com.meta.wearable.dat.display.views.IconStyle
import com.meta.wearable.dat.dwa.capability.display.internal.protos.Icon
import com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewIcon

/** Displays a named icon in the given style. */
internal data class DIcon(
    val name: String,
    val style: IconStyle = IconStyle.FILLED,
) : ViewComponentDsl {
  /**
   * Icons take no input, so they add nothing when a parent box merges handlers.
   */
  override val displayEventHandlers: Map<String, (DisplayEvent) -> Unit>
    get() = emptyMap()

  override fun toViewComponentProto(): ViewComponent {
    val icon = Icon.newBuilder().setName(name).setStyle(style.toProto()).build()
    return ViewComponent.newBuilder()
        .setIcon(ViewIcon.newBuilder().setIcon(icon).build())
        .build()
  }
}
