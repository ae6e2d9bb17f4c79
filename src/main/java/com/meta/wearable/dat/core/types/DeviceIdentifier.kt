/*
 * Wraps a device id; equality and hashing follow the id string.
 */
package com.meta.wearable.dat.core.types

/** Stable identifier of a wearable device; its text form is the identifier itself. */
public data class DeviceIdentifier(public val identifier: String) {
  override fun toString(): String = identifier
}
