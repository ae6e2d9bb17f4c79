/*
 * Describes a flex container node that lays out child components and can itself be clicked.
 * toViewComponentProto converts each child recursively and wraps the result in a FlexBox message.
 * displayEventHandlers gathers the children's handlers and adds this box's own onClick under
 * identifier. The identifier defaults to a fresh random UUID per instance and is also written into
 * the proto, so the device and the handler map share one key.
 */
package com.meta.wearable.dat.display.internal.view

import com.meta.wearable.dat.display.internal.types.DisplayEvent
import com.meta.wearable.dat.display.views.Alignment
import com.meta.wearable.dat.display.views.Direction
import com.meta.wearable.dat.display.views.FlexBoxBackground
import com.meta.wearable.dat.dwa.capability.display.internal.protos.BackgroundCard
import com.meta.wearable.dat.dwa.capability.display.internal.protos.FlexBox
import com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent
import java.util.UUID

/** Positions child components into a container with align-items */
internal data class DFlexBox(
    val direction: Direction = Direction.COLUMN,
    val children: List<ViewComponentDsl> = listOf(),
    val gap: Int = 0,
    val alignment: Alignment = Alignment.START,
    val crossAlignment: Alignment = Alignment.START,
    val wrap: Boolean = false,
    val padding: DSpacing = DSpacing(0),
    val background: FlexBoxBackground = FlexBoxBackground.NONE,
    val onClick: (() -> Unit)? = null,
    val identifier: String = UUID.randomUUID().toString(),
) : ViewComponentDsl {
  override val displayEventHandlers: Map<String, (DisplayEvent) -> Unit>
    get() {
      // associate keeps the last value for a repeated key, so a later child's handler overrides an
      // earlier one with the same identifier.
      val childHandlers = children.flatMap { it.displayEventHandlers.entries }.associate { it.key to it.value }

      val selfHandler =
          onClick?.let { callback ->
            identifier to { _: DisplayEvent -> callback() }
          }

      // Adding the pair puts this box's handler over any child entry with the same key. The
      // DisplayEvent argument is ignored.
      return selfHandler?.let { childHandlers + it } ?: childHandlers
    }

  override fun toViewComponentProto(): ViewComponent {
    val builder =
        FlexBox.newBuilder()
            .setDirection(direction.toProto())
            .addAllChildren(children.map { it.toViewComponentProto() })
            .setGap(gap)
            .setAlignment(alignment.toProto())
            .setCrossAlignment(crossAlignment.toProto())
            .setWrap(wrap)
            .setPadding(padding.toProto())

    // Only CARD sets a background message. NONE and any other value leave the background field
    // unset.
    when (background) {
      FlexBoxBackground.CARD -> builder.card = BackgroundCard.getDefaultInstance()
      else -> {}
    }

    // Only clickable boxes carry their identifier to the device
    onClick?.let { builder.identifier = identifier }

    return ViewComponent.newBuilder().setFlexBox(builder.build()).build()
  }
}
