/*
 * Navigation failures with fixed text, returned the same by description and by
 * getLocalizedDescription.
 */
package com.meta.wearable.dat.core.types

/** Errors of opening a destination in the Meta AI app. */
public enum class NavigationError(description: String) : DatError by DatErrorImpl(description) {
  NOT_REGISTERED("The app is not registered."),
  META_AI_NOT_INSTALLED("The Meta AI app is not installed."),
}
