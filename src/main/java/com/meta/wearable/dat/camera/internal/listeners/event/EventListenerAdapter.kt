/*
 * Turns callbacks from the media-stream session into calls on the one EventListener given at
 * construction. Each override uses a when on the listener's runtime type to see which DAT
 * sub-interface it implements. It forwards the event only on a match; otherwise only the logging,
 * if any, happens. Stream start, pause, connect and disconnect go to the lifecycle interface, and
 * user events go to the user interface. Error and stream-stop events carry integer codes, which
 * are turned into StreamingErrorID values for the error interface.
 */
package com.meta.wearable.dat.camera.internal.listeners.event

import com.facebook.debug.log.BLog
import com.facebook.wearable.mediastream.sessionx.data.events.DataEvent
import com.facebook.wearable.mediastream.sessionx.data.events.ErrorEvent
import com.facebook.wearable.mediastream.sessionx.data.events.StreamStoppedEvent
import com.facebook.wearable.mediastream.sessionx.data.events.UserEvent
import com.facebook.wearable.mediastream.sessionx.session.intf.ISessionEventListener
import com.meta.wearable.dat.camera.internal.events.StreamingErrorEvent
import com.meta.wearable.dat.camera.internal.listeners.EventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATErrorEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATLifecycleEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATUserEventListener

/**
 * Holds no state besides the wrapped listener. Each override tests a single type, so a listener
 * that implements several sub-interfaces gets each kind of event through the branch that matches
 * it.
 */
internal class EventListenerAdapter(private val eventListener: EventListener) : ISessionEventListener {

  companion object {
    private const val TAG = "DAT:EventListenerAdapter"
  }

  // Internal callback for when a double-tap is detected on the device
  var onDoubleCapturePressCallback: (() -> Unit)? = null

  /**
   * Callbacks with empty bodies are accepted and ignored, so that the adapter still satisfies
   * ISessionEventListener.
   */
  override fun onSessionBeginStop() {}

  override fun onSessionRestarted(errorCode: Int) {}

  override fun onStreamStarted() {
    when (eventListener) {
      is MetaWearablesDATLifecycleEventListener -> eventListener.startedStreaming()
    }
  }

  /**
   * A pause is reported to the listener as stoppedStreaming whether or not the device started it.
   * The deviceInitiated flag is only logged.
   */
  override fun onStreamPaused(deviceInitiated: Boolean) {
      BLog.d(TAG, "onStreamPaused(deviceInitiated=$deviceInitiated), listenerType=${eventListener::class.simpleName}")
    when (eventListener) {
      is MetaWearablesDATLifecycleEventListener -> {
        eventListener.stoppedStreaming()
      }
    }
  }

  override fun onConnectionStarted(deviceSerialNumber: String, deviceType: String) {}

  override fun onInitialConnectionEstablished() {}

  override fun onSessionDisconnectWithRetry(errorEvent: ErrorEvent) {}

  override fun onDataEvent(dataEvent: DataEvent) {}

  /**
   * Only a user event whose action equals 1 leads to requestCameraOn. Any other action value is
   * dropped.
   */
  override fun onUserEvent(userEvent: UserEvent) {
    when (eventListener) {
      is MetaWearablesDATUserEventListener ->
          if (userEvent.action == 1) {
            eventListener.requestCameraOn()
          }
    }
  }

  override fun onLinkTransportSwitched(linkTransportType: Int) {}

  override fun onDisconnected(streamActive: Boolean) {
      BLog.d(TAG, "onDisconnected(streamActive=$streamActive), listenerType=${eventListener::class.simpleName}")
    when (eventListener) {
      is MetaWearablesDATLifecycleEventListener -> eventListener.disconnected()
    }
  }

  override fun onConnected() {
    when (eventListener) {
      is MetaWearablesDATLifecycleEventListener -> eventListener.connected()
    }
  }

  /**
   * Codes 3, 5 and 9 each map to their own start-error ID. Any other code falls back to
   * STREAM_START_ERROR, so an error-handling listener gets connectionError for every error event.
   */
  override fun onErrorEvent(errorEvent: ErrorEvent) {
    when (eventListener) {
      is MetaWearablesDATErrorEventListener -> {
          BLog.w(TAG, "onErrorEvent, error: ${errorEvent.error}")
        val streamingError =
            when (errorEvent.error) {
              3 -> {
                StreamingErrorEvent.StreamingErrorID.STREAM_START_DEVICE_NOT_WORN
              }
              5 -> {
                StreamingErrorEvent.StreamingErrorID.STREAM_START_VERSION_INCOMPATIBILITY
              }
              9 -> {
                StreamingErrorEvent.StreamingErrorID.STREAM_START_PERMISSIONS_DENIED
              }
              else -> StreamingErrorEvent.StreamingErrorID.STREAM_START_ERROR
            }
        eventListener.connectionError(streamingError)
      }
    }
  }

  override fun onStreamStoppedEvent(streamStoppedEvent: StreamStoppedEvent) {
      // This log line runs before the type check, so every stop is recorded even when the listener
      // does not handle errors.
      BLog.d(TAG, "onStreamStoppedEvent(reason=${streamStoppedEvent.reason}), listenerType=${eventListener::class.simpleName}")
    when (eventListener) {
      is MetaWearablesDATErrorEventListener -> {
          BLog.w(TAG, "onStreamStoppedEvent, reason: ${streamStoppedEvent.reason}")
        // Only reasons 1 and 6 give null, and null stops the callback below. Several reasons share
        // an ID: 2 and 1001 both give STREAM_STOPPED_REASON_INACTIVE, and 7, 9 and 16 all give
        // BATTERY_LOW. Reason 17 gives the start-type ID STREAM_START_VERSION_INCOMPATIBILITY. Any
        // reason not listed, such as 8, becomes STREAM_STOPPED_ERROR.
        val streamingError =
            when (streamStoppedEvent.reason) {
              // These stop reasons are not reported as errors.
              1,
              6,
              -> null

              10 -> {
                StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_THERMAL_HOT
              }
              2 -> {
                StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_INACTIVE
              }
              3 -> {
                StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_DOFF
              }
              13 -> {
                StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_DEVICE_IN_USE
              }
              14 -> {
                StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_MOBILE_STREAM_ERROR
              }
              17 -> {
                StreamingErrorEvent.StreamingErrorID.STREAM_START_VERSION_INCOMPATIBILITY
              }
              11 -> {
                StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_CAMERA_FAILURE
              }
              12 -> {
                StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_AUDIO_FAILURE
              }
              7,
              9,
              16,
              -> {
                StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_BATTERY_LOW
              }
              4 -> {
                StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_HINGE_CLOSED
              }
              5 -> {
                StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_TAMPER_DETECTED
              }
              15 -> {
                StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_USER_PAUSE
              }
              1001 -> {
                StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_INACTIVE
              }
              else -> StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_ERROR
            }
        // The null check keeps the stop reasons that are not errors from reaching streamingError.
        if (streamingError != null) {
          eventListener.streamingError(streamingError)
        }
      }
    }
  }
}
