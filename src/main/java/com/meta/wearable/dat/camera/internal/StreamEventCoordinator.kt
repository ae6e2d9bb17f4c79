/*
 * Tracks the capability exchange by message id: the stored add and start ids say which answer is
 * awaited, capabilityAdded and streamStarted say what stopAndClose has to undo, and closed ends
 * all further work. Those fields and the single timeout job are guarded by lock, and every send
 * and listener call happens after the lock is released. The expected order is start once, then
 * stopAndClose or close; a start after either returns without sending anything.
 */
package com.meta.wearable.dat.camera.internal

import com.facebook.debug.log.BLog
import com.meta.wearable.dat.camera.types.StreamError
import com.meta.wearable.dat.core.internal.session.DwaCapabilityChannel
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamEventPayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartRequest
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopRequest
import com.meta.wearable.dat.dwa.protos.AddCapabilityRequest
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaEvent
import com.meta.wearable.dat.dwa.protos.DwaRequestBody
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.RemoveCapabilityRequest
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import com.meta.wearable.dat.dwa.protos.SessionEndReason
import java.io.Closeable
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs CAPABILITY_STREAM on a device's shared DWA channel: [start] adds the capability and, once
 * the glasses accept it, asks them to start the stream; the acceptance of that start is reported
 * through [Listener.onStartAccepted], after which the media runs on its own channel. Stream events
 * and a forced shutdown of the session reach the listener; a request the glasses refuse, or that
 * goes unanswered for [RESPONSE_TIMEOUT_MS], is reported as an error.
 *
 * Listener calls run on the channel's delivery thread (on the caller's thread for a failed send)
 * and never under this coordinator's lock.
 */
internal class StreamEventCoordinator(
    private val sharedChannel: DwaCapabilityChannel,
    private val coroutineScope: CoroutineScope,
    private val onChannelReady: (DwaCapabilityChannel) -> Unit,
) {

  interface Listener {
    /** The glasses accepted the stream start; the media can be connected. */
    fun onStartAccepted()

    /** The glasses report the stream started. */
    fun onStarted()

    /** The glasses report the stream stopped. */
    fun onStopped()

    /** A request was refused or failed, or the glasses ended the session. */
    fun onError(message: String, streamError: StreamError)

    /** The coordinator no longer uses its channel. */
    fun onClosed()
  }

  companion object {
    private const val TAG = "DAT:STREAM:StreamEventCoordinator"
    /** Prefix of this coordinator's message ids; responses to other ids are not its own. */
    private const val MESSAGE_ID_PREFIX = "stream-"
    /** The stream capability version this SDK speaks. */
    private const val STREAM_CAPABILITY_VERSION = 1
    /**
     * The timeout is measured from the send of each awaited request, so the add and the start each
     * get their own 10,000 ms window.
     */
    internal const val RESPONSE_TIMEOUT_MS = 10_000L
  }

  /**
   * The listener is read at each callback; while it is null, events are dropped rather than
   * queued, so setting it after start can miss the first callbacks.
   */
  @Volatile var listener: Listener? = null

  /**
   * This counter keeps ids distinct even when two are made in the same millisecond.
   */
  private val messageIdCounter = AtomicLong(0)
  private val lock = Any()
  /**
   * The registration is non-null from start until close, and its presence alone makes a second
   * start return early.
   */
  private var registration: Closeable? = null
  /**
   * These are the ids of the add and start requests still waiting for an answer; each is cleared
   * by its answer or by a channel error, and a timeout job checks them to decide whether it still
   * matters.
   */
  private var addCapabilityMessageId: String? = null
  private var startMessageId: String? = null
  /**
   * These flags record what the glasses hold, so that stopAndClose sends a stop only for a started
   * stream and a remove only for an added capability.
   */
  private var capabilityAdded = false
  private var streamStarted = false
  private var closed = false
  /**
   * At most one timeout is pending at a time; arming a new one cancels the old one.
   */
  private var timeoutJob: Job? = null

  /** Adds the stream capability and starts the stream once it is added. */
  fun start() {
    val messageId =
        synchronized(lock) {
          if (closed || registration != null) return
          registration =
              sharedChannel.registerCallbacks(
                  onResponse = ::handleResponse,
                  onEvent = ::handleEvent,
                  onError = ::handleChannelError,
                  onClosed = ::handleChannelClosed,
              )
          // The add id is stored before the send, so an answer that arrives at once is already
          // recognized as the awaited one.
          generateMessageId().also { addCapabilityMessageId = it }
        }
    // The channel is opened only after the callbacks are registered, and outside the lock.
    sharedChannel.open()
    BLog.i(TAG, "Adding CAPABILITY_STREAM ($messageId)")
    sendRequest(
        DwaRequestBody.newBuilder()
            .setAddCapability(
                AddCapabilityRequest.newBuilder()
                    .setCapability(Capability.CAPABILITY_STREAM)
                    .setVersion(STREAM_CAPABILITY_VERSION))
            .build(),
        messageId,
    )
  }

  /** Stops listening without telling the glasses anything. */
  fun close() {
    val registrationToClose =
        synchronized(lock) {
          if (closed) return
          closed = true
          // Cancelling under the lock means no TIMEOUT is reported after close; a job already past
          // its delay sees closed and stays silent.
          timeoutJob?.cancel()
          timeoutJob = null
          registration.also { registration = null }
        }
    // The registration is closed outside the lock, and onClosed fires once, because only the first
    // close gets past the closed check.
    registrationToClose?.close()
    listener?.onClosed()
  }

  /**
   * With [notifyDevice], asks the glasses to stop a started stream and removes the capability
   * before closing.
   */
  fun stopAndClose(notifyDevice: Boolean) {
    // The flags are read and cleared in one locked step, so two concurrent calls cannot both send
    // the stop and the remove.
    val (wasStarted, wasAdded) =
        synchronized(lock) {
          if (closed) return
          (streamStarted to capabilityAdded).also {
            streamStarted = false
            capabilityAdded = false
          }
        }
    // On a channel that is no longer open both requests are skipped, and the local close still
    // runs.
    if (notifyDevice && sharedChannel.isOpen) {
      if (wasStarted) {
        BLog.i(TAG, "Stopping the DWA stream")
        // The stop and remove ids match neither awaited id, so sendRequest arms no timeout for
        // them, and their answers are only logged, even when refused.
        sendRequest(
            capabilityPayload(
                StreamRequestPayload.newBuilder()
                    .setStreamStop(StreamStopRequest.getDefaultInstance())
                    .build()),
            generateMessageId(),
        )
      }
      if (wasAdded) {
        sendRequest(
            DwaRequestBody.newBuilder()
                .setRemoveCapability(
                    RemoveCapabilityRequest.newBuilder().setCapability(Capability.CAPABILITY_STREAM))
                .build(),
            generateMessageId(),
        )
      }
    }
    close()
  }

  /**
   * An id is built as the prefix, the wall-clock milliseconds and then the counter, for example
   * stream-<millis>-3.
   */
  private fun generateMessageId(): String =
      "$MESSAGE_ID_PREFIX${System.currentTimeMillis()}-${messageIdCounter.incrementAndGet()}"

  /**
   * Stream-specific requests travel as the serialized StreamRequestPayload bytes inside the
   * generic capability payload field.
   */
  private fun capabilityPayload(payload: StreamRequestPayload): DwaRequestBody =
      DwaRequestBody.newBuilder().setCapabilityPayload(payload.toByteString()).build()

  /** Sends a request; one that expects an answer (add, start) is timed out. */
  private fun sendRequest(body: DwaRequestBody, messageId: String) {
    // Whether to arm a timeout is decided from the stored ids, so an id must be stored before it
    // is sent, as start and the add handler both do.
    val awaited = synchronized(lock) { messageId == addCapabilityMessageId || messageId == startMessageId }
    if (awaited) armTimeout(messageId)
    // The timeout is armed before the send, so a send that ends in a channel error still finds the
    // job and cancels it.
    sharedChannel.sendCapabilityRequest(Capability.CAPABILITY_STREAM, body, messageId)
  }

  private fun armTimeout(messageId: String) {
    synchronized(lock) {
      timeoutJob?.cancel()
      timeoutJob =
          coroutineScope.launch {
            // The check after the delay, not the cancel alone, keeps a stale job silent: if its id
            // was answered or replaced, or the coordinator closed, nothing is reported.
            delay(RESPONSE_TIMEOUT_MS)
            val stillWaiting =
                synchronized(lock) {
                  !closed && (messageId == addCapabilityMessageId || messageId == startMessageId)
                }
            if (stillWaiting) {
              BLog.e(TAG, "No answer to $messageId after ${RESPONSE_TIMEOUT_MS}ms")
              // A timeout does not clear the awaited id, so an answer that arrives late is still
              // handled normally afterwards.
              listener?.onError("No answer from the glasses to $messageId", StreamError.TIMEOUT)
            }
          }
    }
  }

  private fun handleResponse(response: DwaApiResponse) {
    val messageId = response.requestMessageId
    // Answers to ids without the prefix are dropped before the lock is taken.
    if (!messageId.startsWith(MESSAGE_ID_PREFIX)) return
    val (isAdd, isStart) =
        synchronized(lock) {
          // An answer that matches a stored id consumes it and cancels the timeout, so a duplicate
          // answer falls through to the logging branch.
          if (closed) return
          val isAdd = messageId == addCapabilityMessageId
          val isStart = messageId == startMessageId
          if (isAdd) addCapabilityMessageId = null
          if (isStart) startMessageId = null
          if (isAdd || isStart) {
            timeoutJob?.cancel()
            timeoutJob = null
          }
          isAdd to isStart
        }

    if (response.status != ResponseStatus.RESPONSE_STATUS_OK) {
      // When the response carries no error detail, the code falls back to ERROR_CODE_UNKNOWN with
      // a generic message.
      val code = if (response.hasError()) response.error.code else ErrorCode.ERROR_CODE_UNKNOWN
      val message = if (response.hasError()) response.error.message else "DWA request failed"
      BLog.w(TAG, "DWA response error for $messageId: $code $message")
      // Only the answers the stream waits for end it; a refused stop or remove is only logged.
      if (isAdd || isStart) {
        // Only PERMISSION_DENIED becomes PERMISSIONS_DENIED; every other refusal code becomes
        // STREAM_ERROR.
        val streamError =
            if (code == ErrorCode.ERROR_CODE_PERMISSION_DENIED) StreamError.PERMISSIONS_DENIED
            else StreamError.STREAM_ERROR
        listener?.onError("$code: $message", streamError)
      }
      return
    }

    when {
      isAdd -> {
        // An OK status is not enough: the answer must also carry an addCapability whose active
        // flag is set.
        if (!response.hasAddCapability() || !response.addCapability.active) {
          listener?.onError("CAPABILITY_STREAM was not activated", StreamError.STREAM_ERROR)
          return
        }
        val startId =
            synchronized(lock) {
              // capabilityAdded and the start id are set together under the lock and before the
              // send, so the start's answer is recognized and stopAndClose will remove the
              // capability.
              capabilityAdded = true
              generateMessageId().also { startMessageId = it }
            }
        // onChannelReady runs after the add succeeds and before the start is sent, with the lock
        // released.
        onChannelReady(sharedChannel)
        BLog.i(TAG, "CAPABILITY_STREAM added, starting the stream ($startId)")
        sendRequest(
            capabilityPayload(
                StreamRequestPayload.newBuilder()
                    .setStreamStart(StreamStartRequest.getDefaultInstance())
                    .build()),
            startId,
        )
      }
      isStart -> {
        // The start counts as accepted only when the payload parses as a StreamResponsePayload
        // whose streamStart.started is true; a missing payload counts as a refusal.
        val started =
            response.hasCapabilityResponsePayload() &&
                StreamResponsePayload.parseFrom(response.capabilityResponsePayload).let {
                  it.hasStreamStart() && it.streamStart.started
                }
        if (!started) {
          listener?.onError("The glasses did not start the stream", StreamError.STREAM_ERROR)
          return
        }
        // streamStarted is set before onStartAccepted, so a stop event handled after this point
        // ends this stream.
        synchronized(lock) { streamStarted = true }
        listener?.onStartAccepted()
      }
      else -> BLog.d(TAG, "DWA response for $messageId")
    }
  }

  private fun handleEvent(event: DwaEvent) {
    if (synchronized(lock) { closed }) return
    when {
      // A forced shutdown is reported whatever its capability field says, and it does not close
      // the coordinator.
      event.hasForcedShutdown() -> {
        val reason = event.forcedShutdown.reason
        BLog.w(TAG, "The glasses ended the session: $reason")
        listener?.onError("Session ended by the glasses: $reason", streamErrorOf(reason))
      }
      // Only CAPABILITY_STREAM events that have a payload are parsed; a payload that fails to
      // parse is logged and dropped.
      event.capability == Capability.CAPABILITY_STREAM && event.hasCapabilityEventPayload() -> {
        val payload =
            try {
              StreamEventPayload.parseFrom(event.capabilityEventPayload)
            } catch (e: Exception) {
              BLog.e(TAG, "Invalid stream event payload", e)
              return
            }
        when {
          // A started event goes to the listener without touching streamStarted; only the start
          // answer sets that flag.
          payload.hasStreamStarted() -> listener?.onStarted()
          payload.hasStreamStopped() -> {
            // Only a stream this coordinator started ends; the stop of an earlier stream on the
            // shared channel can reach a coordinator whose start is not yet accepted.
            val wasStarted = synchronized(lock) { streamStarted.also { streamStarted = false } }
            if (wasStarted) listener?.onStopped()
          }
        }
      }
    }
  }

  /**
   * A critical thermal state becomes THERMAL_HOT, emergency and shutdown both become
   * THERMAL_EMERGENCY, and any reason not listed becomes STREAM_ERROR.
   */
  private fun streamErrorOf(reason: SessionEndReason): StreamError =
      when (reason) {
        SessionEndReason.SESSION_END_REASON_THERMAL_CRITICAL -> StreamError.THERMAL_HOT
        SessionEndReason.SESSION_END_REASON_THERMAL_EMERGENCY,
        SessionEndReason.SESSION_END_REASON_THERMAL_SHUTDOWN -> StreamError.THERMAL_EMERGENCY
        SessionEndReason.SESSION_END_REASON_PEAK_POWER_CRITICAL -> StreamError.PEAK_POWER_LIMIT
        SessionEndReason.SESSION_END_REASON_BATTERY_LOW -> StreamError.BATTERY_LOW
        else -> StreamError.STREAM_ERROR
      }

  private fun handleChannelError(error: Exception) {
    // Both awaited ids and the timeout are cleared together, so a later answer to the failed
    // request is treated as unknown and no TIMEOUT follows the error.
    val waiting =
        synchronized(lock) {
          (!closed && (addCapabilityMessageId != null || startMessageId != null)).also {
            // The awaited request failed, so its answer is no longer waited for.
            if (it) {
              addCapabilityMessageId = null
              startMessageId = null
              timeoutJob?.cancel()
              timeoutJob = null
            }
          }
        }
    BLog.e(TAG, "DWA channel error: ${error.message}")
    // Errors while nothing is awaited do not end the stream; the media channel reports its own.
    if (waiting) listener?.onError("DWA channel error: ${error.message}", StreamError.STREAM_ERROR)
  }

  private fun handleChannelClosed() {
    // When the channel closes underneath, the same local close runs, so the listener gets onClosed
    // once and nothing is sent to the glasses.
    if (synchronized(lock) { closed }) return
    BLog.i(TAG, "DWA channel closed")
    close()
  }
}
