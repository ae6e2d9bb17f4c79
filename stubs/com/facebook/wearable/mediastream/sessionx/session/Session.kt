// Stands in for the native media session library's session (what its ISession is on the phone).
// A plain stand-in with no media: it follows the glasses' link through the connection service and
// calls back state changes (connected, started, paused, stopping, link lost) in order on its own
// serial queue. It never sends frames or photos.
package com.facebook.wearable.mediastream.sessionx.session

import com.facebook.wearable.mediastream.sessionx.data.events.ErrorEvent
import com.facebook.wearable.mediastream.sessionx.services.connection.context.ContextProvider
import com.facebook.wearable.mediastream.sessionx.services.connection.jni.ConnectionServiceHybrid
import com.facebook.wearable.mediastream.sessionx.session.intf.IDeviceStateListener
import com.facebook.wearable.mediastream.sessionx.session.intf.IHealthEventListener
import com.facebook.wearable.mediastream.sessionx.session.intf.ISession
import com.facebook.wearable.mediastream.sessionx.session.intf.ISessionEventListener
import com.facebook.wearable.mediastream.sessionx.session.intf.MediaListener
import com.facebook.wearable.mediastream.sessionx.utils.async.ExecutorSerialQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

class Session(
    val contextProvider: ContextProvider,
    private val connectionService: ConnectionServiceHybrid,
) : ISession {
  companion object {
    const val RESULT_OK = 0
    /** The glasses' link is down, or the session is not connected. */
    const val ERROR_NOT_CONNECTED = 1
  }

  private val queue =
      ExecutorSerialQueue(
          Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "sessionx").apply { isDaemon = true }
          }
      )

  private val mediaListeners = CopyOnWriteArrayList<MediaListener>()
  private val sessionEventListeners = CopyOnWriteArrayList<ISessionEventListener>()
  private val deviceStateListeners = CopyOnWriteArrayList<IDeviceStateListener>()
  private val healthEventListeners = CopyOnWriteArrayList<IHealthEventListener>()

  @Volatile override var isConnected: Boolean = false
    private set

  @Volatile override var isStreaming: Boolean = false
    private set

  // A link drop while connected ends the session and is reported as a disconnect.
  private val linkListener: (Boolean) -> Unit = { connected ->
    if (!connected) {
      queue.dispatchAsync {
        if (isConnected) {
          val streamActive = isStreaming
          disconnect()
          sessionEventListeners.forEach { it.onDisconnected(streamActive) }
        }
      }
    }
  }

  override fun connect(callback: (Int) -> Unit) =
      queue.dispatchAsync {
        when {
          isConnected -> callback(RESULT_OK)
          !connectionService.isConnected -> {
            sessionEventListeners.forEach { it.onErrorEvent(ErrorEvent(ERROR_NOT_CONNECTED)) }
            callback(ERROR_NOT_CONNECTED)
          }
          else -> {
            connectionService.addConnectionListener(linkListener)
            isConnected = true
            sessionEventListeners.forEach { it.onConnected() }
            callback(RESULT_OK)
          }
        }
      }

  override fun start(sessionId: String, callback: (Int) -> Unit) =
      queue.dispatchAsync {
        when {
          !isConnected -> callback(ERROR_NOT_CONNECTED)
          isStreaming -> callback(RESULT_OK)
          else -> {
            isStreaming = true
            sessionEventListeners.forEach { it.onStreamStarted() }
            callback(RESULT_OK)
          }
        }
      }

  override fun pause(callback: (Int) -> Unit) =
      queue.dispatchAsync {
        if (isStreaming) {
          isStreaming = false
          sessionEventListeners.forEach { it.onStreamPaused(false) }
        }
        callback(RESULT_OK)
      }

  /** A requested stop is announced by onSessionBeginStop; only a lost link is a disconnect. */
  override fun stop(callback: (Int) -> Unit) =
      queue.dispatchAsync {
        if (isConnected) {
          sessionEventListeners.forEach { it.onSessionBeginStop() }
          disconnect()
        }
        callback(RESULT_OK)
      }

  /** No camera behind the stand-in: a photo can never be taken. */
  override fun capturePhoto(): Boolean = false

  override fun addMediaListener(listener: MediaListener) {
    mediaListeners.addIfAbsent(listener)
  }

  override fun removeMediaListener(listener: MediaListener) {
    mediaListeners.remove(listener)
  }

  override fun addSessionEventListener(listener: ISessionEventListener) {
    sessionEventListeners.addIfAbsent(listener)
  }

  override fun removeSessionEventListener(listener: ISessionEventListener) {
    sessionEventListeners.remove(listener)
  }

  override fun addDeviceStateListener(listener: IDeviceStateListener) {
    deviceStateListeners.addIfAbsent(listener)
  }

  override fun removeDeviceStateListener(listener: IDeviceStateListener) {
    deviceStateListeners.remove(listener)
  }

  override fun addHealthEventListener(listener: IHealthEventListener) {
    healthEventListeners.addIfAbsent(listener)
  }

  override fun removeHealthEventListener(listener: IHealthEventListener) {
    healthEventListeners.remove(listener)
  }

  // Runs on the queue.
  private fun disconnect() {
    isStreaming = false
    isConnected = false
    connectionService.removeConnectionListener(linkListener)
  }
}
