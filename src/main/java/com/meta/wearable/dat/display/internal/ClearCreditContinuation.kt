package com.meta.wearable.dat.display.internal

internal class ClearCreditContinuation(private val session: DisplaySessionImpl) : (Throwable?) -> Unit {
  override fun invoke(cause: Throwable?) {
    // Runs for any cause, null included, and forgets the pending credit continuation.
    session.creditContinuation = null
  }
}
