package com.meta.wearable.dat.display.internal

import com.meta.wearable.dat.display.internal.types.DisplayEvent
import com.meta.wearable.dat.display.internal.view.displayEventHandlers
import com.meta.wearable.dat.display.internal.view.toDisplayableObject
import com.meta.wearable.dat.display.views.DisplayComponent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject

import kotlin.jvm.internal.Ref

internal class DisplayRequestHandlers(
    private val displayableObject: Ref.ObjectRef<DisplayableObject?>,
    private val component: DisplayComponent,
) : () -> Map<String, (DisplayEvent) -> Unit> {
  override fun invoke(): Map<String, (DisplayEvent) -> Unit> {
    // SendDisplayRequest throws while this shared ref is still null, so this invoke must run
    // before it.
    displayableObject.element = component.toDisplayableObject()
    return component.displayEventHandlers
  }
}
