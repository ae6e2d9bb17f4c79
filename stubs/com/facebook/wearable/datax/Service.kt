// Stands in for com.facebook.wearable.datax.Service (the wearable transport library's device-side
// endpoint): registered under an id on a connection, it hears every channel the phone opens to it.
package com.facebook.wearable.datax

abstract class Service(val id: Int) {
  /** A channel to this service was opened; replies go out through [RemoteChannel.send]. */
  open fun onConnected(channel: RemoteChannel) {}

  open fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {}

  /** The channel was closed by the phone or by the link dropping. */
  open fun onDisconnected(channel: RemoteChannel) {}

  /** The service was taken off its connection. */
  open fun onUnregister() {}
}
