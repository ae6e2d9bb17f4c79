/*
 * Implements a camera stream on a wearable device session. It follows a flow of selected device
 * identifiers, connects the chosen linked device through a media event coordinator, and
 * republishes video frames, photos, stream state and errors as Kotlin flows. start() opens a
 * coroutine scope that collects device selections, and each change tears down the old device and
 * connects the new one. Without DAM an XMS coordinator is connected at once; with DAM a DWA
 * control channel is bootstrapped first, and only its start-accepted event connects a WARP
 * coordinator. Coordinator callbacks move the state from STARTING to STREAMING, PAUSED or STOPPED,
 * while stop() ends the session and onClose() leaves the state at CLOSED.
 */
package com.meta.wearable.dat.camera.internal

import android.content.Context
import com.facebook.debug.log.BLog
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.dat.camera.Stream
import com.meta.wearable.dat.camera.internal.codec.types.AudioFormat
import com.meta.wearable.dat.camera.internal.codec.types.PhotoFormat
import com.meta.wearable.dat.camera.internal.codec.types.PhotoType
import com.meta.wearable.dat.camera.internal.codec.types.VideoFormat
import com.meta.wearable.dat.camera.internal.coordinator.intf.EventCoordinator
import com.meta.wearable.dat.camera.internal.events.Error
import com.meta.wearable.dat.camera.internal.events.StreamingErrorEvent
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATAudioEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATErrorEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATHealthEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATLifecycleEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATPhotoEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATVideoEventListener
import com.meta.wearable.dat.camera.types.AudioCaptureProfile
import com.meta.wearable.dat.camera.types.AudioCodec
import com.meta.wearable.dat.camera.types.AudioFrame
import com.meta.wearable.dat.camera.types.CaptureError
import com.meta.wearable.dat.camera.types.PhotoData
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.camera.types.StreamError
import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.camera.types.VideoFrame
import com.meta.wearable.dat.camera.types.VideoQuality
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKStreamSessionEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKStreamSessionEventType
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.internal.session.DwaCapabilityChannel
import com.meta.wearable.dat.core.internal.session.SessionManager
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.session.Capability
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.sdk.concurrency.coroutines.WearableCoroutineScopes
import com.meta.wearable.sdk.concurrency.coroutines.WearableDispatchers
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Built once per parent session. Each value of activeDeviceStream is handled by deviceUpdated, but
 * only after start() has launched the collector. deviceManager and sessionManager default to the
 * process-wide Wearables instances.
 */
@OptIn(InternalCoroutinesApi::class)
internal class StreamImpl(
    parentSession: DeviceSession,
    private val context: Context,
    private val activeDeviceStream: Flow<DeviceIdentifier>,
    private val streamConfiguration: StreamConfiguration,
    private val deviceManager: DeviceManager = Wearables.deviceManager,
    private val sessionManager: SessionManager = Wearables.sessionManager,
) : Capability(parentSession), Stream {

  companion object {
    private const val TAG = "DAT:STREAM:StreamImpl"
    /**
     * Longest time capturePhoto waits for a photo callback; when it expires the call returns
     * CaptureFailed.
     */
    private const val PHOTO_CAPTURE_TIMEOUT_MS = 10_000L
    private const val DWA_BOOTSTRAP_MAX_ATTEMPTS = 5
    private const val DWA_BOOTSTRAP_RETRY_DELAY_MS = 500L
  }

  override val capabilityType: KClass<out Stream>
    get() = Stream::class

  /**
   * Holds up to 16 undelivered errors. With DROP_OLDEST, tryEmit never fails, so emitting under
   * lock never suspends, and the oldest error is lost when collectors fall behind.
   */
  private val _errors = MutableSharedFlow<StreamError>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
  override val errorStream: SharedFlow<StreamError> = _errors.asSharedFlow()

  /**
   * Media coordinator for the current device. startCoordinatorConnection replaces it, and
   * disconnect or close clears it. capturePhoto treats null as a disconnected device.
   */
  internal var coordinator: EventCoordinator? = null
  /**
   * Written by the StreamEventCoordinator callback and cleared by onClosed or teardown. It is
   * volatile, so reads made without lock see the latest write.
   */
  @Volatile internal var dwaChannel: DwaCapabilityChannel? = null
  /**
   * DWA control coordinator, used only for DAM sessions. Its listener callbacks compare against
   * this field to drop events from a coordinator that has been replaced.
   */
  internal var streamEventCoordinator: StreamEventCoordinator? = null
  /**
   * A single slot for the pending capture. compareAndSet from null admits one capture at a time.
   * getAndSet(null) lets exactly one of the photo callback, the timeout or a disconnect finish it.
   */
  internal val photoCaptureRequest = AtomicReference<PhotoCaptureRequest?>(null)
  internal var coroutineScope: CoroutineScope? = null
  internal var activeDeviceIdentifier: DeviceIdentifier? = null
  internal var activeDevice: LinkedDevice? = null
  /**
   * Set when a coordinator connect is issued and consumed by the connected callback, so
   * startStreaming is sent once per connect and not again after a disconnect.
   */
  internal var isStartStreamPending: AtomicBoolean = AtomicBoolean(false)
  internal var sessionId: String? = null
  /**
   * Set by a user-pause streaming error, so the next stoppedStreaming pauses instead of stopping.
   * It is cleared when consumed or when the stream stops.
   */
  internal var pendingUserPauseFromLowerLayer = AtomicBoolean(false)
  internal var dwaBootstrapGeneration = 0

  /**
   * Guards the device, coordinator and scope fields. The JVM monitor is reentrant, and the nested
   * paths rely on that: onClose calls stopSession, and deviceUpdated reaches bootstrapDamStream.
   */
  private val lock = Object()
  private val qplTracker = StreamInitQPLTracker()
  /**
   * Computed once at construction from the configuration. Encoded frames take their width and
   * height from it.
   */
  internal val videoFormat = createVideoFormat()

  internal val _state = MutableStateFlow(StreamState.STOPPED)
  override val state: StateFlow<StreamState> = _state.asStateFlow()

  /**
   * Buffers 30 frames. When collectors lag, the oldest frames are dropped instead of blocking the
   * coordinator callback.
   */
  private val _videoStream = MutableSharedFlow<VideoFrame>(extraBufferCapacity = 30, onBufferOverflow = BufferOverflow.DROP_OLDEST)
  override val videoStream: Flow<VideoFrame> = _videoStream.asSharedFlow()

  private val _audioStream =
      MutableSharedFlow<AudioFrame>(
          extraBufferCapacity = 1,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )
  internal val audioStreamInternal: Flow<AudioFrame> = _audioStream.asSharedFlow()

  /**
   * Wraps the suspended capturePhoto continuation so the photo listener or a cancellation path can
   * resume it.
   */
  class PhotoCaptureRequest(
      val continuation: CancellableContinuation<DatResult<PhotoData, CaptureError>>
  )

  /**
   * Lazy, so each listener object is created once and the same instance is registered with every
   * coordinator.
   */
  internal val lifecycleEventListener: MetaWearablesDATLifecycleEventListener by lazy {
    object : MetaWearablesDATLifecycleEventListener {
      override fun connected() {
        synchronized(lock) {
          BLog.d(TAG, "lifecycleEventListener.connected() isStartStreamPending=${isStartStreamPending.get()}")
          // compareAndSet lets only the first connected callback after a connect request start
          // streaming; later or unrequested connects do nothing.
          if (isStartStreamPending.compareAndSet(true, false)) {
            qplTracker.point("streaming_start")
            BLog.d(TAG, "Starting streaming via coordinator")
            coordinator?.startStreaming()
          }
        }
      }
      override fun disconnected() {
        synchronized(lock) {
          BLog.d(TAG, "lifecycleEventListener.disconnected()")
          isStartStreamPending.set(false)
          // Tears the device down completely. activeDeviceIdentifier becomes null, so only a later
          // device selection reconnects.
          disconnectActiveDevice()
        }
      }
      override fun startedStreaming() {
        synchronized(lock) {
          BLog.d(TAG, "lifecycleEventListener.startedStreaming()")
          _state.update { StreamState.STREAMING }
          qplTracker.point("streaming_started")
        }
      }
      override fun stoppedStreaming() {
        synchronized(lock) {
          BLog.d(TAG, "lifecycleEventListener.stoppedStreaming()")
          pauseStreamFromLowerLayer()
        }
      }
    }
  }

  internal val photoEventListener: MetaWearablesDATPhotoEventListener by lazy {
    object : MetaWearablesDATPhotoEventListener {
      override fun capturedPhotoReceived(photo: com.meta.wearable.dat.camera.internal.events.PhotoData) {
        // A photo that arrives with no pending request is dropped. Taking the slot first stops a
        // timeout or a disconnect from also resuming the same continuation.
        val request = photoCaptureRequest.getAndSet(null) ?: return
        // If the data for the declared type is missing, the result is null, and that is reported
        // below as CaptureFailed.
        val result = when (photo.type) {
          PhotoType.HEIC -> photo.encodedPhoto?.let { PhotoData.HEIC(it) }
          PhotoType.BITMAP -> photo.rawBitmap?.let { PhotoData.Bitmap(it) }
        }
        // tryResume returns null when the continuation was already cancelled or resumed, and the
        // method then returns without completing it.
        val token =
            if (result != null) {
              request.continuation.tryResume(DatResult.success(result))
            } else {
              logStreamSessionEvent(
                  WearablesSDKStreamSessionEventType.STREAM_SESSION_ERROR,
                  error =
                      DatErrorAnalytics.fromDatError(CaptureError.CaptureFailed)
                          .withInternalError(
                              "photo_capture_decode_failed: Photo data received but was null"
                          ),
                  deviceId = activeDeviceIdentifier,
              )
              request.continuation.tryResume(DatResult.failure(CaptureError.CaptureFailed))
            } ?: return
        request.continuation.completeResume(token)
      }
    }
  }

  internal val videoEventListener: MetaWearablesDATVideoEventListener by lazy {
    object : MetaWearablesDATVideoEventListener {
      /**
       * Decoded frames carry their own size, so each frame reports the width and height the
       * coordinator passed.
       */
      override fun decodedVideoFrameReceived(buffer: ByteBuffer, width: Int, height: Int, presentationTimeUs: Long) {
        qplTracker.onFirstVideoFrame()
        _videoStream.tryEmit(VideoFrame(buffer, width, height, presentationTimeUs))
      }

      /**
       * The encoded callback gives no size, so the configured videoFormat dimensions are attached,
       * and isCodec is passed through.
       */
      override fun encodedVideoFrameReceived(isCodec: Boolean, buffer: ByteBuffer, presentationTimeUs: Long) {
        _videoStream.tryEmit(
            VideoFrame(buffer, videoFormat.width, videoFormat.height, presentationTimeUs, true, isCodec)
        )
      }
    }
  }

  internal val audioEventListener: MetaWearablesDATAudioEventListener by lazy {
    object : MetaWearablesDATAudioEventListener {}
  }

  internal val errorEventListener: MetaWearablesDATErrorEventListener by lazy {
    object : MetaWearablesDATErrorEventListener {
      /**
       * Both error kinds mark the init tracker as failed and then go through handleError, which
       * decides whether the stream stops.
       */
      override fun connectionError(errorId: Error) {
        qplTracker.failWithError("connection_error", errorId)
        handleError(errorId, "Connection error occurred")
      }
      override fun streamingError(errorId: Error) {
        qplTracker.failWithError("streaming_error", errorId)
        handleError(errorId, "Streaming error occurred")
      }
    }
  }

  internal val healthEventListener: MetaWearablesDATHealthEventListener by lazy {
    object : MetaWearablesDATHealthEventListener {
      /**
       * A critical value tears the device down the same way a disconnect does; other values are
       * only logged.
       */
      override fun onThermalUpdate(thermalStatus: Int) {
        BLog.i(TAG, "onThermalUpdate thermalStatus: $thermalStatus")
        // 1 is the critical thermal status
        if (thermalStatus == 1) {
          BLog.w(TAG, "Thermal status CRITICAL - disconnecting device")
          synchronized(lock) { disconnectActiveDevice() }
        }
      }

      override fun onPeakPowerUpdate(peakPowerState: Int) {
        BLog.i(TAG, "onPeakPowerUpdate peakPowerState: $peakPowerState")
        // 5 is the shutdown peak power state
        if (peakPowerState == 5) {
          BLog.w(TAG, "Peakpower state SHUTDOWN - disconnecting device")
          synchronized(lock) { disconnectActiveDevice() }
        }
      }
    }
  }

  /**
   * Used only for DAM sessions. It gets the shared DWA channel for the device, replaces any
   * earlier StreamEventCoordinator and wires its events into this stream's state. If no channel is
   * available, the state falls back to STOPPED and nothing starts.
   */
  private fun bootstrapDamStream(
      device: LinkedDevice,
      damDeviceIdentifier: DeviceIdentifier,
      @Suppress("UNUSED_PARAMETER") attempt: Int = 1,
  ) {
    dwaBootstrapGeneration++
    val channel = sessionManager.getOrCreateDwaChannel(damDeviceIdentifier)
    if (channel == null) {
      BLog.e(TAG, "Could not get shared DWA channel for device $damDeviceIdentifier")
      _state.update { StreamState.STOPPED }
      return
    }

    // Reuses the scope from start() when there is one, so control work is cancelled with it;
    // otherwise it creates and stores a new scope.
    val scope = synchronized(lock) {
      coroutineScope ?: WearableCoroutineScopes.applicationScope(WearableDispatchers.io()).also { coroutineScope = it }
    }
    // The previous control coordinator is closed, and the checks against streamEventCoordinator
    // below ignore anything it still delivers.
    streamEventCoordinator?.close()
    val eventCoordinator = StreamEventCoordinator(channel, scope) { dwaChannel = it }
        .also { streamEventCoordinator = it }
    // Every callback takes lock and checks that its device, and where needed its coordinator, is
    // still current. A device change or disconnect can replace them while events are still
    // arriving.
    eventCoordinator.listener = object : StreamEventCoordinator.Listener {
      override fun onStartAccepted() {
        synchronized(lock) {
          // Example: if the user switched devices or a stop set STOPPED before acceptance arrived,
          // one of these checks fails and no media coordinator is connected.
          if (activeDeviceIdentifier == damDeviceIdentifier &&
              _state.value == StreamState.STARTING &&
              streamEventCoordinator == eventCoordinator) {
            BLog.i(TAG, "DWA start accepted, connecting WARP media coordinator")
            startCoordinatorConnection(device)
          }
        }
      }

      override fun onStarted() {
        BLog.i(TAG, "Received DWA stream_started event")
      }

      override fun onStopped() {
        synchronized(lock) {
          if (activeDeviceIdentifier == damDeviceIdentifier) {
            BLog.i(TAG, "Received DWA stream_stopped event")
            _state.update { StreamState.STOPPED }
          }
        }
      }

      // Only errors for the current device are reported. The error is logged to analytics, emitted
      // on errorStream and the state set to STOPPED, without asking the media coordinator to stop.
      override fun onError(message: String, streamError: StreamError) {
        synchronized(lock) {
          if (activeDeviceIdentifier != damDeviceIdentifier) return
          BLog.e(TAG, "DWA stream control error: $message")
          logStreamSessionEvent(
              eventType = WearablesSDKStreamSessionEventType.STREAM_SESSION_ERROR,
              error = DatErrorAnalytics
                  .fromDatError(streamError)
                  .withInternalError("DWA stream control error: $message"),
              deviceId = activeDeviceIdentifier,
          )
          _errors.tryEmit(streamError)
          _state.update { StreamState.STOPPED }
        }
      }

      // dwaChannel is cleared only for the current coordinator, so a late close from a replaced
      // coordinator cannot wipe its successor's channel.
      override fun onClosed() {
        synchronized(lock) {
          if (streamEventCoordinator == eventCoordinator) {
            dwaChannel = null
          }
        }
      }
    }
    eventCoordinator.start()
  }

  /**
   * Starts a connection only from STOPPED and only with a resolved device. The STARTING state set
   * here is what onStartAccepted later requires. The method takes no lock: deviceUpdated calls it
   * under lock, and start() calls it after checking state under lock.
   */
  internal fun connectActiveDevice() {
    BLog.d(
        TAG,
        "connectActiveDevice() state=${_state.value} activeDevice=$activeDeviceIdentifier usesDam=${parentSession.usesDam}",
    )
    if (_state.value != StreamState.STOPPED) return
    val device = activeDevice ?: return
    _state.update { StreamState.STARTING }

    // Annotate QPL with device model
    activeDeviceIdentifier?.let { identifier ->
      deviceManager.getDeviceMetadata(identifier)?.let { metadata ->
        metadata.firmwareInfo?.let { firmwareVersion ->
          qplTracker.annotate("device_model", firmwareVersion)
        }
      }
    }

    qplTracker.point("connection_start")
    qplTracker.setCurrentPhase("connection")

    // With DAM the media coordinator is not connected yet; it waits for the DWA start-accepted
    // event.
    if (parentSession.usesDam) {
      activeDeviceIdentifier?.let { bootstrapDamStream(device, it) }
      return
    }
    startCoordinatorConnection(device)
  }

  /**
   * The new coordinator is fully configured before connect(). isStartStreamPending is set before
   * connect(), so even a connected callback that fires during connect() starts streaming.
   */
  private fun startCoordinatorConnection(device: LinkedDevice) {
    // Under DAM this method is reached from onStartAccepted, so the WARP coordinator is picked;
    // otherwise XMS is used.
    val selectedCoordinator: EventCoordinator = if (parentSession.usesDam) {
      WarpEventCoordinator(device)
    } else {
      XMSEventCoordinator(context, device)
    }
    configureCoordinator(selectedCoordinator)
    // A coordinator kept after a stream stopped on an error is shut down before it is replaced.
    coordinator?.disconnect()
    coordinator?.terminate()
    coordinator = selectedCoordinator
    isStartStreamPending.set(true)
    selectedCoordinator.connect()
  }

  /**
   * Every caller in this class holds lock, and the order matters. The pending photo is failed with
   * DeviceDisconnected first, and stopStream runs while coordinator is still set, so stopStreaming
   * reaches the device before the coordinator is terminated.
   */
  internal fun disconnectActiveDevice() {
    ++dwaBootstrapGeneration
    cancelPendingPhotoCaptureRequest(CaptureError.DeviceDisconnected)
    stopStream()
    coordinator?.disconnect()
    coordinator?.terminate()
    coordinator = null
    // Once streamEventCoordinator is null, a later onClosed no longer matches and would not clear
    // dwaChannel, so it is cleared here directly.
    streamEventCoordinator?.stopAndClose(true)
    streamEventCoordinator = null
    dwaChannel = null
    activeDeviceIdentifier = null
    activeDevice = null
    pendingUserPauseFromLowerLayer.set(false)
    isStartStreamPending.set(false)
  }

  /**
   * Returns early when already STOPPED, so the coordinator is not asked to stop twice. The state
   * becomes STOPPED before stopStreaming, so a stoppedStreaming that follows changes nothing in
   * pauseStreamFromLowerLayer.
   */
  private fun stopStream() {
    if (_state.value == StreamState.STOPPED) {
      BLog.d(TAG, "Stream already stopped")
      return
    }
    BLog.d(TAG, "Stopping stream")
    pendingUserPauseFromLowerLayer.set(false)
    _state.update { StreamState.STOPPED }
    coordinator?.stopStreaming()
  }

  /**
   * Ends the whole session, not just the stream. Cancelling the shared scope also ends the
   * device-selection collector; the device is then torn down.
   */
  private fun stopSession() {
    synchronized(lock) {
      try {
        val deviceIdentifier = activeDeviceIdentifier
        logStreamSessionEvent(
            WearablesSDKStreamSessionEventType.STREAM_SESSION_STOP_STARTED,
            deviceId = deviceIdentifier,
        )
        BLog.d(TAG, "Stopping stream and session")
        coroutineScope?.cancel()
        coroutineScope = null
        // disconnectActiveDevice stops the stream first, so the coordinator is told to stop.
        disconnectActiveDevice()
        _state.update { StreamState.STOPPED }
        logStreamSessionEvent(
            WearablesSDKStreamSessionEventType.STREAM_SESSION_STOP_COMPLETED,
            deviceId = deviceIdentifier,
        )
      } finally {
        // Cleared in finally, so the next start() gets a fresh session id even if teardown throws.
        sessionId = null
      }
    }
  }

  /**
   * Runs for each value of activeDeviceStream. Selecting the current device again does nothing;
   * otherwise the old device is torn down first. An identifier that deviceManager cannot resolve
   * to a linked device is stored as null, so nothing connects. Example: switching from A to B
   * disconnects A, leaves STOPPED, resolves B and calls connectActiveDevice, which moves to
   * STARTING.
   */
  private fun deviceUpdated(selectedDeviceId: DeviceIdentifier?) {
    synchronized(lock) {
      BLog.d(TAG, "Device selector updated from $activeDeviceIdentifier to $selectedDeviceId")
      if (activeDeviceIdentifier == selectedDeviceId) return@synchronized
      disconnectActiveDevice()
      activeDevice = selectedDeviceId?.let { deviceManager.getLinkedDevice(it) }
      activeDeviceIdentifier = if (activeDevice != null) selectedDeviceId else null
      activeDeviceIdentifier?.let { connectActiveDevice() }
    }
  }

  /**
   * Registers the same listener objects on every coordinator. It then requests photo capture,
   * video in the configured format, encoded or decoded video depending on compressVideo, and audio
   * only when a codec is configured.
   */
  internal fun configureCoordinator(coordinator: EventCoordinator) {
    coordinator.registerEventListener(lifecycleEventListener)
    coordinator.registerEventListener(healthEventListener)
    coordinator.registerEventListener(photoEventListener)
    coordinator.registerEventListener(videoEventListener)
    coordinator.registerEventListener(errorEventListener)

    coordinator.registerPhotoCaptureEnabled(true)
    coordinator.registerCustomPhotoFormat(PhotoFormat.getDefaultFormat())
    coordinator.registerVideoStreamingEnabled(true)
    coordinator.registerCustomVideoFormat(videoFormat)

    if (streamConfiguration.compressVideo) {
      coordinator.registerToReceiveEncodedVideo(true)
    } else {
      coordinator.registerToReceiveDecodedVideo(true)
    }

    // A null audioCodec registers no audio listener and sends no audio format.
    when (val audioCodec = streamConfiguration.audioCodec) {
      null -> Unit
      else -> {
        coordinator.registerEventListener(audioEventListener)
        val audioFormat = createAudioFormat(audioCodec, streamConfiguration.audioCaptureProfile)
        BLog.d(
            TAG,
            "configureCoordinator: audioCaptureProfile=${streamConfiguration.audioCaptureProfile}",
        )
        coordinator.registerCustomAudioFormat(audioFormat)
        coordinator.registerToReceiveDecodedAudio(true)
      }
    }
  }

  /**
   * Starts from the default format and overrides only the size and the frame rate.
   */
  internal fun createVideoFormat(): VideoFormat {
    val (width, height) = getVideoResolution(streamConfiguration.videoQuality)
    return VideoFormat.getDefaultFormat()
        .copy(width = width, height = height, frameRate = getFrameRate(streamConfiguration.frameRate))
  }

  /**
   * Each pair is width to height, as createVideoFormat destructures it, so every quality is
   * portrait: MEDIUM gives 504 wide by 896 high.
   */
  internal fun getVideoResolution(videoQuality: VideoQuality): Pair<Int, Int> =
      when (videoQuality) {
        VideoQuality.LOW -> 360 to 640
        VideoQuality.MEDIUM -> 504 to 896
        VideoQuality.HIGH -> 720 to 1280
      }

  internal fun createAudioFormat(
      audioCodec: AudioCodec,
      audioCaptureProfile: AudioCaptureProfile,
  ): AudioFormat {
    // The when compiles without an else, so PCM is the only AudioCodec subtype. Its sample rate,
    // channel count and the capture profile replace the defaults.
    return when (audioCodec) {
      is AudioCodec.PCM ->
          AudioFormat.getDefaultFormat()
              .copy(
                  sampleRate = audioCodec.sampleRate.hertz,
                  channelCount = audioCodec.numberOfChannels,
                  audioCaptureProfile = audioCaptureProfile.value,
              )
    }
  }

  /**
   * Requires SUPPPORTED_FRAME_RATES to run from highest to lowest, since coerceIn uses the last
   * entry as the minimum and the first as the maximum. The request is clamped, then rounded down
   * to the first supported rate not above it. For a list of 30, 24 and 15, a request of 20 becomes
   * 15 and a request of 60 becomes 30.
   */
  internal fun getFrameRate(requestedFrameRate: Int): Int {
    val supportedFrameRates = VideoFormat.SUPPPORTED_FRAME_RATES
    val clampedRate = requestedFrameRate.coerceIn(supportedFrameRates.last(), supportedFrameRates.first())
    return supportedFrameRates.first { clampedRate >= it }
  }

  /**
   * Runs under lock for every coordinator error. The errors in the first group are emitted on
   * errorStream and stop the stream. STREAM_ERROR emits nothing: a user-pause reason only sets the
   * pause flag, and a STREAM_START failure before STREAMING sets STOPPED without telling the
   * coordinator. Any other value is only logged.
   */
  internal fun handleError(errorId: Error, errorMessage: String) {
    synchronized(lock) {
      val streamError = StreamError.fromCameraError(errorId)
      val errorDetails = """
            $errorMessage: code=${errorId.code}, msg:${errorId.msg} category=${errorId.category},
            streamError=$streamError, currentStreamState: ${_state.value}
          """
      logStreamSessionEvent(
          WearablesSDKStreamSessionEventType.STREAM_SESSION_ERROR,
          error =
              DatErrorAnalytics.fromDatError(streamError).withInternalError(errorDetails),
          deviceId = activeDeviceIdentifier,
      )
      BLog.e(TAG, errorDetails)
      when (streamError) {
        StreamError.HINGE_CLOSED,
        StreamError.PERMISSIONS_DENIED,
        StreamError.CRITICAL_STREAM_ERROR,
        StreamError.THERMAL_HOT,
        StreamError.THERMAL_EMERGENCY,
        StreamError.BATTERY_LOW,
        StreamError.PEAK_POWER_LIMIT,
        StreamError.TIMEOUT -> {
          _errors.tryEmit(streamError)
          stopStream()
        }
        StreamError.STREAM_ERROR -> {
          if (errorId == StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_USER_PAUSE) {
            pendingUserPauseFromLowerLayer.set(true)
          }
          // A start failure before streaming began stops the session
          if (errorId.category == Error.ErrorCategory.STREAM_START && _state.value != StreamState.STREAMING) {
            _state.update { StreamState.STOPPED }
          }
        }
        // State becomes STREAMING after receiving lifecycle callback from the wearable device
      }
    }
  }

  /**
   * Called from stoppedStreaming under lock. DAM streams always pause, while non-DAM streams pause
   * only when a user-pause error came first. Example: non-DAM with the flag set and state
   * STREAMING gives PAUSED and clears the flag; without the flag, stopStream gives STOPPED and
   * stops the coordinator.
   */
  private fun pauseStreamFromLowerLayer() {
    val shouldPauseSession = parentSession.usesDam || pendingUserPauseFromLowerLayer.get()
    BLog.d(
        TAG,
        "pauseStreamFromLowerLayer() shouldPause=$shouldPauseSession usesDam=${parentSession.usesDam} pendingUserPause=${pendingUserPauseFromLowerLayer.get()} state=${_state.value}",
    )

    if (!shouldPauseSession) {
      BLog.d(TAG, "pauseStreamFromLowerLayer() -> STOPPED (not pausable)")
      stopStream()
      return
    }

    // The flag is consumed, so a later stop without a new user-pause error stops normally.
    pendingUserPauseFromLowerLayer.set(false)
    when (_state.value) {
      StreamState.STREAMING,
      StreamState.PAUSED -> {
        BLog.d(TAG, "pauseStreamFromLowerLayer() -> PAUSED from ${_state.value}")
        _state.update { StreamState.PAUSED }
      }
      StreamState.STOPPING,
      StreamState.STOPPED,
      StreamState.CLOSED -> {
        BLog.d(TAG, "pauseStreamFromLowerLayer() ignoring pause in ${_state.value}")
      }
      else -> {
        BLog.d(TAG, "pauseStreamFromLowerLayer() -> STOPPED from unexpected ${_state.value}")
        _state.update { StreamState.STOPPED }
      }
    }
  }

  /**
   * Fails at once without a coordinator or outside STREAMING. Otherwise it suspends until the
   * photo listener resumes the continuation, a disconnect fails it, or the timeout expires.
   */
  override suspend fun capturePhoto(): DatResult<PhotoData, CaptureError> {
    val active = coordinator ?: return DatResult.failure(CaptureError.DeviceDisconnected)
    if (_state.value != StreamState.STREAMING) return DatResult.failure(CaptureError.NotStreaming)
    return try {
      withTimeout(PHOTO_CAPTURE_TIMEOUT_MS) {
        suspendCancellableCoroutine { continuation ->
          BLog.d(TAG, "Taking photo")
          // A second concurrent capture is answered with CaptureInProgress and never reaches the
          // device.
          if (!photoCaptureRequest.compareAndSet(null, PhotoCaptureRequest(continuation))) {
            continuation.resume(DatResult.failure(CaptureError.CaptureInProgress)) {}
            return@suspendCancellableCoroutine
          }
          // Cancelling the caller, including by timeout, empties the slot so the next capture can
          // go ahead.
          continuation.invokeOnCancellation { photoCaptureRequest.set(null) }
          active.capturePhoto()
        }
      }
    } catch (e: TimeoutCancellationException) {
      BLog.w(TAG, "Photo capture timed out after ${PHOTO_CAPTURE_TIMEOUT_MS}ms")
      logStreamSessionEvent(
          WearablesSDKStreamSessionEventType.STREAM_SESSION_ERROR,
          error =
              DatErrorAnalytics.fromDatError(CaptureError.CaptureFailed)
                  .withInternalError(
                      "photo_capture_timeout: Photo capture timed out after ${PHOTO_CAPTURE_TIMEOUT_MS}ms"
                  ),
          deviceId = activeDeviceIdentifier,
      )
      cancelPendingPhotoCaptureRequest(CaptureError.CaptureFailed)
      DatResult.failure(CaptureError.CaptureFailed)
    }
  }

  /**
   * Takes the slot atomically, so a photo arriving at the same moment cannot also resume it. If
   * the caller was already cancelled, tryResume returns null and nothing is completed.
   */
  private fun cancelPendingPhotoCaptureRequest(error: CaptureError) {
    val request = photoCaptureRequest.getAndSet(null) ?: return
    BLog.d(TAG, "Cancelling pending photo capture request: ${error.description}")
    logStreamSessionEvent(
        WearablesSDKStreamSessionEventType.STREAM_SESSION_ERROR,
        error = DatErrorAnalytics.fromDatError(error).withInternalError("photo_capture_cancelled: ${error.description}"),
        deviceId = activeDeviceIdentifier,
    )
    request.continuation.tryResume(DatResult.failure(error))?.let { token ->
      request.continuation.completeResume(token)
    }
  }

  /**
   * Keeps the id across repeated start() calls until stopSession or onClose clears it, so all
   * events of one session share it.
   */
  private fun ensureSessionId() {
    if (sessionId == null) {
      sessionId = UUID.randomUUID().toString()
    }
  }

  /**
   * Each event carries the current sessionId, which is null outside a session. When a device id is
   * given and metadata exists, the device's firmwareInfo is sent as the SoC build version.
   */
  fun logStreamSessionEvent(
      eventType: WearablesSDKStreamSessionEventType,
      error: DatErrorAnalytics? = null,
      deviceId: DeviceIdentifier? = null,
  ) {
    WearablesSDKStreamSessionEvent(Analytics)
        .setEventType(eventType)
        .setSessionId(sessionId)
        .setUsesDam(parentSession.usesDam)
        .setDeviceSocBuildVersion(deviceId?.let { deviceManager.getDeviceMetadata(it)?.firmwareInfo })
        .also { event -> error?.let { event.setDatError(it) } }
        .log()
  }

  /**
   * Only STOPPED may start; any other state returns STREAM_ERROR after START_STARTED has already
   * been logged.
   */
  override fun start(): DatResult<Unit, StreamError> {
    ensureSessionId()
    qplTracker.reset()
    qplTracker.start()
    logStreamSessionEvent(WearablesSDKStreamSessionEventType.STREAM_SESSION_START_STARTED)
    val currentState = _state.value
    if (currentState != StreamState.STOPPED) {
      BLog.w(TAG, "start() called in unexpected state: $currentState")
      return DatResult.failure(StreamError.STREAM_ERROR)
    }
    BLog.d(TAG, "Starting stream")

    // Mark points for various metrics
    // (configuration)
    val (width, height) = getVideoResolution(streamConfiguration.videoQuality)
    qplTracker.annotate("resolution", "${width}x$height")
    qplTracker.annotate("frame_rate", getFrameRate(streamConfiguration.frameRate))
    qplTracker.annotate("video_codec", createVideoFormat().codec.toString())
    qplTracker.annotate("uses_dam", if (parentSession.usesDam) "true" else "false")
    qplTracker.annotate("mwsdk_version", "0.8.0.30.0")
    qplTracker.point("device_selection_start")

    // Records whether this call created the scope, which decides below whether the selection
    // collector is launched.
    var newScope = false
    val scope =
        synchronized(lock) {
          coroutineScope
              ?: WearableCoroutineScopes.applicationScope(WearableDispatchers.io()).also {
                coroutineScope = it
                newScope = true
              }
        }
    // Covers a restart while a device is still selected, for example after a hard error set
    // STOPPED. deviceUpdated ignores the same device, so the connection is started directly here.
    val shouldConnectSelectedDevice =
        synchronized(lock) {
          _state.value == StreamState.STOPPED &&
              activeDeviceIdentifier != null &&
              activeDevice != null
        }
    if (shouldConnectSelectedDevice) {
      connectActiveDevice()
    }
    // The collector lives in the shared scope and ends when that scope is cancelled in onClose or
    // stopSession, so it is launched only with a new scope.
    if (newScope) activeDeviceStream.onEach { deviceUpdated(it) }.launchIn(scope)

    logStreamSessionEvent(WearablesSDKStreamSessionEventType.STREAM_SESSION_START_COMPLETED)
    return DatResult.success(Unit)
  }

  override fun stop() = stopSession()

  /**
   * With DAM only the Stream capability closes. The stream is stopped, the DWA listener is
   * detached so no late event changes state, and both coordinators are taken out under lock and
   * shut down after it is released. Without DAM the whole session stops; because the monitor is
   * reentrant, stopSession taking lock again does not block.
   */
  override fun onClose() {
    var controlCoordinator: StreamEventCoordinator? = null
    var mediaCoordinator: EventCoordinator? = null
    synchronized(lock) {
      if (parentSession.usesDam) {
        val deviceIdentifier = activeDeviceIdentifier
        logStreamSessionEvent(
            eventType = WearablesSDKStreamSessionEventType.STREAM_SESSION_STOP_STARTED,
            deviceId = deviceIdentifier,
        )
        // Only the Stream capability is closed here, not the session; stop the DWA stream first.
        stopStream()
        streamEventCoordinator?.listener = null
        controlCoordinator = streamEventCoordinator
        mediaCoordinator = coordinator
        streamEventCoordinator = null
        coordinator = null
        activeDeviceIdentifier = null
        activeDevice = null
        _state.update { StreamState.STOPPED }
        coroutineScope?.cancel()
        coroutineScope = null
        logStreamSessionEvent(
            eventType = WearablesSDKStreamSessionEventType.STREAM_SESSION_STOP_COMPLETED,
            deviceId = deviceIdentifier,
        )
        sessionId = null
      } else {
        stopSession()
      }
      isStartStreamPending.set(false)
    }
    // Runs outside lock. In the non-DAM branch both variables stay null, so these calls do
    // nothing.
    controlCoordinator?.stopAndClose(true)
    mediaCoordinator?.terminate()
    // CLOSED is set last and replaces the STOPPED that either branch left.
    _state.update { StreamState.CLOSED }
  }

}
