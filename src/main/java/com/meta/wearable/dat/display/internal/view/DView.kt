package com.meta.wearable.dat.display.internal.view

import com.meta.wearable.dat.display.views.DisplayComponent
import java.util.UUID

// View display component wrapping a root component with a random identifier
internal data class DView
private constructor(val root: ViewComponentDsl, val identifier: String) : DisplayComponent {
    companion object {
        /**
         * Every call draws a new random UUID, so two views with equal roots still differ in
         * equality and identifier.
         */
        fun create(root: ViewComponentDsl): DView =
            DView(root = root, identifier = UUID.randomUUID().toString())
    }
}
