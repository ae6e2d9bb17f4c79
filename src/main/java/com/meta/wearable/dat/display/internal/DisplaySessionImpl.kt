package com.meta.wearable.dat.display.internal

import android.content.Context
import com.facebook.debug.log.BLog
import com.google.protobuf.ByteString
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKDisplayEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKDisplayEventType
import com.meta.wearable.dat.core.internal.session.DwaCapabilityChannel
import com.meta.wearable.dat.core.selectors.DeviceSelector
import com.meta.wearable.dat.core.types.DatError
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.display.internal.types.DisplayEvent
import com.meta.wearable.dat.display.internal.types.VideoPlaybackEvent
import com.meta.wearable.dat.display.internal.types.VideoPlaybackEventType
import com.meta.wearable.dat.display.internal.types.VideoStreamAck
import com.meta.wearable.dat.display.internal.view.displayContent
import com.meta.wearable.dat.display.internal.view.displayEventHandlers
import com.meta.wearable.dat.display.internal.view.toVideoPlaybackEvent
import com.meta.wearable.dat.display.internal.view.toVideoStreamAck
import com.meta.wearable.dat.display.internal.view.toProto
import com.meta.wearable.dat.display.internal.view.toDisplayableObject
import com.meta.wearable.dat.display.types.DisplayError
import com.meta.wearable.dat.display.types.DisplayState
import com.meta.wearable.dat.display.types.VideoCodec
import com.meta.wearable.dat.display.types.VideoPlayerError
import com.meta.wearable.dat.display.views.ContentScope
import com.meta.wearable.dat.display.views.DisplayComponent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoDataChunk
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoStreamAckStatus
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoStreamStartRequest
import com.meta.wearable.sdk.concurrency.coroutines.WearableDispatchers
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * Holds one display capability link to whichever device the active-device stream reports. The
 * state runs STOPPED, then STARTING, then STARTED, passes through STOPPING in stop(), and ends at
 * CLOSED. Each pending device reply is a single continuation field that coordinator callbacks
 * resume, so only one wait of each kind can be outstanding.
 */
internal class DisplaySessionImpl(
    private val context: Context,
    private val deviceSelector: DeviceSelector? = null,
    private val dispatcher: CoroutineDispatcher = WearableDispatchers.io(),
    private val activeDeviceStream: Flow<DeviceIdentifier>? = null,
    coordinatorFactory: ((DwaCapabilityChannel) -> DisplayEventCoordinator)? = null,
    // Optional coroutine scope for testing - when provided, skips creating real scope on start()
    initialScope: CoroutineScope? = null,
    // Optional session identifier. When null a new id is generated each start().
    private val sessionId: String? = null,
) : DisplaySession {

  private companion object {
    private const val TAG = "DAT:DISPLAY:DisplaySession"
    // Max chunk size of a video data chunk
    private const val DEFAULT_CHUNK_SIZE = 15000
    // Number of chunks that may be in flight before waiting for credit
    private const val DEFAULT_WINDOW_SIZE = 4
    // Timeouts for stream operations
    private const val STREAM_ACK_TIMEOUT_MS = 10000L
    /**
     * This limit applies to each credit wait separately, not to the whole upload.
     */
    private const val STREAM_CREDIT_TIMEOUT_MS = 30000L
    private const val DISPLAY_RESPONSE_TIMEOUT_MS = 5000L
    // Telemetry video source types
    private const val VIDEO_SOURCE_URL = "URL"
    private const val VIDEO_SOURCE_STREAM = "STREAM"
  }

  private val _state = MutableStateFlow(DisplayState.STOPPED)
  override val state: StateFlow<DisplayState> = _state.asStateFlow()

  /**
   * tryEmit never suspends. Events go unseen when nobody collects, and are dropped when a slow
   * collector fills the 16 slots.
   */
  private val _displayEvents = MutableSharedFlow<DisplayEvent>(extraBufferCapacity = 16)
  override val displayEvents: SharedFlow<DisplayEvent> = _displayEvents.asSharedFlow()
  /**
   * The map is always replaced as a whole, never mutated. It is keyed by click identifier.
   */
  private var displayEventsCallbacks = mapOf<String, (DisplayEvent) -> Unit>()

  private var activeDevice: LinkedDevice? = null
  private var activeDeviceIdentifier: DeviceIdentifier? = null

  /**
   * start() regenerates this id, so each start cycle gets its own telemetry id unless sessionId is
   * fixed.
   */
  @Volatile private var displaySessionId: String = sessionId ?: UUID.randomUUID().toString()
  @Volatile private var sessionStartTimeMs: Long = 0L

  private var coordinator: DisplayEventCoordinator? = null

  // Continuations for pending operations
  internal var handshakeContinuation:
      CancellableContinuation<DatResult<Boolean, DatError>>? = null
  internal var creditContinuation: CancellableContinuation<DatResult<Boolean, DatError>>? = null
  internal var displayResponseContinuation: CancellableContinuation<DisplayContentResponse>? = null
  internal var expectedDisplayResponseMessageID: String? = null

  // Credit-based flow control state
  internal var chunksSent: Long = 0
  /**
   * In-flight chunks are chunksSent minus acksReceived. Both are reset for each upload.
   */
  internal var acksReceived: Long = 0
  internal var windowSize: Int = DEFAULT_WINDOW_SIZE

  private val _videoPlaybackEvents = MutableSharedFlow<VideoPlaybackEvent>(extraBufferCapacity = 16)
  override val videoPlaybackEvents: SharedFlow<VideoPlaybackEvent> =
      _videoPlaybackEvents.asSharedFlow()

  // Expose video stream acknowledgment flow
  private val _videoStreamAcks = MutableSharedFlow<VideoStreamAck>(extraBufferCapacity = 16)
  override val videoStreamAcks: SharedFlow<VideoStreamAck> = _videoStreamAcks.asSharedFlow()

  // Expose video stream upload progress flow
  internal val _videoStreamProgress = MutableSharedFlow<Long>(extraBufferCapacity = 16)
  override val videoStreamProgress: SharedFlow<Long> = _videoStreamProgress.asSharedFlow()

  // Flag to track if streaming is in progress
  internal var isStreamingData = false

  // Track the source type of the last video for telemetry events (URL/STREAM)
  @Volatile private var lastVideoSourceType: String = VIDEO_SOURCE_URL

  /**
   * The default factory dereferences coroutineScope. It is only reached from connectActiveDevice,
   * which runs in the device collector that start() launches after the scope is set.
   */
  private val coordinatorFactory: (DwaCapabilityChannel) -> DisplayEventCoordinator =
      coordinatorFactory
          ?: { sharedChannel ->
            DisplayEventCoordinator(sharedChannel, coroutineScope!!)
          }

  // Coroutine scope for this session - can be set directly for testing or created internally
  internal var coroutineScope: CoroutineScope? = initialScope

  // Lock for thread safety when checking/setting coroutineScope
  private val lock = Any()

  /**
   * Only a STOPPED session may start. It fails with IllegalStateException if neither
   * deviceSelector nor activeDeviceStream was given.
   */
  internal fun start(): DatResult<Unit, DisplayError> {
    // Check if already started or in wrong state
    val currentState = _state.value
    if (currentState != DisplayState.STOPPED) {
      BLog.w(TAG, "start() called in unexpected state: $currentState")
      return DatResult.failure(DisplayError.INVALID_SESSION_STATE)
    }

    // Generate or reuse session id for this start cycle
    displaySessionId = sessionId ?: UUID.randomUUID().toString()
    // This is reset so that a close() before AddCapability is accepted logs no duration.
    sessionStartTimeMs = 0L

    logDisplayEvent(WearablesSDKDisplayEventType.DISPLAY_START_STARTED)
    BLog.d(TAG, "Starting display session")

    // Create or use actual device stream
    val actualDeviceStream =
        activeDeviceStream ?: deviceSelector?.activeDeviceFlow()
            ?: error("Either deviceSelector or activeDeviceStream must be provided")

    // Launch collection of device changes using synchronized block for thread safety
    val scope =
        synchronized(lock) {
          // This reuses an injected scope or creates one. The assignment happens under the lock so
          // two callers cannot each install a scope.
          coroutineScope ?: CoroutineScope(dispatcher).also { coroutineScope = it }
        }
    actualDeviceStream.onEach { deviceUpdated(it) }.launchIn(scope)

    return DatResult.success(Unit)
  }

  override fun close() {
    BLog.d(TAG, "close() called - current state: ${_state.value}")

    // Log duration telemetry only if session was successfully started
    if (sessionStartTimeMs > 0L && _state.value != DisplayState.STOPPED) {
      val durationSeconds = ((System.currentTimeMillis() - sessionStartTimeMs) / 1000).toInt()
      logDisplayEvent(WearablesSDKDisplayEventType.DISPLAY_DURATION, durationSeconds = durationSeconds)
    }
    sessionStartTimeMs = 0L

    // stop() ends in STOPPED through disconnectActiveDevice, and CLOSED is set afterwards so it is
    // the final state. start() refuses anything but STOPPED, so a closed session cannot be
    // restarted.
    stop()
    _state.value = DisplayState.CLOSED
    BLog.d(TAG, "DisplaySession closed successfully")
  }

  /**
   * The scope is cancelled before disconnecting so the device collector cannot reconnect during
   * teardown.
   */
  internal fun stop() {
    BLog.d(TAG, "Stopping display session")
    logDisplayEvent(WearablesSDKDisplayEventType.DISPLAY_STOP_STARTED)
    _state.value = DisplayState.STOPPING
    coroutineScope?.cancel()
    coroutineScope = null
    disconnectActiveDevice()
  }

  /**
   * disconnectActiveDevice sets STOPPED just before this call, so a device change passes the
   * check. A null activeDevice means the id was not a linked device.
   */
  private fun connectActiveDevice() {
    if ((_state.value != DisplayState.STOPPED && _state.value != DisplayState.STARTING) ||
        activeDevice == null) {
      return
    }

    val targetDeviceIdentifier = activeDeviceIdentifier
    if (targetDeviceIdentifier == null) {
      BLog.w(TAG, "Cannot connect display - active device identifier is missing")
      _state.value = DisplayState.STOPPED
      return
    }

    // Without a channel the session stays STOPPED until the active device changes again.
    val sharedChannel = Wearables.sessionManager.getOrCreateDwaChannel(targetDeviceIdentifier)
    if (sharedChannel == null) {
      BLog.w(TAG, "Cannot connect display - shared DWA channel unavailable for $targetDeviceIdentifier")
      _state.value = DisplayState.STOPPED
      return
    }

    // STARTING lasts until the AddCapability response; only acceptance sets STARTED.
    _state.value = DisplayState.STARTING

    // Create and configure the coordinator, then keep it once connected
    val newCoordinator = coordinatorFactory(sharedChannel)

    newCoordinator.apply {
      // Every event goes to the flow, but only click events are routed to a callback by
      // identifier.
      setDisplayEventCallback { event ->
        _displayEvents.tryEmit(event)
        if (event is DisplayEvent.ClickEvent) {
          displayEventsCallbacks[event.identifier]?.invoke(event)
        }
      }

      setVideoEventCallback { videoEvent ->
        BLog.d(TAG, "Received video playback event: type=${videoEvent.type}")
        val event = videoEvent.toVideoPlaybackEvent()
        _videoPlaybackEvents.tryEmit(event)

        // Log video playback lifecycle telemetry
        when (event.type) {
          VideoPlaybackEventType.STARTED ->
              logDisplayEvent(
                  WearablesSDKDisplayEventType.VIDEO_PLAYBACK_STARTED,
                  videoSourceType = lastVideoSourceType,
              )
          VideoPlaybackEventType.ENDED ->
              logDisplayEvent(
                  WearablesSDKDisplayEventType.VIDEO_PLAYBACK_ENDED,
                  videoSourceType = lastVideoSourceType,
              )
          VideoPlaybackEventType.STOPPED ->
              logDisplayEvent(
                  WearablesSDKDisplayEventType.VIDEO_PLAYBACK_STOPPED,
                  videoSourceType = lastVideoSourceType,
              )
          VideoPlaybackEventType.ERROR ->
              logDisplayError(
                  eventType = WearablesSDKDisplayEventType.VIDEO_ERROR,
                  errorName = "VIDEO_PLAYBACK_ERROR",
                  errorDescription = "Video playback error reported by device",
              )
          else -> {}
        }
      }

      setVideoStreamAckCallback { ack -> handleVideoStreamAck(ack) }

      setDisplayContentResponseCallback { response, messageID ->
        handleDisplayContentResponse(response, messageID)
      }

      setAddCapabilityResponseCallback { success ->
        if (success) {
          BLog.i(TAG, "AddCapability accepted by device")
          markSessionStarted()
        } else {
          BLog.w(TAG, "AddCapability denied by device")
          _state.value = DisplayState.STOPPED
          logDisplayError(
              eventType = WearablesSDKDisplayEventType.DISPLAY_ERROR,
              errorName = "ADD_CAPABILITY_DENIED",
              errorDescription = "AddCapability denied by device",
          )
        }
      }

      setChannelErrorCallback { error ->
        BLog.e(TAG, "Display channel error: ${error.message}")
        logDisplayError(
            eventType = WearablesSDKDisplayEventType.DISPLAY_ERROR,
            errorName = "CHANNEL_ERROR",
            errorDescription = error.message,
        )
        // Channel error and channel close both end in STOPPED with the coordinator still assigned.
        // Sends then fail with INVALID_SESSION_STATE.
        handleChannelDisconnected()
      }

      setChannelClosedCallback { handleChannelDisconnected() }

      connect()
    }
    // All callbacks are registered before connect(), so no early response arrives unhandled. The
    // coordinator becomes visible to senders only after that.
    coordinator = newCoordinator
  }

  /**
   * DISPLAY_STOP_COMPLETED is logged before activeDeviceIdentifier is cleared, so the event still
   * carries the device id and metadata.
   */
  internal fun disconnectActiveDevice() {
    coordinator?.terminate()
    coordinator = null
    logDisplayEvent(WearablesSDKDisplayEventType.DISPLAY_STOP_COMPLETED)
    activeDeviceIdentifier = null
    activeDevice = null
    _state.value = DisplayState.STOPPED
  }

  /**
   * The same id again does nothing. A null id only disconnects.
   */
  internal fun deviceUpdated(newActiveDevice: DeviceIdentifier?) {
    BLog.d(
        TAG,
        "Device selector updated from $activeDeviceIdentifier to $newActiveDevice",
    )
    if (activeDeviceIdentifier != newActiveDevice) {
      // The active device has changed: disconnect and link to the new active device
      disconnectActiveDevice()
      activeDevice = newActiveDevice?.let { id -> Wearables.deviceManager.getLinkedDevice(id) }
      // When the id is not a linked device, the identifier stays null. A later emission of the
      // same id then counts as a change and the link is retried.
      activeDeviceIdentifier = if (activeDevice == null) null else newActiveDevice
      if (newActiveDevice != null) {
        connectActiveDevice()
      }
    }
  }

  /**
   * Handle channel disconnection (channel error or channel closed). Immediately resumes any
   * pending continuations with failure to prevent hanging operations.
   */
  private fun handleChannelDisconnected() {
    // Each field is cleared before its resume. A caller that is resumed and starts a new wait
    // registers into an empty slot and is not wiped here.
    BLog.d(TAG, "Channel disconnected, resuming pending continuations with error")

    // Reset streaming state
    isStreamingData = false

    // Fail any pending display response continuation
    displayResponseContinuation?.let { continuation ->
      if (continuation.isActive) {
        displayResponseContinuation = null
        expectedDisplayResponseMessageID = null
        continuation.resume(DisplayContentResponse.Error("Device disconnected"))
      }
    }

    // Fail any pending handshake continuation
    handshakeContinuation?.let { continuation ->
      if (continuation.isActive) {
        handshakeContinuation = null
        continuation.resume(DatResult.failure(DisplayError.DEVICE_DISCONNECTED))
      }
    }

    // Fail any pending credit continuation
    creditContinuation?.let { continuation ->
      if (continuation.isActive) {
        creditContinuation = null
        continuation.resume(DatResult.failure(DisplayError.DEVICE_DISCONNECTED))
      }
    }

    // Update state to stopped
    _state.value = DisplayState.STOPPED
  }

  /**
   * Handle display content response from device. Completes the pending display request. Uses
   * messageID to filter stale responses from superseded requests.
   */
  private fun handleDisplayContentResponse(response: DisplayContentResponse, messageID: String) {
    val continuation = displayResponseContinuation
    if (continuation == null || !continuation.isActive) {
      BLog.d(TAG, "No pending display response continuation, ignoring response")
      return
    }

    // Filter stale responses by messageID when it's present. A response without a messageID is
    // accepted as the one being awaited.
    if (messageID.isNotEmpty()) {
      val expectedIDSnapshot = expectedDisplayResponseMessageID
      // A null expected id, or an empty messageID, is accepted as the awaited response.
      if (expectedIDSnapshot != null && expectedIDSnapshot != messageID) {
        BLog.d(
            TAG,
            "Stale display response (expected=$expectedIDSnapshot, got=$messageID), ignoring")
        return
      }
    }

    displayResponseContinuation = null
    expectedDisplayResponseMessageID = null
    continuation.resume(response)
  }

  /**
   * Reset all streaming state to start fresh for a new stream. Called at the beginning of
   * sendVideoStream to ensure clean state and support multiple streams.
   */
  private fun resetStreamState() {
    // Old continuations are dropped, not resumed. Any earlier waiter depends on its own timeout.
    chunksSent = 0
    acksReceived = 0
    windowSize = DEFAULT_WINDOW_SIZE
    handshakeContinuation = null
    creditContinuation = null
  }

  /**
   * Centralized method to handle VideoStreamAck from device. Routes acks to either handshake or
   * credit waiting states.
   */
  private fun handleVideoStreamAck(ack: com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoStreamAck) {
    // Emit to shared flow for all collectors (public API)
    _videoStreamAcks.tryEmit(ack.toVideoStreamAck())

    // Try to resume handshake continuation if waiting
    handshakeContinuation?.let { continuation ->
      if (continuation.isActive) {
        handshakeContinuation = null

        when (ack.status) {
          VideoStreamAckStatus.VIDEO_STREAM_ACK_STATUS_READY -> {
            continuation.resume(DatResult.success(true))
          }
          else -> {
            BLog.e(TAG, "Stream rejected: status=${ack.status}, error=${ack.errorMessage}")
            continuation.resume(DatResult.failure(VideoPlayerError.STREAM_REJECTED))
          }
        }
        // Return here so the handshake ack is not also counted in acksReceived. The first ack
        // after a start request only opens the stream.
        return
      }
    }

    // Not a handshake ACK: count it as a credit ACK for the ongoing data transfer
    acksReceived++

    creditContinuation?.let { continuation ->
      if (continuation.isActive) {
        // Every ack that is not a handshake raises acksReceived before its status is checked,
        // including BUFFER_FULL and error statuses. Each one therefore lets one more chunk through
        // the window.
        creditContinuation = null

        when (ack.status) {
          VideoStreamAckStatus.VIDEO_STREAM_ACK_STATUS_READY ->
              continuation.resume(DatResult.success(true))
          // Putting the continuation back keeps the sender suspended until the next ack or the
          // credit timeout.
          VideoStreamAckStatus.VIDEO_STREAM_ACK_STATUS_BUFFER_FULL ->
              // Device window buffer is full - keep waiting by re-registering
              creditContinuation = continuation
          else -> {
            // Log all other types of errors
            BLog.e(TAG, "Stream error during data transfer: status=${ack.status}")
            continuation.resume(DatResult.failure(VideoPlayerError.STREAM_REJECTED))
          }
        }
      }
    }
  }

  override suspend fun displayView(
      durationMs: Int,
      block: ContentScope.() -> Unit,
  ): DatResult<Boolean, DisplayError> {
    val view = displayContent(block)
    return sendDisplayRequest(view, durationMs)
  }

  override suspend fun displayViewComponent(
      component: DisplayComponent,
      durationMs: Int,
  ): DatResult<Boolean, DisplayError> {
    return sendDisplayRequest(component, durationMs)
  }

  /** Shared logic for sendDisplayRequest() and clearDisplay(). Waits for device response. */
  private suspend fun sendDisplayOperation(
      prepareRequest: () -> Map<String, (DisplayEvent) -> Unit>,
      sendRequest: (DisplayEventCoordinator) -> String?,
  ): DatResult<Boolean, DisplayError> {
    // A missing coordinator is checked first, so it reports DEVICE_DISCONNECTED whatever the
    // state.
    val activeCoordinator =
        this.coordinator ?: return DatResult.failure(DisplayError.DEVICE_DISCONNECTED)
    if (_state.value != DisplayState.STARTED) return DatResult.failure(DisplayError.INVALID_SESSION_STATE)

    // This stays null until prepareRequest has returned, so the catch only restores the map if it
    // was actually replaced.
    var prevClicks: Map<String, (DisplayEvent) -> Unit>? = null
    try {
      val clicks = prepareRequest()
      // Set active callbacks so the coordinator can route clicks before the response arrives
      prevClicks = displayEventsCallbacks
      // Old and new callbacks are merged, so clicks on the content still shown keep working while
      // the request is in flight. On a duplicate key the new callback wins.
      displayEventsCallbacks = prevClicks + clicks

      logDisplayEvent(WearablesSDKDisplayEventType.DISPLAY_VIEW_START)

      BLog.d(TAG, "Sending display request")
      val messageID = sendRequest(activeCoordinator)
      // A null messageID means the request was not sent, so the old callbacks are restored.
      if (messageID == null) {
        displayEventsCallbacks = prevClicks
        return DatResult.failure(DisplayError.DEVICE_DISCONNECTED)
      }

      // Wait for DisplayContentResponse from the device before returning
      val response = waitForDisplayResponse(messageID, DISPLAY_RESPONSE_TIMEOUT_MS)

      // A timeout or disconnect arrives here as an Error response, so it is reported as
      // RENDERING_FAILED.
      return when (response) {
        is DisplayContentResponse.Success -> {
          // Only the callbacks of the content now shown stay registered
          displayEventsCallbacks = clicks
          logDisplayEvent(WearablesSDKDisplayEventType.DISPLAY_VIEW_END)
          DatResult.success(true)
        }
        is DisplayContentResponse.Error -> {
          // Remove fresh display callbacks on device error
          displayEventsCallbacks = prevClicks
          BLog.w(TAG, "Display request error: ${response.message}")
          logDisplayError(
              eventType = WearablesSDKDisplayEventType.DISPLAY_ERROR,
              errorName = "DISPLAY_REQUEST_FAILED",
              errorDescription = response.message,
          )
          DatResult.failure(DisplayError.RENDERING_FAILED)
        }
      }
    } catch (e: Exception) {
      // Revert the display callbacks if they were already replaced
      prevClicks?.let { displayEventsCallbacks = it }
      BLog.e(TAG, "Failed to send display request", e)
      logDisplayError(eventType = WearablesSDKDisplayEventType.DISPLAY_ERROR, "SEND_DISPLAY_REQUEST_FAILED", throwable = e)
      return DatResult.failure(DisplayError.UNEXPECTED_ERROR)
    }
  }

  override suspend fun sendDisplayRequest(
      component: DisplayComponent,
      durationMs: Int,
  ): DatResult<Boolean, DisplayError> {
    // Each click callback is registered through a wrapper that passes the event on.
    return sendDisplayOperation(
        prepareRequest = {
          component.displayEventHandlers.mapValues { (_, callback) ->
            { event: DisplayEvent -> callback(event) }
          }
        },
        sendRequest = { activeCoordinator ->
          activeCoordinator.sendDisplayRequest(component.toDisplayableObject(), durationMs)
        },
    )
  }

  /**
   * After a successful clear the callback map is empty, so no earlier click callback fires again.
   */
  override suspend fun clearDisplay(): DatResult<Boolean, DisplayError> {
    // Clearing the display drops all registered click callbacks
    return sendDisplayOperation(
        prepareRequest = { emptyMap() },
        sendRequest = { activeCoordinator -> activeCoordinator.sendDisplayClearRequest() },
    )
  }

  /**
   * Send video data chunks via live stream. Collects chunks from the Flow and sends them
   * individually with credit-based flow control, followed by an empty final chunk.
   */
  override suspend fun sendVideoStream(
      chunks: Flow<ByteArray>,
      codec: VideoCodec,
  ): DatResult<Boolean, DatError> {
    val activeCoordinator =
        this.coordinator ?: return DatResult.failure(DisplayError.DEVICE_DISCONNECTED)

    if (_state.value != DisplayState.STARTED) {
      return DatResult.failure(DisplayError.INVALID_SESSION_STATE)
    }

      try {
        // Reset state from any previous stream to ensure clean slate
        resetStreamState()

        // Set streaming flag while the stream is in progress
        isStreamingData = true

        // Track source type for telemetry (STREAM - chunks from camera/app)
        lastVideoSourceType = VIDEO_SOURCE_STREAM
        logDisplayEvent(
            WearablesSDKDisplayEventType.VIDEO_UPLOAD_START,
            videoSourceType = VIDEO_SOURCE_STREAM,
            videoCodec = codec.name,
        )

        // Send the start request and wait until the device acknowledges readiness
        activeCoordinator.sendVideoStreamStart(
            VideoStreamStartRequest.newBuilder()
                .setCodec(codec.toProto())
                .build(),
        )

        BLog.d(TAG, "Sent live video stream start request, waiting for ack")

        // Wait for VideoStreamAck from the device
        val handshakeResult = waitForStreamAck(STREAM_ACK_TIMEOUT_MS)
        // Handshake failure covers both rejection and timeout. No chunk is sent in either case.
        if (handshakeResult.isFailure) {
          isStreamingData = false
          return handshakeResult
        }

        // Collect chunks from the Flow and send them immediately
        var totalBytesSent = 0L
        // Data chunks are numbered from 0, and the end marker takes the next number.
        var sequenceNumber = 0
        var streamError: DatResult<Boolean, DatError>? = null

    // Collection keeps draining the flow after a failure or a stop and skips each chunk, so the
    // producer is never cancelled from here.
    chunks.collect { chunk ->
      // Skip remaining chunks once the stream failed or stopVideoStream cleared the flag
      if (streamError != null || !isStreamingData) return@collect

      // Wait if we've sent too much without receiving credits from the device
      val inFlight = chunksSent - acksReceived
      // At most windowSize unacknowledged chunks are sent. With the default of 4, chunks 0–3 go
      // out at once and chunk 4 waits until one ack arrives.
      if (inFlight >= windowSize) {
        val creditResult = waitForCredit(STREAM_CREDIT_TIMEOUT_MS)
        if (creditResult.isFailure) {
          streamError = creditResult
          return@collect
        }
      }

      // The offset is the number of bytes sent before this chunk. For chunks of 1000 and 500 bytes
      // the offsets are 0 and 1000, and the final marker gets 1500.
      val request =
          VideoDataChunk.newBuilder()
              .setOffset(totalBytesSent)
              .setData(ByteString.copyFrom(chunk))
              .setIsLast(false)
              .setSequenceNumber(sequenceNumber)
              .build()

      activeCoordinator.sendVideoDataChunk(request)

      chunksSent++
      totalBytesSent += chunk.size
      sequenceNumber++

      // Emit upload progress for this chunk
      _videoStreamProgress.tryEmit(totalBytesSent)
    }

        // Like the ByteArray upload, a stop returns success without the chunk marked isLast.
        val stopped = !isStreamingData
        isStreamingData = false

        // Check if we exited due to error
        streamError?.let { return it }
        if (stopped) return DatResult.success(true)

        // Send a final empty chunk with isLast=true to signal end of stream
        val finalRequest =
            VideoDataChunk.newBuilder()
                .setOffset(totalBytesSent)
                .setData(ByteString.EMPTY) // Empty data as final marker
                .setIsLast(true)
                .setSequenceNumber(sequenceNumber)
                .build()

        // The end marker is sent even when the flow emitted nothing. In that case it carries
        // offset 0 and sequence 0, and the log reads "1 chunks (0 data + 1 final)". After a stream
        // error or a stop, neither the marker nor VIDEO_UPLOAD_END is sent.
        activeCoordinator.sendVideoDataChunk(finalRequest)
        logDisplayEvent(
            WearablesSDKDisplayEventType.VIDEO_UPLOAD_END,
            videoSourceType = VIDEO_SOURCE_STREAM,
            videoCodec = codec.name,
        )

        BLog.d(
            TAG,
            "Live video stream completed: sent ${sequenceNumber + 1} chunks ($sequenceNumber data + 1 final)")
        return DatResult.success(true)
      } catch (e: Exception) {
        isStreamingData = false
        BLog.e(TAG, "Failed to send live video stream", e)
        logDisplayError(
            eventType = WearablesSDKDisplayEventType.VIDEO_ERROR,
            errorName = "SEND_LIVE_VIDEO_STREAM_FAILED",
            throwable = e,
        )
        return DatResult.failure(VideoPlayerError.UNEXPECTED_ERROR)
    }
  }

  /**
   * Send video stream to be played on the device. Waits for ACK from the device, then transfers
   * video data in chunks with credit-based flow control.
   */
  override suspend fun sendVideoStream(
      videoData: ByteArray,
      codec: VideoCodec,
  ): DatResult<Boolean, DatError> {
    val activeCoordinator =
        this.coordinator ?: return DatResult.failure(DisplayError.DEVICE_DISCONNECTED)

    if (_state.value != DisplayState.STARTED) {
      return DatResult.failure(DisplayError.INVALID_SESSION_STATE)
    }

    try {
      resetStreamState()
      isStreamingData = true

      val codecStr = codec.name
      lastVideoSourceType = VIDEO_SOURCE_STREAM
      logDisplayEvent(
          WearablesSDKDisplayEventType.VIDEO_UPLOAD_START,
          videoSourceType = VIDEO_SOURCE_STREAM,
          videoCodec = codecStr,
          payloadSizeBytes = videoData.size,
      )

      // Send the video stream start request
      activeCoordinator.sendVideoStreamStart(
          VideoStreamStartRequest.newBuilder()
              .setCodec(codec.toProto())
              .build(),
      )

      BLog.d(TAG, "Sent video stream start request, waiting for ack")

      // Wait for VideoStreamAck
      val handshakeResult = waitForStreamAck(STREAM_ACK_TIMEOUT_MS)
      if (handshakeResult.isFailure) {
        isStreamingData = false
        return handshakeResult
      }

      // Send the video data in chunks, waiting for credit whenever a full window is in flight
      val videoStreamStartTime = System.currentTimeMillis()
      var offset = 0
      var sequenceNumber = 0

      // When stopVideoStream clears the flag, the loop exits and the method returns success
      // without sending a chunk marked isLast.
      while (offset < videoData.size && isStreamingData) {
        // Wait if we've sent a full window without receiving an ACK (device buffer full)
        val inFlight = chunksSent - acksReceived
        if (inFlight >= windowSize) {
          val creditResult = waitForCredit(STREAM_CREDIT_TIMEOUT_MS)
          if (creditResult.isFailure) {
            isStreamingData = false
            return creditResult
          }
        }

        // This splits the data into chunks of at most 15000 bytes. For example, 40000 bytes become
        // 15000, 15000 and 10000 at offsets 0, 15000 and 30000, and only the third has isLast set.
        // Empty data sends no chunk and still returns success.
        val chunkEnd = minOf(offset + DEFAULT_CHUNK_SIZE, videoData.size)
        val chunk = videoData.copyOfRange(offset, chunkEnd)
        val isLastChunk = chunkEnd >= videoData.size

        val request =
            VideoDataChunk.newBuilder()
                .setOffset(offset.toLong())
                .setData(ByteString.copyFrom(chunk))
                .setIsLast(isLastChunk)
                .setSequenceNumber(sequenceNumber)
                .build()

        activeCoordinator.sendVideoDataChunk(request)

        chunksSent++

        offset = chunkEnd
        sequenceNumber++

        // Emit upload progress for this chunk
        _videoStreamProgress.tryEmit(offset.toLong())
      }

      isStreamingData = false

      // This measures from the end of the handshake to the hand-off of the last chunk, not
      // playback on the device.
      val videoTransferDurationMs = (System.currentTimeMillis() - videoStreamStartTime).toInt()
      logDisplayEvent(
          WearablesSDKDisplayEventType.VIDEO_UPLOAD_END,
          videoSourceType = VIDEO_SOURCE_STREAM,
          videoCodec = codecStr,
          videoTransferDurationMs = videoTransferDurationMs,
      )

      // Here sequenceNumber equals the number of chunks sent, the last one included.
      BLog.d(TAG, "Video stream completed: sent $sequenceNumber chunks")
      return DatResult.success(true)
    } catch (e: Exception) {
      isStreamingData = false
      BLog.e(TAG, "Failed to send video stream", e)
      logDisplayError(
          eventType = WearablesSDKDisplayEventType.VIDEO_ERROR,
          errorName = "SEND_VIDEO_STREAM_FAILED",
          throwable = e,
      )
      return DatResult.failure(VideoPlayerError.UNEXPECTED_ERROR)
    }
  }

  /** Stop video stream upload. Interrupts any ongoing video stream upload. */
  override fun stopVideoStream() {
    BLog.d(TAG, "Stopping video stream")
    isStreamingData = false
    // Both uploads read the flag and stop sending chunks. The stop message is sent only while a
    // coordinator exists.
    coordinator?.sendVideoStop()
  }

  /** Send video URL to be played on the device. */
  override suspend fun sendVideoView(url: String): DatResult<Boolean, DatError> {
    val activeCoordinator =
        this.coordinator ?: return DatResult.failure(DisplayError.DEVICE_DISCONNECTED)

    if (_state.value != DisplayState.STARTED) {
      return DatResult.failure(DisplayError.INVALID_SESSION_STATE)
    }

    try {
      // Track source type for telemetry (URL)
      lastVideoSourceType = VIDEO_SOURCE_URL
      logDisplayEvent(WearablesSDKDisplayEventType.VIDEO_UPLOAD_START, videoSourceType = VIDEO_SOURCE_URL)

      BLog.d(TAG, "Sending video view: $url")
      activeCoordinator.sendVideoView(url)
      logDisplayEvent(WearablesSDKDisplayEventType.VIDEO_UPLOAD_END, videoSourceType = VIDEO_SOURCE_URL)
      return DatResult.success(true)
    } catch (e: Exception) {
      BLog.e(TAG, "Failed to send video view", e)
      logDisplayError(
          eventType = WearablesSDKDisplayEventType.VIDEO_ERROR,
          errorName = "SEND_VIDEO_VIEW_FAILED",
          throwable = e,
      )
      return DatResult.failure(VideoPlayerError.UNEXPECTED_ERROR)
    }
  }

  // Helper methods

  private fun logDisplayEvent(
      eventType: WearablesSDKDisplayEventType,
      videoSourceType: String? = null,
      videoCodec: String? = null,
      payloadSizeBytes: Int? = null,
      videoTransferDurationMs: Int? = null,
      durationSeconds: Int? = null,
      errorName: String? = null,
      errorDescription: String? = null,
      errorType: String? = null,
      errorInternalError: String? = null,
  ) {

    // Device metadata is looked up for every event. Without an active device, the device fields
    // are left null.
    val device =
        activeDeviceIdentifier?.let { deviceId ->
          Wearables.deviceManager.getDeviceMetadata(deviceId)
        }

    val sdkEvent =
        WearablesSDKDisplayEvent(Analytics)
            .setEventType(eventType)
            .setDisplaySessionId(displaySessionId)
            .setDeviceIdentifier(activeDeviceIdentifier?.toString())
            .setDeviceSocBuildVersion(device?.firmwareInfo)
            .apply {
              device?.deviceType?.description?.let { setDeviceType(it) }
              videoSourceType?.let { setVideoSourceType(it) }
              videoCodec?.let { setVideoCodec(it) }
              payloadSizeBytes?.let { setPayloadSizeBytes(it) }
              videoTransferDurationMs?.let { setVideoTransferDurationMs(it) }
              durationSeconds?.let { setDurationSeconds(it) }
              errorName?.let { setDatErrorName(it) }
              errorDescription?.let { setDatErrorDescription(it) }
              errorType?.let { setDatErrorType(it) }
              errorInternalError?.let { setDatErrorInternalError(it) }
            }

    sdkEvent.log()
  }

  private fun logDisplayError(
      eventType: WearablesSDKDisplayEventType,
      errorName: String,
      errorDescription: String? = null,
      throwable: Throwable? = null,
  ) {
    // The description falls back to the throwable's message when none is given.
    logDisplayEvent(
        eventType = eventType,
        errorName = errorName,
        errorDescription = errorDescription ?: throwable?.message,
        errorType = "DisplayError",
        errorInternalError = throwable?.toString(),
    )
  }

  /**
   * The start time is set before STARTED so that close() sees both.
   */
  private fun markSessionStarted() {
    sessionStartTimeMs = System.currentTimeMillis()
    _state.value = DisplayState.STARTED
    logDisplayEvent(WearablesSDKDisplayEventType.DISPLAY_START_COMPLETED)
  }

  /**
   * Wait for a DisplayContentResponse from the device matching the given messageID. The response
   * completes via handleDisplayContentResponse() which is called from
   * coordinator.setDisplayContentResponseCallback() when the device's DisplayResponse arrives.
   * Times out after the specified duration.
   */
  private suspend fun waitForDisplayResponse(
      messageID: String,
      timeoutMs: Long,
  ): DisplayContentResponse {
    // Only one display response can be awaited. A new request resumes the older one with an Error,
    // and a timeout yields an Error instead of throwing. On timeout, invokeOnCancellation clears
    // the expected id, so a late response finds no continuation and is ignored.
    return try {
      withTimeout(timeoutMs) {
        suspendCancellableCoroutine { continuation ->
          // Supersede any pending continuation from a previous display request
          val previous = displayResponseContinuation
          if (previous != null && previous.isActive) {
            BLog.d(TAG, "Superseding previous display response continuation")
            displayResponseContinuation = null
            previous.resume(DisplayContentResponse.Error("Superseded by new display request"))
          }

          expectedDisplayResponseMessageID = messageID
          displayResponseContinuation = continuation

          continuation.invokeOnCancellation {
            displayResponseContinuation = null
            expectedDisplayResponseMessageID = null
          }
        }
      }
    } catch (e: Exception) {
      BLog.e(TAG, "Timeout waiting for display response", e)
      DisplayContentResponse.Error("Timeout waiting for display response")
    }
  }

  /**
   * Wait for a VideoStreamAck from the device. Called by suspend functions that need to block until
   * the ack arrives. The ack completes via handleVideoStreamAck() which is called from
   * coordinator.setVideoStreamAckCallback().
   */
  private suspend fun waitForStreamAck(timeoutMs: Long): DatResult<Boolean, DatError> {
    // A timeout is reported as STREAM_REJECTED, the same result as a rejecting ack.
    return try {
      withTimeout(timeoutMs) {
        suspendCancellableCoroutine { continuation ->
          handshakeContinuation = continuation
          continuation.invokeOnCancellation { handshakeContinuation = null }
        }
      }
    } catch (e: Exception) {
      BLog.e(TAG, "Timeout waiting for stream ack", e)
      DatResult.failure(VideoPlayerError.STREAM_REJECTED)
    }
  }

  /**
   * Wait for a credit ACK from the device. Called by suspend functions that need to block until the
   * device has processed a chunk and provides credit to send more.
   */
  internal suspend fun waitForCredit(timeoutMs: Long): DatResult<Boolean, DatError> {
    // A timed-out credit wait also yields STREAM_REJECTED, which ends the upload.
    return try {
      withTimeout(timeoutMs) {
        suspendCancellableCoroutine { continuation ->
          creditContinuation = continuation
          continuation.invokeOnCancellation { creditContinuation = null }
        }
      }
    } catch (e: Exception) {
      BLog.e(TAG, "Timeout waiting for stream credit", e)
      DatResult.failure(VideoPlayerError.STREAM_REJECTED)
    }
  }
}
