package com.meta.wearable.dat.display.internal

internal class ClearDisplayResponseContinuation(private val session: DisplaySessionImpl) : (Throwable?) -> Unit {
  override fun invoke(cause: Throwable?) {
    // Both fields are reset together, so a later response is not matched against a stale ID.
    session.displayResponseContinuation = null
    session.expectedDisplayResponseMessageID = null
  }
}
