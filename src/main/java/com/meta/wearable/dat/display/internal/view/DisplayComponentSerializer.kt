package com.meta.wearable.dat.display.internal.view

import com.meta.wearable.dat.display.internal.types.DisplayEvent
import com.meta.wearable.dat.display.views.DisplayComponent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject
import com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewRequest

/**
 * Retrieves the display event handlers for a component.
 *
 * - **VIEW**: returns the event handlers of the root component.
 * - Any other component type: returns an empty map.
 */
internal val DisplayComponent.displayEventHandlers: Map<String, (DisplayEvent) -> Unit>
  get() =
      when (this) {
        is DView -> viewGetDisplayEventHandlers(this)
        else -> emptyMap()
      }

/**
 * Serializes a [DisplayComponent] to a protobuf [DisplayableObject].
 *
 * - **VIEW**: serializes the component tree to a [DisplayableObject] proto.
 * - **VIDEO**: throws [IllegalArgumentException] because video components must be handled by the
 *   display session directly.
 * - Any other component type: throws [IllegalArgumentException].
 */
public fun DisplayComponent.toDisplayableObject(): DisplayableObject =
    when (this) {
      is DView -> viewToDisplayableObject(this)
      is VideoComponent ->
          throw IllegalArgumentException(
              "VideoComponent cannot be serialized to proto — it must be handled by the display session directly"
          )
      else -> throw IllegalArgumentException("Unknown DisplayComponent type: ${this::class}")
    }

/**
 * Handlers come solely from the root, so nested handlers must be exposed through the root's map.
 */
private fun viewGetDisplayEventHandlers(view: DView): Map<String, (DisplayEvent) -> Unit> {
  return view.root.displayEventHandlers
}

/**
 * The identifier travels with the serialized tree inside the ViewRequest, so identical content
 * built twice yields two layouts with different identifiers.
 */
private fun viewToDisplayableObject(view: DView): DisplayableObject {
  return DisplayableObject.newBuilder()
      .setLayout(
          ViewRequest.newBuilder()
              .setRoot(view.root.toViewComponentProto())
              .setIdentifier(view.identifier)
              .build()
      )
      .build()
}
