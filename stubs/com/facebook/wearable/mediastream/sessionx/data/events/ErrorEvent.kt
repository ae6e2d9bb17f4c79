// Stands in for com.facebook.wearable.mediastream.sessionx.data.events.ErrorEvent (the native media
// session library's error report): [error] is the library's error code.
package com.facebook.wearable.mediastream.sessionx.data.events

class ErrorEvent(val error: Int) {
  override fun toString(): String = "ErrorEvent(error=$error)"
}
