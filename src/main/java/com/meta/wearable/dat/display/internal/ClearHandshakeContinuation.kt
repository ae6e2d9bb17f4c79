package com.meta.wearable.dat.display.internal

internal class ClearHandshakeContinuation(private val session: DisplaySessionImpl) : (Throwable?) -> Unit {
  override fun invoke(cause: Throwable?) {
    // The cause is ignored; the handshake continuation is cleared in every case.
    session.handshakeContinuation = null
  }
}
