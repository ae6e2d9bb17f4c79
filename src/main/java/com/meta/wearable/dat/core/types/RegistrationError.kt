/*
 * Registration failures. DatErrorAnalytics reports them by entry name, for example
 * FAILED_TO_REGISTER with type RegistrationError.
 */
package com.meta.wearable.dat.core.types

/** Errors of the registration and unregistration flows. */
public enum class RegistrationError(description: String) : DatError by DatErrorImpl(description) {
  ALREADY_REGISTERED("The app is already registered."),
  ALREADY_UNREGISTERED("The app is already unregistered."),
  FAILED_TO_REGISTER("Registration with the Meta AI app failed."),
  FAILED_TO_UNREGISTER("Unregistration from the Meta AI app failed."),
}
