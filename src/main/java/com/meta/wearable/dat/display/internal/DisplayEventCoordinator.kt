/*
 * Manages the display capability over a shared DWA channel: it runs the AddCapability handshake,
 * routes incoming responses and events to caller-set callbacks, and builds outgoing display and
 * video requests. connect registers channel callbacks, opens the channel and sends AddCapability.
 * Some channel errors during that handshake schedule delayed retries, each of which re-registers
 * and resends. A single lock guards the registration, bootstrap counters and retry job. A non-null
 * registration is the coordinator's notion of being connected, which every send method checks.
 * Message ids share one prefix so responses to this coordinator's requests can be told apart from
 * other capabilities' traffic.
 */
package com.meta.wearable.dat.display.internal

import android.util.Log
import com.facebook.wearable.datax.Error as ProtocolError
import com.facebook.wearable.datax.ProtocolException
import com.google.protobuf.ByteString
import com.meta.wearable.dat.core.internal.session.DwaCapabilityChannel
import com.meta.wearable.dat.display.internal.types.DisplayEvent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearRequest
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEventPayload
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayRequest
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayRequestPayload
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayableObject
import com.meta.wearable.dat.dwa.capability.display.internal.protos.Video
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoDataChunk
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEvent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoStopRequest
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoStreamAck
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoStreamStartRequest
import com.meta.wearable.dat.dwa.protos.AddCapabilityRequest
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaEvent
import com.meta.wearable.dat.dwa.protos.DwaRequestBody
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.RemoveCapabilityRequest
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import java.io.Closeable
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The DisplayEventCoordinator is the consumer of the DwaChannel.
 * It handles the DAT handshake (AddCapabilityRequest), listens for DWA events,
 * and demultiplexes them, forwarding to the appropriate event listener.
 */
internal class DisplayEventCoordinator(
    private val sharedChannel: DwaCapabilityChannel,
    private val coroutineScope: CoroutineScope,
) {
  companion object {
    private const val TAG = "DAT:Display:DisplayEventCoordinator"
    /**
     * Every id from generateMessageId starts with this prefix, and isDisplayResponse uses it to
     * claim responses on the shared channel.
     */
    private const val MESSAGE_ID_PREFIX = "display-"
    /**
     * Counts the first attempt made by connect, so at most four retries follow it.
     */
    private const val BOOTSTRAP_MAX_ATTEMPTS = 5
    /**
     * Base delay, multiplied by the attempt number, giving waits of 500, 1000, 1500 and 2000 ms
     * for attempts 1 to 4.
     */
    private const val BOOTSTRAP_RETRY_DELAY_MS = 500L
  }

  /**
   * Added to each message id so ids made in the same millisecond still differ.
   */
  private val messageIdCounter = AtomicLong(0)
  /**
   * Guards callbackRegistration, bootstrapInProgress, bootstrapAttempt and retryJob, which are
   * touched from callers, channel callbacks and the retry coroutine.
   */
  private val lock = Any()
  /**
   * Handle for the callbacks registered on the shared channel; non-null is treated as connected,
   * and closing it stops delivery to this coordinator.
   */
  private var callbackRegistration: Closeable? = null
  /**
   * True from connect until the handshake is answered, refused or terminated; only while it is
   * true do ServiceNotFound or ServiceLost errors trigger a retry instead of an error report.
   */
  private var bootstrapInProgress = false
  private var bootstrapAttempt = 0
  private var retryJob: Job? = null
  /** The id of the latest AddCapability request, so an error answering it ends the handshake. */
  @Volatile private var addCapabilityMessageId: String? = null

  /**
   * Each callback slot holds one listener; calling its setter again replaces the previous one, and
   * a null slot means that notification is dropped.
   */
  private var displayEventCallback: ((DisplayEvent) -> Unit)? = null
  private var videoEventCallback: ((VideoPlaybackEvent) -> Unit)? = null
  private var videoStreamAckCallback: ((VideoStreamAck) -> Unit)? = null
  private var displayContentResponseCallback: ((DisplayContentResponse, String) -> Unit)? = null
  private var addCapabilityResponseCallback: ((Boolean) -> Unit)? = null
  private var channelClosedCallback: (() -> Unit)? = null
  private var channelErrorCallback: ((Exception) -> Unit)? = null

  /**
   * Connect / open the display capability channel. This performs the AddCapability handshake and
   * begins receiving events.
   */
  fun connect() {
    // State is set under the lock, but the channel is opened and the request sent after leaving
    // it, so channel calls never run while the lock is held.
    synchronized(lock) {
      // Returns early when a registration exists, so a second connect neither registers twice nor
      // restarts the handshake.
      if (callbackRegistration != null) {
        Log.i(TAG, "Display coordinator already connected")
        return
      }
      bootstrapInProgress = true
      bootstrapAttempt = 1
      // Cancels any retry left from an earlier session so it cannot re-register on top of this
      // one.
      retryJob?.cancel()
      retryJob = null
      // Callbacks are registered before open and the AddCapability send, so the answer to the
      // handshake has a listener when it arrives.
      callbackRegistration = registerSharedChannelCallbacks()
    }
    sharedChannel.open()
    sendAddCapabilityRequest()
  }

  /**
   * Terminate the coordination session and close the channel. Sends RemoveCapability to notify the
   * server before closing.
   */
  fun terminate() {
    Log.i(TAG, "terminate")
    // RemoveCapability is sent while the callbacks are still registered; a failure to send is only
    // logged, and local teardown below still runs.
    try {
      val removeCapabilityRequest =
          RemoveCapabilityRequest.newBuilder().setCapability(Capability.CAPABILITY_DISPLAY).build()

      val removeCapabilityBody =
          DwaRequestBody.newBuilder().setRemoveCapability(removeCapabilityRequest).build()
      sharedChannel.sendCapabilityRequest(
          Capability.CAPABILITY_DISPLAY,
          removeCapabilityBody,
          generateMessageId(),
      )
      Log.i(TAG, "Sent RemoveCapabilityRequest for CAPABILITY_DISPLAY")
    } catch (e: Exception) {
      Log.w(TAG, "Failed to send RemoveCapabilityRequest", e)
    }
    // Clearing bootstrapInProgress makes a pending retry coroutine skip its reconnect even if it
    // already passed its delay.
    synchronized(lock) {
      bootstrapInProgress = false
      bootstrapAttempt = 0
      retryJob?.cancel()
      retryJob = null
      callbackRegistration?.close()
      callbackRegistration = null
    }
  }

  private fun generateMessageId(): String {
    // Ids take the form prefix, milliseconds, dash, counter, for example "display-1000-7" when the
    // clock reads 1000 and the counter reaches 7.
    val timestamp = System.currentTimeMillis()
    val counter = messageIdCounter.incrementAndGet()
    return "$MESSAGE_ID_PREFIX$timestamp-$counter"
  }

  /**
   * Ends the handshake phase, so later ServiceNotFound or ServiceLost errors go to the error
   * callback instead of retrying.
   */
  private fun clearBootstrapState() {
    synchronized(lock) {
      bootstrapInProgress = false
      bootstrapAttempt = 0
      retryJob?.cancel()
      retryJob = null
    }
  }

  private fun registerSharedChannelCallbacks(): Closeable {
    // Filters the shared channel's traffic: responses pass through isDisplayResponse, and events
    // pass when they belong to the display capability or carry a forced shutdown.
    return sharedChannel.registerCallbacks(
        onResponse = { response ->
          if (isDisplayResponse(response)) {
            handleDwaResponse(response)
          }
        },
        onEvent = { event ->
          if (event.capability == Capability.CAPABILITY_DISPLAY || event.hasForcedShutdown()) {
            handleDwaEvent(event)
          }
        },
        onError = { error -> handleChannelError(error) },
        onClosed = {
          Log.i(TAG, "On Closed")
          val registrationToClose =
              synchronized(lock) {
                // The field is read and cleared under the lock so only one path closes this
                // registration; the close and the listener call then happen outside the lock.
                val registration = callbackRegistration
                callbackRegistration = null
                registration
              }
          registrationToClose?.close()
          channelClosedCallback?.invoke()
        },
    )
  }

  private fun handleChannelError(error: Exception) {
    synchronized(lock) {
      // The branch is picked under the lock but returned as a lambda and invoked after the lock is
      // released, so the error callback runs without holding it.
      val action =
          if (bootstrapInProgress &&
              error is ProtocolException &&
              (error.error == ProtocolError.ServiceNotFound ||
                  error.error == ProtocolError.ServiceLost) &&
              bootstrapAttempt < BOOTSTRAP_MAX_ATTEMPTS) {
            { scheduleBootstrapRetry() }
          } else {
            {
              Log.e(TAG, "Shared channel error", error)
              channelErrorCallback?.invoke(error)
            }
          }
      action
    }.invoke()
  }

  private fun scheduleBootstrapRetry() {
    synchronized(lock) {
      // Dropping the registration during the wait makes the send methods report not connected and
      // lets connect register again if called meanwhile.
      callbackRegistration?.close()
      callbackRegistration = null
      // The delay uses the attempt number before it is increased, so the first retry waits 500 ms
      // and is logged as attempt 2.
      val delayMs = BOOTSTRAP_RETRY_DELAY_MS * bootstrapAttempt
      bootstrapAttempt += 1
      Log.w(
          TAG,
          "Retrying DWA display bootstrap in ${delayMs}ms " +
              "(attempt $bootstrapAttempt/$BOOTSTRAP_MAX_ATTEMPTS)",
      )
      retryJob?.cancel()
      retryJob =
          coroutineScope.launch(
              CoroutineExceptionHandler { _, throwable ->
                Log.e(TAG, "Bootstrap retry coroutine failed", throwable)
                channelErrorCallback?.invoke(
                    throwable as? Exception ?: RuntimeException(throwable.message, throwable)
                )
              },
          ) {
            delay(delayMs)
            val shouldReconnect =
                synchronized(lock) {
                  // Rechecked after the delay because terminate or an AddCapability answer may
                  // have ended the handshake in the meantime.
                  if (!bootstrapInProgress) {
                    false
                  } else {
                    // Closes any registration that appeared during the wait before making a fresh
                    // one, so only one set of callbacks stays registered.
                    callbackRegistration?.close()
                    callbackRegistration = registerSharedChannelCallbacks()
                    true
                  }
                }
            if (shouldReconnect) {
              sharedChannel.open()
              sendAddCapabilityRequest()
            }
          }
    }
  }

  /** Send AddCapabilityRequest to bootstrap the display capability. */
  private fun sendAddCapabilityRequest() {
    Log.i(TAG, "Sending AddCapabilityRequest for CAPABILITY_DISPLAY")
    val addCapabilityRequest =
        AddCapabilityRequest.newBuilder().setCapability(Capability.CAPABILITY_DISPLAY).build()

    val requestBody = DwaRequestBody.newBuilder().setAddCapability(addCapabilityRequest).build()

    val messageId = generateMessageId()
    // Stored before sending so an error response that arrives for this id can be matched in
    // handleDwaResponse.
    addCapabilityMessageId = messageId
    sharedChannel.sendCapabilityRequest(
        Capability.CAPABILITY_DISPLAY,
        requestBody,
        messageId,
    )
    Log.i(TAG, "AddCapabilityRequest sent successfully")
  }

  /**
   * Handle incoming DWA API response from the server. This is the response to
   * AddCapabilityRequest or other control-plane messages.
   */
  private fun handleDwaResponse(response: DwaApiResponse) {
    // The id of the request this answers; for display requests it equals the id returned by
    // sendDisplayPayloadRequest.
    val messageId = response.requestMessageId

    // Error status is checked before the payload type, so an error response never reaches the
    // payload handling below.
    if (response.status == ResponseStatus.RESPONSE_STATUS_ERROR) {
      val errorCode = response.error?.code ?: ErrorCode.ERROR_CODE_UNKNOWN
      val errorMessage = response.error?.message ?: "Unknown error"
      Log.w(TAG, "DWA response error: code=$errorCode, message=$errorMessage")

      // Permission denied is checked first and ends the handshake no matter which request it
      // answers, also raising a channel error.
      if (errorCode == ErrorCode.ERROR_CODE_PERMISSION_DENIED) {
        clearBootstrapState()
        addCapabilityResponseCallback?.invoke(false)
        channelErrorCallback?.invoke(
            IllegalStateException("Display capability denied by device")
        )
      } else if (messageId == addCapabilityMessageId) {
        // Any other error answering the AddCapability ends bootstrap as a refusal too.
        clearBootstrapState()
        addCapabilityResponseCallback?.invoke(false)
      } else {
        // Errors for any other request go to the content callback with the request id, so callers
        // can match them to a sent display or clear request.
        displayContentResponseCallback?.invoke(
            DisplayContentResponse.Error("DWA error: $errorCode - $errorMessage"),
            messageId,
        )
      }
    } else if (response.hasAddCapability()) {
      Log.i(TAG, "AddCapability response: active=${response.addCapability.active}")
      // Either answer ends the handshake; the caller learns from the active flag whether the
      // capability is usable.
      clearBootstrapState()
      addCapabilityResponseCallback?.invoke(response.addCapability.active)
    } else if (response.hasRemoveCapability()) {
      Log.i(TAG, "RemoveCapability response: removed=${response.removeCapability.removed}")
    } else if (response.hasCapabilityDenied() ||
        response.status == ResponseStatus.RESPONSE_STATUS_UNSUPPORTED) {
      Log.w(TAG, "Capability denied: reason=${response.capabilityDenied.reason}")
      notifyChannelClosed()
    } else if (response.hasCapabilityResponsePayload()) {
      Log.d(TAG, "Received capability response payload")
      handleDisplayResponsePayload(response.capabilityResponsePayload, messageId)
    } else {
      Log.d(TAG, "Received unhandled DWA response type")
    }
  }

  /** Handle display capability response payload. */
  private fun handleDisplayResponsePayload(payloadBytes: ByteString, messageId: String) {
    try {
      // parseFrom throws on malformed bytes, which the catch below turns into an Error for the
      // same message id.
      val displayResponse = DisplayResponsePayload.parseFrom(payloadBytes)

      val response =
          when {
            // Only acknowledgements of content and clear requests produce a callback; start, stop
            // and unknown payloads are logged and return without one.
            displayResponse.hasDisplayContent() -> {
              Log.i(TAG, "Display content ack received for messageId=$messageId")
              DisplayContentResponse.Success
            }
            displayResponse.hasDisplayClear() -> {
              Log.i(TAG, "Display clear ack received for messageId=$messageId")
              DisplayContentResponse.Success
            }
            displayResponse.hasDisplayStart() -> {
              Log.d(TAG, "Display start response received")
              return
            }
            displayResponse.hasDisplayStop() -> {
              Log.d(TAG, "Display stop response received")
              return
            }
            else -> {
              Log.d(TAG, "Unknown display response payload type")
              return
            }
          }

      displayContentResponseCallback?.invoke(response, messageId)
    } catch (e: Exception) {
      Log.e(TAG, "Error parsing DisplayResponsePayload", e)
      displayContentResponseCallback?.invoke(
          DisplayContentResponse.Error("Failed to parse display response"),
          messageId,
      )
    }
  }

  /** Handle DWA event from the server. */
  private fun handleDwaEvent(event: DwaEvent) {
    if (event.hasCapabilityEventPayload()) {
      // Decodes the display-specific payload carried inside the generic event before dispatching
      // on its type.
      val displayEventPayload =
          DisplayEventPayload.parseFrom(event.capabilityEventPayload.toByteArray())

      if (displayEventPayload.hasDisplayEvent()) {
        val displayEvent = displayEventPayload.displayEvent
        Log.i(TAG, "Received display event")

        // Click events carry the identifier of the clicked element to the display event listener.
        if (displayEvent.hasClick()) {
          Log.i(TAG, "Received click event: identifier=${displayEvent.click.identifier}")
          displayEventCallback?.invoke(
              DisplayEvent.ClickEvent(identifier = displayEvent.click.identifier)
          )
        } else if (displayEvent.hasError()) {
          Log.w(TAG, "Received display error event: code=${displayEvent.error.code}")
          // A display error is reported twice: as an ErrorEvent to the event listener and as an
          // Error to the content response listener.
          displayEventCallback?.invoke(DisplayEvent.ErrorEvent(code = displayEvent.error.code.name))
          displayContentResponseCallback?.invoke(
              DisplayContentResponse.Error("Display error: ${displayEvent.error.code.name}"),
              "",
          )
        } else {
          Log.d(TAG, "Received unknown display event type")
        }
      } else if (displayEventPayload.hasVideoEvent()) {
        val videoEvent = displayEventPayload.videoEvent
        Log.i(TAG, "Received video playback event: type=${videoEvent.type}")
        // Video playback events and stream acks are passed on as the protobuf messages themselves.
        videoEventCallback?.invoke(videoEvent)
      } else if (displayEventPayload.hasVideoStreamAck()) {
        val ack = displayEventPayload.videoStreamAck
        Log.i(TAG, "Received video stream ack: status=${ack.status}")
        videoStreamAckCallback?.invoke(ack)
      } else {
        Log.d(TAG, "Received unknown display event payload type")
      }
    } else if (event.hasDeviceHealthEvent()) {
      val healthEvent = event.deviceHealthEvent
      // Health events are only logged and reach no callback.
      Log.i(TAG, "Received device health event: thermal=${healthEvent.thermalLevel}")
    } else if (event.hasForcedShutdown()) {
      // Forced shutdown arrives here even when tagged with another capability, since the event
      // filter lets it through.
      Log.w(TAG, "Received forced shutdown event: reason=${event.forcedShutdown.reason}")
      notifyChannelClosed()
    } else {
      Log.d(TAG, "Received unhandled DWA event type")
    }
  }

  private fun isDisplayResponse(response: DwaApiResponse): Boolean {
    val messageId = response.requestMessageId
    // A response is claimed when its id carries this coordinator's prefix, or when it is a display
    // payload answering a request with some other id.
    return messageId.startsWith(MESSAGE_ID_PREFIX) ||
        (response.capability == Capability.CAPABILITY_DISPLAY &&
            response.hasCapabilityResponsePayload())
  }

  /**
   * Used for capability denial and forced shutdown; unlike onClosed it leaves the registration in
   * place.
   */
  private fun notifyChannelClosed() {
    Log.i(TAG, "Notifying listeners that the display capability is no longer available")
    channelClosedCallback?.invoke()
  }

  fun setDisplayEventCallback(callback: (DisplayEvent) -> Unit) {
    displayEventCallback = callback
  }

  fun setVideoEventCallback(callback: (VideoPlaybackEvent) -> Unit) {
    videoEventCallback = callback
  }

  fun setVideoStreamAckCallback(callback: (VideoStreamAck) -> Unit) {
    videoStreamAckCallback = callback
  }

  fun setDisplayContentResponseCallback(callback: (DisplayContentResponse, messageId: String) -> Unit) {
    displayContentResponseCallback = callback
  }

  fun setAddCapabilityResponseCallback(callback: (Boolean) -> Unit) {
    addCapabilityResponseCallback = callback
  }

  fun setChannelClosedCallback(callback: () -> Unit) {
    channelClosedCallback = callback
  }

  fun setChannelErrorCallback(callback: (Exception) -> Unit) {
    channelErrorCallback = callback
  }

  /** Send a display request to the device. */
  fun sendDisplayRequest(displayableObject: DisplayableObject, durationMs: Int = 0): String? {
    val displayRequest =
        DisplayRequest.newBuilder()
            .setContent(displayableObject)
            .also { if (durationMs > 0) it.setDurationMs(durationMs) }
            .build()

    val displayRequestPayload =
        DisplayRequestPayload.newBuilder().setDisplayContent(displayRequest).build()

    return sendDisplayPayloadRequest(displayRequestPayload, "display request")
  }

  /** Send a display clear request to the device. */
  fun sendDisplayClearRequest(): String? {
    val displayRequestPayload =
        DisplayRequestPayload.newBuilder()
            .setDisplayClear(DisplayClearRequest.newBuilder().build())
            .build()

    return sendDisplayPayloadRequest(displayRequestPayload, "display clear request")
  }

  /**
   * Sends a stop for video playback; returns nothing, so the message id is not exposed to the
   * caller.
   */
  fun sendVideoStop() {
    Log.i(TAG, "Sending video stop request")

    // Like the other video senders, this returns silently with only a log when not connected.
    if (callbackRegistration == null) {
      Log.e(TAG, "Display coordinator is not connected")
      return
    }

    val videoStopRequest = VideoStopRequest.newBuilder().build()

    val requestPayload =
        DisplayRequestPayload.newBuilder().setVideoStop(videoStopRequest).build()

    // The display payload is serialized into the generic capability payload bytes that the shared
    // channel carries.
    val requestBody =
        DwaRequestBody.newBuilder()
            .setCapabilityPayload(requestPayload.toByteString())
            .build()

    sharedChannel.sendCapabilityRequest(
        Capability.CAPABILITY_DISPLAY,
        requestBody,
        generateMessageId(),
    )

    Log.i(TAG, "Video stop request sent successfully")
  }

  /**
   * Asks the device to view video from the given URI, with no check on the string before it is
   * sent.
   */
  fun sendVideoView(url: String) {
    Log.i(TAG, "Sending video view request")

    if (callbackRegistration == null) {
      Log.e(TAG, "Display coordinator is not connected")
      return
    }

    val videoProto = Video.newBuilder().setUri(url).build()

    val requestPayload = DisplayRequestPayload.newBuilder().setVideoView(videoProto).build()

    val requestBody =
        DwaRequestBody.newBuilder()
            .setCapabilityPayload(requestPayload.toByteString())
            .build()

    sharedChannel.sendCapabilityRequest(
        Capability.CAPABILITY_DISPLAY,
        requestBody,
        generateMessageId(),
    )

    Log.i(TAG, "Video view request sent successfully")
  }

  /**
   * Forwards a caller-built stream start request unchanged inside a display payload.
   */
  fun sendVideoStreamStart(request: VideoStreamStartRequest) {
    Log.i(TAG, "Sending video stream start request")

    if (callbackRegistration == null) {
      Log.e(TAG, "Display coordinator is not connected")
      return
    }

    val requestPayload =
        DisplayRequestPayload.newBuilder().setVideoStreamStart(request).build()

    val requestBody =
        DwaRequestBody.newBuilder()
            .setCapabilityPayload(requestPayload.toByteString())
            .build()

    sharedChannel.sendCapabilityRequest(
        Capability.CAPABILITY_DISPLAY,
        requestBody,
        generateMessageId(),
    )

    Log.i(TAG, "Video stream start request sent successfully")
  }

  /**
   * Sent once per chunk, so unlike the other senders it writes no info logs on success.
   */
  fun sendVideoDataChunk(chunk: VideoDataChunk) {
    if (callbackRegistration == null) {
      Log.e(TAG, "Display coordinator is not connected")
      return
    }

    val requestPayload =
        DisplayRequestPayload.newBuilder().setVideoData(chunk).build()

    val requestBody =
        DwaRequestBody.newBuilder()
            .setCapabilityPayload(requestPayload.toByteString())
            .build()

    sharedChannel.sendCapabilityRequest(
        Capability.CAPABILITY_DISPLAY,
        requestBody,
        generateMessageId(),
    )
  }

  /**
   * Shared path for requests whose id is returned to the caller for matching against later
   * responses.
   */
  private fun sendDisplayPayloadRequest(
      displayRequestPayload: DisplayRequestPayload,
      requestName: String,
  ): String? {
    Log.i(TAG, "Sending $requestName")

    // Reads the registration under the lock so the check sees the latest connect, terminate or
    // retry state.
    val isConnected = synchronized(lock) { callbackRegistration != null }
    if (!isConnected) {
      Log.e(TAG, "Display coordinator is not connected")
      return null
    }

    // The id is made before sending so the same value is passed to the channel and returned.
    val messageId = generateMessageId()

    val dwaRequestBody =
        DwaRequestBody.newBuilder()
            .setCapabilityPayload(displayRequestPayload.toByteString())
            .build()

    sharedChannel.sendCapabilityRequest(Capability.CAPABILITY_DISPLAY, dwaRequestBody, messageId)

    Log.i(TAG, "$requestName sent successfully with messageId=$messageId")
    return messageId
  }
}
