/*
 * Builds a display node for an image by copying the URI, size preset and corner radius into a
 * ViewImage wrapped in a ViewComponent.
 */
package com.meta.wearable.dat.display.internal.view

import com.meta.wearable.dat.display.internal.types.DisplayEvent
import com.meta.wearable.dat.display.views.CornerRadius
import com.meta.wearable.dat.display.views.ImageSize
import com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewImage

/** Displays an image. */
internal data class DImage(
    val uri: String,
    val sizePreset: ImageSize = ImageSize.FILL,
    val cornerRadius: CornerRadius = CornerRadius.NONE,
) : ViewComponentDsl {
  /**
   * Images have no click handling, so this map is always empty and adds nothing to a parent box's
   * handlers.
   */
  override val displayEventHandlers: Map<String, (DisplayEvent) -> Unit>
    get() = emptyMap()

  override fun toViewComponentProto(): ViewComponent {
    val image =
        ViewImage.newBuilder()
            .setImageUri(uri)
            .setSizePreset(sizePreset.toProto())
            .setCornerRadius(cornerRadius.toProto())
            .build()
    return ViewComponent.newBuilder().setImage(image).build()
  }
}
