/*
 * SDK lifecycle errors; WearablesException carries one and uses its description as the exception
 * message.
 */
package com.meta.wearable.dat.core.types

/** Errors of the SDK's own lifecycle. */
public enum class WearablesError(description: String) : DatError by DatErrorImpl(description) {
  NOT_INITIALIZED("The Wearables SDK is not initialized. Call Wearables.initialize(context) first."),
  ALREADY_INITIALIZED("The Wearables SDK is already initialized."),
}
