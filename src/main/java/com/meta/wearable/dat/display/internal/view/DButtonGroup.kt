/*
 * Collects DButtons into one ButtonGroup proto and merges their click handlers, so one component
 * answers events for all of its buttons.
 */
package com.meta.wearable.dat.display.internal.view

import com.meta.wearable.dat.display.internal.types.DisplayEvent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.ButtonGroup
import com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButton
import com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent

internal data class DButtonGroup(
    val buttons: List<DButton> = emptyList(),
) : ViewComponentDsl {
  /**
   * Buttons without onClick add nothing. If two keys matched, the later button's handler would
   * win.
   */
  override val displayEventHandlers: Map<String, (DisplayEvent) -> Unit>
    get() = buttons.flatMap { it.displayEventHandlers.entries }.associate { it.key to it.value }

  override fun toViewComponentProto(): ViewComponent {
    val buttonGroup = ButtonGroup.newBuilder()
    // Each button is built as a bare ViewButton, because DButton.toViewComponentProto would wrap
    // it in a ViewComponent.
    val protoButtons = buttons.map{ button -> ViewButton.newBuilder()
      .setLabel(button.label)
      .setIdentifier(button.identifier)
      .setStyle(button.style.toProto())
      .apply { button.iconName?.let { setIconName(it.value) } }
      .build() }
    val group = buttonGroup.addAllButtons(protoButtons).build()
    return ViewComponent.newBuilder().setButtonGroup(group).build()
  }
}
