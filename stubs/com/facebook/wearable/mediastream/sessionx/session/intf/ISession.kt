// Stands in for com.facebook.wearable.mediastream.sessionx.session.intf.ISession (the native media
// session library's media session with the glasses). Each call answers through its callback with a
// result code, 0 for success.
package com.facebook.wearable.mediastream.sessionx.session.intf

interface ISession {
  val isConnected: Boolean
  val isStreaming: Boolean

  fun connect(callback: (Int) -> Unit)

  /** Starts (or resumes) streaming under the app's stream session id. */
  fun start(sessionId: String, callback: (Int) -> Unit)

  /** Pauses streaming; the connection stays. */
  fun pause(callback: (Int) -> Unit)

  /** Ends streaming and the connection. */
  fun stop(callback: (Int) -> Unit)

  /** Asks the glasses for a photo; false when the request could not be made. */
  fun capturePhoto(): Boolean

  fun addMediaListener(listener: MediaListener)

  fun removeMediaListener(listener: MediaListener)

  fun addSessionEventListener(listener: ISessionEventListener)

  fun removeSessionEventListener(listener: ISessionEventListener)

  fun addDeviceStateListener(listener: IDeviceStateListener)

  fun removeDeviceStateListener(listener: IDeviceStateListener)

  fun addHealthEventListener(listener: IHealthEventListener)

  fun removeHealthEventListener(listener: IHealthEventListener)
}
