/*
 * Permission check failures. Each entry delegates to a fixed-text DatErrorImpl, so
 * getLocalizedDescription returns the same text unchanged.
 */
package com.meta.wearable.dat.core.types

/** Errors of checking or requesting a device permission. */
public enum class PermissionError(description: String) : DatError by DatErrorImpl(description) {
  NO_DEVICE("No device is available to check the permission on."),
  META_AI_NOT_INSTALLED("The Meta AI app is not installed."),
  INTERNAL_ERROR("The permission status could not be read."),
}
