// Stands in for com.facebook.wearable.datax.RemoteChannel (the wearable transport library's
// channel): one end of an open channel between the phone and a device service; what it sends is
// delivered to the other end, in order, on that end's own delivery thread.
package com.facebook.wearable.datax

class RemoteChannel
internal constructor(
    val id: Int,
    private val pair: Connection.ChannelPair,
    private val isPhoneEnd: Boolean,
) {
  /** What the phone end hears; a device end delivers to its [Service] instead. */
  interface Listener {
    fun onReceived(channel: RemoteChannel, buffer: TypedBuffer)

    /** The peer answered with a protocol error (for example [Error.UnknownType]). */
    fun onError(channel: RemoteChannel, error: ProtocolException) {}

    /** The device side closed the channel, its service went away, or the link dropped. */
    fun onClosed(channel: RemoteChannel) {}
  }

  val isOpen: Boolean
    get() = pair.isOpen

  /** @throws ProtocolException with [Error.ServiceLost] once the channel is closed. */
  fun send(buffer: TypedBuffer) {
    pair.deliver(fromPhone = isPhoneEnd, buffer = buffer, error = null)
  }

  /** Sends a protocol error to the peer. @throws ProtocolException once the channel is closed. */
  fun send(error: Error) {
    pair.deliver(fromPhone = isPhoneEnd, buffer = null, error = error)
  }

  /** Closes the channel; the other end is told, this end's own listener is not. */
  fun close() {
    pair.close(notifyPhone = !isPhoneEnd, notifyDevice = isPhoneEnd)
  }

  override fun toString(): String = "RemoteChannel(id=$id, ${if (isPhoneEnd) "phone" else "device"})"
}
