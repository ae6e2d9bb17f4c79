/*
 * Typed wrapper for a session id, compared by its string value.
 */
package com.meta.wearable.dat.core.internal.session

/** The id a session is known by on the device; its text form is the id itself. */
data class SessionId(val value: String) {
  override fun toString(): String = value
}
