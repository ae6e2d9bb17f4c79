// Stands in for the host side of the native media session library's connection service: the app
// tells the library whether its glasses are reachable and when that changes.
package com.facebook.wearable.mediastream.sessionx.services.connection

interface ConnectionServiceProvider {
  val isConnected: Boolean

  /** [listener] hears each change of [isConnected]. */
  fun addConnectionListener(listener: (Boolean) -> Unit)

  fun removeConnectionListener(listener: (Boolean) -> Unit)
}
