// Stands in for com.facebook.wearable.mediastream.sessionx.services.connection.jni.ConnectionServiceHybrid
// (the native media session library's JNI bridge to the connection service). No native side here:
// it hands the manager's link state to the session.
package com.facebook.wearable.mediastream.sessionx.services.connection.jni

import com.facebook.wearable.mediastream.sessionx.services.connection.ConnectionManager

class ConnectionServiceHybrid(private val connectionManager: ConnectionManager) {
  val isConnected: Boolean
    get() = connectionManager.isConnected

  fun addConnectionListener(listener: (Boolean) -> Unit) =
      connectionManager.addConnectionListener(listener)

  fun removeConnectionListener(listener: (Boolean) -> Unit) =
      connectionManager.removeConnectionListener(listener)
}
