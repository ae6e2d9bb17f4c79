/*
 * Represents a display content reply as either a shared success object or an error with a message.
 */
package com.meta.wearable.dat.display.internal

internal sealed class DisplayContentResponse {

  object Success : DisplayContentResponse()

  data class Error(val message: String) : DisplayContentResponse()
}
