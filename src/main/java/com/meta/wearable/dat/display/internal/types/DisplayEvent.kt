/*
 * Sealed set of display events: a click that carries an element identifier, or an error that
 * carries a code.
 */
package com.meta.wearable.dat.display.internal.types

/**
 * Internal display event types.
 */
internal sealed class DisplayEvent {
  data class ClickEvent(val identifier: String) : DisplayEvent()

  data class ErrorEvent(val code: String) : DisplayEvent()
}
