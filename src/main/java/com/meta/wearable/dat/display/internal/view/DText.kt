/*
 * Describes a styled text node of the view DSL and turns it into a ViewComponent proto whose text
 * field holds the content, style and color. It never registers display event handlers.
 */
package com.meta.wearable.dat.display.internal.view

import com.meta.wearable.dat.display.internal.types.DisplayEvent
import com.meta.wearable.dat.display.views.TextColor
import com.meta.wearable.dat.display.views.TextStyle
import com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewText

// Text component of the view DSL
internal data class DText(
    val content: String,
    val style: TextStyle = TextStyle.BODY,
    val color: TextColor = TextColor.PRIMARY,
) : ViewComponentDsl {
    override fun toViewComponentProto(): ViewComponent {
        val textProto =
            ViewText.newBuilder()
                .setContent(content)
                .setStyle(style.toProto())
                .setColor(color.toProto())
                .build()
        return ViewComponent.newBuilder().setText(textProto).build()
    }

    /**
     * Text takes no input, so it contributes no event handlers.
     */
    override val displayEventHandlers: Map<String, (DisplayEvent) -> Unit>
        get() = emptyMap()
}
