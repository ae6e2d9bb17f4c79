package com.meta.wearable.dat.display.internal

import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject

import kotlin.jvm.internal.Ref

internal class SendDisplayRequest(
    private val displayableObject: Ref.ObjectRef<DisplayableObject?>,
    private val durationMs: Int,
) : (DisplayEventCoordinator) -> String? {
  override fun invoke(currentCoordinator: DisplayEventCoordinator): String? {
    // A null ref means DisplayRequestHandlers has not run yet; that fails here instead of sending.
    val displayable =
        displayableObject.element
            ?: throw UninitializedPropertyAccessException(
                "lateinit property displayableObject has not been initialized")
    return currentCoordinator.sendDisplayRequest(displayable, durationMs)
  }
}
