// Stands in for com.facebook.wearable.mediastream.sessionx.services.connection.ConnectionManager
// (the native media session library's owner of the host's connection service): hands the
// provider's link state on to the session.
package com.facebook.wearable.mediastream.sessionx.services.connection

class ConnectionManager(private val provider: ConnectionServiceProvider) {
  val isConnected: Boolean
    get() = provider.isConnected

  fun addConnectionListener(listener: (Boolean) -> Unit) = provider.addConnectionListener(listener)

  fun removeConnectionListener(listener: (Boolean) -> Unit) =
      provider.removeConnectionListener(listener)
}
