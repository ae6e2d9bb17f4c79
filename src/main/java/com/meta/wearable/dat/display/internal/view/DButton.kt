/*
 * Models one display button and converts it to a ViewComponent proto. create assigns a fresh
 * random identifier, which is written into the proto and also used as the key of the click
 * handler, so the two always match.
 */
package com.meta.wearable.dat.display.internal.view

import com.meta.wearable.dat.display.internal.types.DisplayEvent
import com.meta.wearable.dat.display.views.ButtonStyle
import com.meta.wearable.dat.display.views.IconName
import com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButton
import com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent
import java.util.UUID

internal data class DButton
private constructor(
    val label: String,
    val style: ButtonStyle,
    val iconName: IconName?,
    val onClick: (() -> Unit)?,
    val identifier: String
) : ViewComponentDsl {

  companion object {
    /**
     * Each call makes a new UUID, so two buttons with the same label still get different
     * identifiers and compare unequal.
     */
    fun create(
        label: String,
        style: ButtonStyle = ButtonStyle.PRIMARY,
        iconName: IconName? = null,
        onClick: (() -> Unit)? = null
    ): DButton {
      // Generate a unique identifier for the button.
      val identifier = UUID.randomUUID().toString()

      return DButton(
          label = label, style = style, iconName = iconName, onClick = onClick, identifier = identifier)
    }
  }

  // A button without onClick registers no handler, and the map is rebuilt on every read.
  override val displayEventHandlers: Map<String, (DisplayEvent) -> Unit>
    get() =
        if (onClick != null) {
          mapOf(identifier to { _: DisplayEvent -> onClick.invoke() })
        } else {
          emptyMap()
        }

  override fun toViewComponentProto(): ViewComponent {
    val viewButton =
        ViewButton.newBuilder().setLabel(label).setIdentifier(identifier).setStyle(style.toProto())

    // The icon is optional, so when it is null the proto field is left unset.
    iconName?.let { viewButton.setIconName(it.value) }

    return ViewComponent.newBuilder().setButton(viewButton.build()).build()
  }
}
