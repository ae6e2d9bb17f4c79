package com.meta.wearable.dat.display.internal

/**
 * Hands back the coordinator's string result for the clear request unchanged.
 */
internal object ClearDisplayRequest : (DisplayEventCoordinator) -> String? {
  override fun invoke(currentCoordinator: DisplayEventCoordinator): String? {
    return currentCoordinator.sendDisplayClearRequest()
  }
}
