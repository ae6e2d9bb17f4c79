/*
 * Acts as a mock wearable media-stream service that answers WARP-framed protocol messages from a
 * connected phone app and streams video to it. Inbound buffers go through onReceived to either the
 * registration handshake or handleWarpRegularMessage, which parses the WARP header and dispatches
 * coordination, video-control and audio-control payloads to handlers that reply through the shared
 * WarpMessageHandler. A START request passes device-readiness, camera-permission and source checks
 * before one coroutine job streams frames from a live camera session or a decoded media file.
 * activeChannel, isStreamingActive, streamingJob and lastWarpTransportHeader are shared by these
 * handlers, the device-state listener and the session-state collector, which stop the stream with
 * a reason and restart it after a pause. Photo capture requests are served from the camera, a
 * capture file or a generated 1x1 JPEG.
 */
package com.meta.wearable.dat.mockdevice.internal.services.mediastream

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.facebook.debug.log.BLog
import com.facebook.wearable.common.comms.rtc.hera.proto.AudioStreamControlMessage
import com.facebook.wearable.common.comms.rtc.hera.proto.LinkMessageType
import com.facebook.wearable.common.comms.rtc.hera.proto.VideoStreamControlMessage
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.TypedBuffer
import com.meta.media.stream.proto.ConfigureAudioStreamRequest
import com.meta.media.stream.proto.ConfigureAudioStreamResponse
import com.meta.media.stream.proto.ConfigureVideoStreamRequest
import com.meta.media.stream.proto.ConfigureVideoStreamResponse
import com.meta.media.stream.proto.ControlStreamAction
import com.meta.media.stream.proto.ControlStreamRequest
import com.meta.media.stream.proto.ControlStreamResponse
import com.meta.media.stream.proto.ControlStreamStopped
import com.meta.media.stream.proto.Error
import com.meta.media.stream.proto.ErrorCode
import com.meta.media.stream.proto.MessageType
import com.meta.media.stream.proto.SessionSettings
import com.meta.media.stream.proto.StreamStoppedReason
import com.meta.media.stream.proto.SupportedVersions
import com.meta.media.stream.proto.UserEventAction
import com.meta.media.stream.proto.UserEventNotification
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.mockdevice.api.camera.CameraFacing
import com.meta.wearable.dat.mockdevice.internal.MockDeviceError
import com.meta.wearable.dat.mockdevice.internal.services.DeviceStateEmitter
import com.meta.wearable.dat.mockdevice.internal.services.DeviceStateEvent
import com.meta.wearable.dat.mockdevice.internal.services.DeviceStateProvider
import com.meta.wearable.dat.mockdevice.internal.services.SessionState
import com.meta.wearable.dat.mockdevice.internal.services.SessionStateObserver
import com.meta.wearable.dat.mockdevice.internal.services.log
import com.meta.wearable.dat.mockdevice.internal.services.trySend
import com.meta.wearable.sdk.concurrency.coroutines.WearableCoroutineScopes
import com.meta.wearable.sdk.concurrency.coroutines.WearableDispatchers
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The primary constructor accepts injected media and camera providers, while the secondary
 * constructor builds default ones. isPermissionGranted is queried with an Android permission name
 * before video configuration, stream start and resume, and its default grants every permission.
 */
internal class MediaStreamingWarpService(
    private val context: Context,
    private val mediaStreamProvider: MediaStreamProvider,
    private val sessionStateObserver: SessionStateObserver,
    private val deviceStateObserver: DeviceStateProvider = DeviceStateEmitter(),
    private val cameraStreamProvider: CameraStreamProvider = CameraStreamProvider(),
    private val isPermissionGranted: (String) -> Boolean = { true },
) :
    Service(
        51350,
    ) {
  // Set by onConnected and cleared only by a disconnect of this same channel or by onUnregister.
  // It is volatile because the session-state coroutine on the IO scope and the device-state
  // listener read it outside the connection callbacks.
  @Volatile private var activeChannel: RemoteChannel? = null
  // Every coroutine here (session-state collection, streaming loops, photo capture) is launched in
  // this scope, so cancelling it in onUnregister ends all of them.
  private val scope = WearableCoroutineScopes.applicationScope(WearableDispatchers.io())
  // Parses inbound WARP frames and builds every outbound coordination, audio-status and photo
  // message.
  private val warpHandler = WarpMessageHandler()
  // True from the moment a streaming job is launched until stopMockStreaming, onDisconnected or
  // onUnregister clears it. sendStreamStopped and the pause handler read it to decide whether
  // there is anything to stop or restart.
  private val isStreamingActive = AtomicBoolean(false)
  // Holds at most one loop: both launch paths cancel the previous job before storing a new one.
  private var streamingJob: Job? = null
  // Assigned in init, so the session-state collection starts as soon as the service is
  // constructed.
  private val sessionStateJob: Job

  // The most recent video control message of any kind. A START request reads its start-request
  // capabilities to check the file's MIME type, and onDisconnected clears it.
  internal var videoConfig: VideoStreamControlMessage? = null
  // The most recent audio control message; it is stored and cleared on disconnect, but nothing
  // else in this class reads it.
  internal var audioConfig: AudioStreamControlMessage? = null

  // Video file used for streaming only when cameraFacing is null.
  var mediaFileUri: Uri? = null
  // Photo source used when cameraFacing is null or a camera capture returns nothing.
  var captureFileUri: Uri? = null
  // When non-null, live camera capture takes precedence over mediaFileUri for streaming and over
  // captureFileUri for photos.
  var cameraFacing: CameraFacing? = null
  // Header of the last parsed WARP message, reused for unsolicited messages (stream stopped,
  // resume request) that do not answer a specific request. It stays 0 until the first WARP message
  // arrives.
  @Volatile private var lastWarpTransportHeader: Int = 0

  /**
   * Set when the session is paused while a stream is active, so that SessionResumed only restarts
   * a stream that was running before the pause.
   */
  @Volatile private var awaitingResumeRestart: Boolean = false

  /**
   * A session that stops while the device stays ready (a stop from the phone or the glasses) ends
   * the stream. Fold, doff and power-off also stop the session, but their device-state listener
   * sends the stop with its own reason.
   */
  private val sessionStateCollector = FlowCollector<SessionState> { state ->
    if (state == SessionState.STOPPED && deviceStateObserver.isPoweredOn &&
        deviceStateObserver.isDonned && deviceStateObserver.isUnfolded) {
      // Cleared before stopping so a SessionResumed event that follows this stop cannot restart
      // the stream.
      awaitingResumeRestart = false
      // sendStreamStopped returns early when no channel is connected or nothing is streaming, so
      // repeated STOPPED states send at most one message.
      sendStreamStopped(StreamStoppedReason.STREAM_STOPPED_REASON_UNKNOWN)
    }
  }

  // Builds fresh default MediaStreamProvider and CameraStreamProvider instances and forwards
  // everything else to the primary constructor.
  constructor(
      context: Context,
      sessionStateObserver: SessionStateObserver,
      deviceStateObserver: DeviceStateProvider = DeviceStateEmitter(),
      isPermissionGranted: (String) -> Boolean = { true },
  ) : this(
      context = context,
      mediaStreamProvider = MediaStreamProvider(),
      sessionStateObserver = sessionStateObserver,
      deviceStateObserver = deviceStateObserver,
      cameraStreamProvider = CameraStreamProvider(),
      isPermissionGranted = isPermissionGranted,
  )

  // Runs once at construction: it starts session-state collection and registers a device-state
  // listener that maps each stop-type event to its own StreamStoppedReason.
  init {
    // The collector runs on the IO scope for the service's lifetime and is cancelled with the
    // scope in onUnregister.
    sessionStateJob =
        scope.launch { sessionStateObserver.sessionState.collect(sessionStateCollector) }
    // Events not listed below fall through to the empty else branch and are ignored.
    deviceStateObserver.addSynchronousListener { event ->
      when (event) {
        is DeviceStateEvent.Fold -> {
          // Fold, doff and power-off all cancel any pending resume, so only a pause can lead to an
          // automatic restart.
          awaitingResumeRestart = false
          sendStreamStopped(StreamStoppedReason.STREAM_STOPPED_REASON_CLOSE_ARMS)
        }
        is DeviceStateEvent.Doff -> {
          awaitingResumeRestart = false
          sendStreamStopped(StreamStoppedReason.STREAM_STOPPED_REASON_DOFF)
        }
        is DeviceStateEvent.PowerOff -> {
          awaitingResumeRestart = false
          sendStreamStopped(StreamStoppedReason.STREAM_STOPPED_REASON_SYSTEM_SHUTDOWN)
        }
        is DeviceStateEvent.SessionPaused -> {
          // Checked before sendStreamStopped, because that call clears isStreamingActive through
          // stopMockStreaming. Example: pause while streaming sets the flag, sends USER_PAUSE and
          // stops; the later SessionResumed then restarts the stream.
          if (isStreamingActive.get()) {
            awaitingResumeRestart = true
          }
          // Called even when nothing is streaming; in that case it returns without sending
          // anything.
          sendStreamStopped(StreamStoppedReason.STREAM_STOPPED_REASON_USER_PAUSE)
        }
        is DeviceStateEvent.SessionResumed -> {
          // Without a prior pause during an active stream this event does nothing, so a resume
          // never starts a stream the client had not been running.
          if (awaitingResumeRestart) {
            awaitingResumeRestart = false
            sendStreamResume()
          }
        }
        else -> {}
      }
    }
  }

  /**
   * Timer for frame pacing to maintain accurate FPS. Synchronizes playback with real-world time
   * based on elapsed time since the timer started.
   */
  internal class FrameTimer(
      targetFps: Double,
  ) {
    /**
     * Both intervals truncate toward zero; at 30 fps this gives 33_333_333 ns and 33_333 us.
     */
    private val frameIntervalNanos: Long = (1_000_000_000.0 / targetFps).toLong()
    /**
     * Presentation times are multiples of this value, e.g. frame 3 at 30 fps is 99_999 us; the Int
     * index is widened to Long by the multiplication, so large indices do not overflow Int.
     */
    private val frameIntervalUs: Long = (1_000_000.0 / targetFps).toLong()
    /**
     * Captured once at construction, so the timer should be created right before the first frame
     * is sent.
     */
    private val startTimeNanos: Long = System.nanoTime()

    /**
     * Returns the presentation time for a given frame index in microseconds. This is calculated
     * from the frame index and target FPS.
     */
    fun getPresentationTimeUs(frameIndex: Int): Long = frameIndex * frameIntervalUs

    /**
     * Waits until the next frame boundary measured from the timer start. Remaining times below
     * half a millisecond (with no whole milliseconds) are not slept.
     */
    fun waitForNextFrame() {
      // Boundaries are measured from the start time rather than from the previous frame, so late
      // frames do not accumulate drift; missed boundaries are skipped instead.
      val now = System.nanoTime()
      val elapsedSinceStart = now - startTimeNanos

      // Calculate the next frame boundary.
      // frameIndex is the next unpassed boundary, not the current one.
      val frameIndex = (elapsedSinceStart / frameIntervalNanos) + 1
      val nextFrameTimeNanos = startTimeNanos + (frameIndex * frameIntervalNanos)
      val sleepNanos = nextFrameTimeNanos - now

      // sleepNanos is always positive when computed from the next boundary, but the guard avoids
      // sleeping if time moved past it.
      if (sleepNanos > 0) {
        val millis = sleepNanos / 1_000_000L
        // The remainder is always below 1_000_000, which keeps it within the nanosecond range
        // Thread.sleep accepts.
        val nanos = (sleepNanos % 1_000_000L).toInt()

        // Example: 16_666_666 ns splits into 16 ms plus 666_666 ns; below 1 ms, only remainders
        // above 500_000 ns are slept and shorter ones return immediately.
        if (millis > 0) {
          Thread.sleep(millis, nanos)
        } else if (nanos > 500_000) {
          Thread.sleep(0, nanos)
        }
      }
    }
  }

  // Copies the payload into a new direct buffer tagged with the given type; the flip leaves
  // position 0 and limit at the payload size so handlers read exactly these bytes.
  private fun createTypedBufferFromPayload(messageType: Int, payload: ByteArray): TypedBuffer {
    return ByteBuffer.allocateDirect(payload.size)
        .apply {
          order(ByteOrder.LITTLE_ENDIAN)
          put(payload)
          flip()
        }
        .let { TypedBuffer(messageType, it) }
  }

  /**
   * Handles an [AudioStreamControlMessage] received as an AudioToSource WARP message. The message
   * is kept as [audioConfig].
   *
   * - [AudioStreamControlMessage.StartRequest]: replies with an audio stream status message using
   *   the first advertised capability.
   * - [AudioStreamControlMessage.EndRequest]: logged only.
   */
  private fun handleAudioToSource(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      payload: ByteBuffer,
  ) {
    // Any parse or send exception is logged and swallowed, so a malformed payload gets no reply.
    try {
      // Copying the remaining bytes advances the payload buffer's position to its limit.
      val bytes = ByteArray(payload.remaining()).also { payload.get(it) }
      val msg = AudioStreamControlMessage.parseFrom(bytes)
      BLog.d(TAG, "AudioStreamControlMessage received for streamId=${msg.streamId}")
      // Stored before branching, so an EndRequest also replaces the previous start request.
      this.audioConfig = msg
      when {
        msg.hasStartRequest() -> {
          val request = msg.startRequest
          // Extract the first capability (or defaults if empty)
          val firstCapability = request.capabilitiesList.firstOrNull()
          BLog.d(
              TAG,
              "Audio StartRequest: " +
                  "capabilities: ${request.capabilitiesList.map { it.mime }}, " +
                  "first capability: ${firstCapability?.maxSampleRate}Hz, ${firstCapability?.maxChannels}ch",
          )
          // Fall back to 48 kHz stereo when no capability is advertised
          val sampleRateHz = firstCapability?.maxSampleRate ?: 48000
          // Proto getters are non-null, so these defaults apply only when the capability list is
          // empty; a capability with zero fields passes 0 through.
          val channels = firstCapability?.maxChannels ?: 2
          // The status reply reuses the transport header of the incoming request.
          warpHandler.sendAudioStreamStatusMessage(
              channel,
              warpTransportHeader,
              sampleRateHz,
              channels,
          )
          BLog.d(TAG, "Sent AudioStreamStatusMessage for streamId=${msg.streamId}")
        }
        msg.hasEndRequest() -> {
          BLog.d(TAG, "Audio EndRequest received")
        }
        else -> BLog.w(TAG, "Unknown AudioStreamControlMessage payload")
      }
    } catch (e: Exception) {
      BLog.e(TAG, "Failed to parse AudioStreamControlMessage", e)
    }
  }

  // Always replies with success regardless of the enabled flag or the format; a parse exception is
  // not caught here and propagates to the caller.
  private fun handleConfigureAudioStream(
      remoteChannel: RemoteChannel,
      warpTransportHeader: Int,
      typedBuffer: TypedBuffer,
  ) {
    val message = ConfigureAudioStreamRequest.parseFrom(typedBuffer.bytes)

    val enabled = message.enabled
    // hasConfig distinguishes an absent config from the default instance the proto getter would
    // return.
    val config = if (message.hasConfig()) message.config else null

    if (config != null) {
      BLog.d(TAG, "Audio stream configured - enabled: $enabled")
      BLog.d(TAG, "Audio format - mime: ${config.mime}")
      BLog.d(TAG, "Audio format - sampleRate: ${config.sampleRateHz}Hz")
      BLog.d(TAG, "Audio format - bitrate: ${config.bitrateBps}bps")
      BLog.d(TAG, "Audio format - channels: ${config.numberOfChannels}")
      BLog.d(TAG, "Audio format - codecProfile: ${config.codecProfile}")
    } else {
      BLog.d(TAG, "Audio stream configured - enabled: $enabled (no config provided)")
    }

    // Send ConfigureAudioStreamResponse as a CoordinationMessage
    val configResponse =
        ConfigureAudioStreamResponse.newBuilder()
            .setError(Error.newBuilder().setCode(ErrorCode.ERROR_CODE_SUCCESS).build())
            .build()

    // The coordination type is sent as the enum's ordinal, matching how inbound types are compared
    // in handleCoordinationMessageType.
    warpHandler.sendCoordinationMessage(
        remoteChannel,
        warpTransportHeader,
        MessageType.MESSAGE_TYPE_CONFIGURE_AUDIO_STREAM_RESPONSE.ordinal,
        configResponse.toByteArray(),
    )
  }

  // Logs the requested format, then answers with INVALID_PARAMETER when camera permission is
  // missing and success otherwise; the enabled flag and format do not change the outcome.
  private fun handleConfigureVideoStream(
      remoteChannel: RemoteChannel,
      warpTransportHeader: Int,
      typedBuffer: TypedBuffer,
  ) {
    val message = ConfigureVideoStreamRequest.parseFrom(typedBuffer.bytes)

    val enabled = message.enabled
    val config = if (message.hasConfig()) message.config else null

    if (config != null) {
      BLog.d(TAG, "Video stream configured - enabled: $enabled")
      BLog.d(TAG, "Video format - mime: ${config.mime}")
      BLog.d(TAG, "Video format - width: ${config.width}x${config.height}")
      BLog.d(TAG, "Video format - bitrate: ${config.bitrate}bps")
      BLog.d(TAG, "Video format - frameRate: ${config.frameRate}fps")
      BLog.d(TAG, "Video format - iFrameInterval: ${config.iFrameInterval}s")
      BLog.d(TAG, "Video format - eisMode: ${config.eisMode}")
      BLog.d(TAG, "Video format - captureFrameRate: ${config.captureFrameRate}fps")
      BLog.d(
          TAG,
          "Video format - livePreview: ${config.livePreviewWidth}x${config.livePreviewHeight}",
      )
    } else {
      BLog.d(TAG, "Video stream configured - enabled: $enabled (no config provided)")
    }

    // Checked after logging, so a denied request is still logged in full.
    if (!isPermissionGranted(Permission.CAMERA.androidPermissionName)) {
      BLog.w(TAG, "Camera permission not granted, denying video stream configuration")
      val errorResponse =
          ConfigureVideoStreamResponse.newBuilder()
              .setError(
                  Error.newBuilder()
                      .setCode(ErrorCode.ERROR_CODE_INVALID_PARAMETER)
                      .setReason("permission denied")
                      .build()
              )
              .build()

      warpHandler.sendCoordinationMessage(
          remoteChannel,
          warpTransportHeader,
          MessageType.MESSAGE_TYPE_CONFIGURE_VIDEO_STREAM_RESPONSE.ordinal,
          errorResponse.toByteArray(),
      )
      // Returning here keeps exactly one response per request.
      return
    }

    val configResponse =
        ConfigureVideoStreamResponse.newBuilder()
            .setError(Error.newBuilder().setCode(ErrorCode.ERROR_CODE_SUCCESS).build())
            .build()

    warpHandler.sendCoordinationMessage(
        remoteChannel,
        warpTransportHeader,
        MessageType.MESSAGE_TYPE_CONFIGURE_VIDEO_STREAM_RESPONSE.ordinal,
        configResponse.toByteArray(),
    )
  }

  // START runs its checks in order (device ready, camera permission, configured source, usable
  // frames, MIME match), and each failure answers with the request nonce through
  // sendStreamStartFailed. STOP always answers success, even when nothing was streaming; other
  // actions are logged without a reply.
  private fun handleControlStreamRequest(
      remoteChannel: RemoteChannel,
      warpTransportHeader: Int,
      typedBuffer: TypedBuffer,
  ) {
    val message = ControlStreamRequest.parseFrom(typedBuffer.bytes)

    BLog.d(TAG, "Control stream request with action: ${message.action}")

    when (message.action) {
      ControlStreamAction.CONTROL_STREAM_ACTION_START -> {
        BLog.d(TAG, "Starting mock streaming")

        // All three device conditions must hold; the failure text reports each so the client can
        // tell which one failed.
        if (
            !deviceStateObserver.isPoweredOn ||
                !deviceStateObserver.isDonned ||
                !deviceStateObserver.isUnfolded
        ) {
          sendStreamStartFailed(
              remoteChannel,
              warpTransportHeader,
              message.nonce,
              "Device not ready: poweredOn=${deviceStateObserver.isPoweredOn}, " +
                  "donned=${deviceStateObserver.isDonned}, unfolded=${deviceStateObserver.isUnfolded}",
          )
          return
        }

        if (!isPermissionGranted(Permission.CAMERA.androidPermissionName)) {
          sendStreamStartFailed(
              remoteChannel,
              warpTransportHeader,
              message.nonce,
              "Camera permission denied",
          )
          return
        }

        // Read once into a local so the branch and the capture use the same value even if the
        // public property changes meanwhile.
        val facing = cameraFacing
        if (facing != null) {
          // The camera path sends its own success or failure response.
          startCameraStreaming(remoteChannel, warpTransportHeader, message.nonce, facing)
        } else {
          val uri = mediaFileUri
          if (uri == null) {
            sendStreamStartFailed(
                remoteChannel,
                warpTransportHeader,
                message.nonce,
                "No camera source configured. Call MockCameraKit.setCameraFeed() with a video URI or CameraFacing before starting a stream.",
            )
            return
          }
          // Frames are loaded synchronously on the calling thread before any response is sent.
          val mediaStreamData = mediaStreamProvider.provideVideoFrameData(context, uri)
          // A null result, an empty frame list or a config frame with no remaining bytes all count
          // as unusable.
          if (mediaStreamData == null || mediaStreamData.frames.isEmpty() || !mediaStreamData.configFrame.hasRemaining()) {
            sendStreamStartFailed(
                remoteChannel,
                warpTransportHeader,
                message.nonce,
                "No video frames available for $uri",
            )
            return
          }

          // Validate that the video MIME type is in the client's advertised capabilities
          val clientCapabilities =
              videoConfig?.takeIf { it.hasStartRequest() }?.startRequest?.capabilitiesList
                  ?: emptyList()
          val clientMimes = clientCapabilities.map { it.mime }
          // Example: a client advertising ["video/avc"] rejects a "video/hevc" file, while
          // "VIDEO/AVC" passes because the comparison ignores case.
          if (
              clientMimes.isNotEmpty() &&
                  clientMimes.none { it.equals(mediaStreamData.mimeType, ignoreCase = true) }
          ) {
            sendStreamStartFailed(
                remoteChannel,
                warpTransportHeader,
                message.nonce,
                "Video mime type ${mediaStreamData.mimeType} not supported. Client capabilities: $clientMimes",
            )
            return
          }

          // Success is sent before the streaming job starts, so the client receives the response
          // ahead of any frames.
          val response =
              ControlStreamResponse.newBuilder()
                  .setNonce(message.nonce)
                  .setError(Error.newBuilder().setCode(ErrorCode.ERROR_CODE_SUCCESS).build())
                  .build()
          BLog.d(TAG, "sendWarpMessage ControlStreamResponse")
          warpHandler.sendCoordinationMessage(
              remoteChannel,
              warpTransportHeader,
              MessageType.MESSAGE_TYPE_CONTROL_STREAM_RESPONSE.ordinal,
              response.toByteArray(),
          )
          startMockMediaStreaming(remoteChannel, warpTransportHeader, mediaStreamData)
        }
      }
      ControlStreamAction.CONTROL_STREAM_ACTION_STOP -> {
        BLog.d(TAG, "Stopping mock streaming")
        // Streaming is stopped before the reply, so no frame follows the STOP response.
        stopMockStreaming(remoteChannel)

        // Send response in a coordination message
        val response =
            ControlStreamResponse.newBuilder()
                .setNonce(message.nonce)
                .setError(Error.newBuilder().setCode(ErrorCode.ERROR_CODE_SUCCESS).build())
                .build()

        warpHandler.sendCoordinationMessage(
            remoteChannel,
            warpTransportHeader,
            type = MessageType.MESSAGE_TYPE_CONTROL_STREAM_RESPONSE.ordinal,
            response.toByteArray(),
        )
        log(true, WearablesSDKMockServiceEventType.STREAM_STOP)
      }
      else -> {
        BLog.d(TAG, "Unsupported control stream action: ${message.action}")
      }
    }
  }

  // Wraps the payload in a TypedBuffer tagged with the coordination type, which the handlers
  // parse. Streaming lifecycle notifications are only logged, and unknown types are logged without
  // a reply.
  private fun handleCoordinationMessageType(
      remoteChannel: RemoteChannel,
      warpTransportHeader: Int,
      type: Int,
      bytes: ByteArray,
  ) {
    val typedBuffer = createTypedBufferFromPayload(type, bytes)
    when (type) {
      MessageType.MESSAGE_TYPE_SESSION_SETTINGS.ordinal -> {
        BLog.d(TAG, "MESSAGE_TYPE_SESSION_SETTINGS")
        handleSessionSettings(remoteChannel, warpTransportHeader, typedBuffer)
      }
      MessageType.MESSAGE_TYPE_CONFIGURE_AUDIO_STREAM_REQUEST.ordinal -> {
        BLog.d(TAG, "MESSAGE_TYPE_CONFIGURE_AUDIO_STREAM_REQUEST")
        handleConfigureAudioStream(remoteChannel, warpTransportHeader, typedBuffer)
      }
      MessageType.MESSAGE_TYPE_CONFIGURE_VIDEO_STREAM_REQUEST.ordinal -> {
        BLog.d(TAG, "MESSAGE_TYPE_CONFIGURE_VIDEO_STREAM_REQUEST")
        handleConfigureVideoStream(remoteChannel, warpTransportHeader, typedBuffer)
      }
      MessageType.MESSAGE_TYPE_CONTROL_STREAM_REQUEST.ordinal -> {
        BLog.d(TAG, "MESSAGE_TYPE_CONTROL_STREAM_REQUEST")
        handleControlStreamRequest(remoteChannel, warpTransportHeader, typedBuffer)
      }
      MessageType.MESSAGE_TYPE_USER_EVENT_NOTIFICATION.ordinal -> {
        BLog.d(TAG, "MESSAGE_TYPE_USER_EVENT_NOTIFICATION")
        handleUserEventNotification(remoteChannel, warpTransportHeader, typedBuffer)
      }
      MessageType.MESSAGE_TYPE_STREAMING_LIFECYCLE_NOTIFICATION.ordinal -> {
        BLog.d(TAG, "Received StreamingLifecycleNotification")
      }
      else -> BLog.w(TAG, "Unhandled coordination message type: $type")
    }
  }

  // Runs on the IO scope so reading the camera or a file does not block the receive callback. Any
  // exception is logged and reported as a failed CAPTURE event with the PHOTO_CAPTURE error.
  private fun handlePhotoCaptureRequest(remoteChannel: RemoteChannel, warpTransportHeader: Int) {
    scope.launch {
      try {
        val photoData = getPhotoCaptureData()

        warpHandler.sendPhotoInChunks(remoteChannel, photoData, warpTransportHeader)

        BLog.d(TAG, "Photo capture sent, size: ${photoData.remaining()} bytes")
        log(true, WearablesSDKMockServiceEventType.CAPTURE)
      } catch (e: Exception) {
        BLog.e(TAG, "Exception during photo capture", e)
        log(
            false,
            WearablesSDKMockServiceEventType.CAPTURE,
            DatErrorAnalytics.fromDatError(MockDeviceError.PHOTO_CAPTURE).withInternalError(e.message),
            "Exception: ${e.message}",
        )
      }
    }
  }

  // Accepts only a 4-byte payload; any other size is logged and dropped without a response.
  private fun handleRegistrationMessage(remoteChannel: RemoteChannel, registrationBuffer: TypedBuffer) {
    BLog.i(TAG, "[Registration] Received registration message, size=${registrationBuffer.size}")

    val expectedIntSize = 4
    if (registrationBuffer.size != expectedIntSize) {
      BLog.e(
          TAG,
          "[Registration] Invalid registration message size: ${registrationBuffer.size}, expected $expectedIntSize",
      )
      return
    }

    // Parse the remote node ID (32-bit big-endian integer)
    val remoteBytes = ByteArray(registrationBuffer.size)
    registrationBuffer.bytes?.get(remoteBytes)
    // BigInteger reads the bytes as a big-endian two's-complement number, so toInt yields the same
    // 32 bits, e.g. 00 00 00 02 gives 2.
    val remoteNodeId = BigInteger(remoteBytes).toInt()
    BLog.i(TAG, "[Registration] Remote node ID: $remoteNodeId")

    // Echo back a registration response with our local node ID = 1
    val responseBuffer =
        ByteBuffer.allocateDirect(expectedIntSize).apply {
          putInt(1) // Local node ID
          flip()
        }
    // The response uses the same type value onReceived routes to this handler.
    val response =
        TypedBuffer(
            type = 0xcefa,
            bytes = responseBuffer,
        )
    remoteChannel.trySend(response)

    BLog.i(TAG, "[Registration] Sent registration response with local node ID: 1")
  }

  // Echoes the client's own minimum and maximum versions, so every version range the client sends
  // is accepted as-is.
  private fun handleSessionSettings(
      remoteChannel: RemoteChannel,
      warpTransportHeader: Int,
      typedBuffer: TypedBuffer,
  ) {
    val message = SessionSettings.parseFrom(typedBuffer.bytes)

    BLog.d(TAG, "Session settings - app: ${message.applicationName}")
    BLog.d(
        TAG,
        "Supported versions - min: ${message.supportedVersions.minVersion}, max: ${message.supportedVersions.maxVersion}",
    )

    val response =
        SessionSettings.newBuilder()
            .setSupportedVersions(
                SupportedVersions.newBuilder()
                    .setMinVersion(message.supportedVersions.minVersion)
                    .setMaxVersion(message.supportedVersions.maxVersion)
                    .build()
            )
            .build()

    warpHandler.sendCoordinationMessage(
        remoteChannel,
        warpTransportHeader,
        type = MessageType.MESSAGE_TYPE_SESSION_SETTINGS.ordinal,
        response.toByteArray(),
    )
  }

  // Only photo capture requests are acted on; other actions get no reply and are recorded as a
  // failed HANDLE_MESSAGE event.
  private fun handleUserEventNotification(
      remoteChannel: RemoteChannel,
      warpTransportHeader: Int,
      typedBuffer: TypedBuffer,
  ) {
    val message = UserEventNotification.parseFrom(typedBuffer.bytes)

    BLog.d(TAG, "User event: ${message.userEvent}, action: ${message.userEventAction}")

    when (message.userEventAction) {
      UserEventAction.USER_EVENT_ACTION_REQUEST_PHOTO_CAPTURE -> {
        BLog.d(TAG, "Photo capture requested")
        handlePhotoCaptureRequest(remoteChannel, warpTransportHeader)
      }
      else -> {
        val errorMessage = "Unhandled user event action: ${message.userEventAction}"
        BLog.d(TAG, errorMessage)
        log(false, WearablesSDKMockServiceEventType.HANDLE_MESSAGE, DatErrorAnalytics.fromDatError(MockDeviceError.STREAMING_UNHANDLED_USER_ACTION).withInternalError(errorMessage), errorMessage)
      }
    }
  }

  /**
   * Handles a [VideoStreamControlMessage] received as a VideoToSource WARP message. The message is
   * kept as [videoConfig].
   *
   * - [VideoStreamControlMessage.EndRequest]: stops video streaming.
   * - Start requests, key frame requests, sink params and receiver reports are only logged.
   */
  private fun handleVideoToSource(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      payload: ByteBuffer,
  ) {
    // Parse failures are logged and swallowed, leaving videoConfig unchanged.
    try {
      val bytes = ByteArray(payload.remaining()).also { payload.get(it) }
      val msg = VideoStreamControlMessage.parseFrom(bytes)
      BLog.d(TAG, "VideoStreamControlMessage received for streamId=${msg.streamId}")
      // Stored before branching, so any later message type replaces the start request whose
      // capabilities the START check reads.
      this.videoConfig = msg
      // The first matching branch wins, in the order listed.
      when {
        msg.hasStartRequest() -> {
          val request = msg.startRequest
          BLog.d(
              TAG,
              "Video StartRequest: ${request.preferredWidth}x${request.preferredHeight} @ ${request.preferredFps}fps, " +
                  "capabilities: ${request.capabilitiesList.map { it.mime }}",
          )
        }
        msg.hasEndRequest() -> {
          BLog.d(TAG, "Video EndRequest received")
          // Stops streaming without sending ControlStreamStopped, since the client asked for the
          // end itself.
          stopMockStreaming(channel)
        }
        msg.hasKeyFrameRequest() -> {
          BLog.d(TAG, "KeyFrameRequest received (nonce=${msg.keyFrameRequest.requestNonce})")
        }
        msg.hasSinkParams() -> {
          val params = msg.sinkParams
          BLog.d(TAG, "VideoSinkParams: ${params.width}x${params.height} @ ${params.fps}fps")
        }
        msg.hasReceiverReport() -> {
          BLog.d(TAG, "Video ReceiverReport received")
        }
        else -> BLog.w(TAG, "Unknown VideoStreamControlMessage payload")
      }
    } catch (e: Exception) {
      BLog.e(TAG, "Failed to parse VideoStreamControlMessage", e)
    }
  }

  // A buffer with null bytes is ignored. Otherwise the WARP header is parsed and its warpType
  // selects the coordination, video-control or audio-control handler, each receiving the header's
  // transport value for its replies.
  private fun handleWarpRegularMessage(channel: RemoteChannel, regularTypedBuffer: TypedBuffer) {
    regularTypedBuffer.bytes?.let {
      // Parse WARP header
      val parseResult = warpHandler.parseMessage(it)
      if (parseResult == null) {
        BLog.e(TAG, "Failed to parse WARP message")
        return
      }

      val (warpHeader, protoBuffer) = parseResult
      // Saved before the payload checks, so even a message rejected below updates the header used
      // for unsolicited messages.
      lastWarpTransportHeader = warpHeader.warpTransportHeader
      BLog.d(
          TAG,
          "Parsed WARP header: VMCI=0x%02x, warpType=0x%02x, seq=%d, chunksRemaining=%d",
          warpHeader.warpTransportHeader,
          warpHeader.warpType,
          warpHeader.seq,
          warpHeader.chunksRemaining,
      )

      // A header with no payload after it is dropped without a reply.
      if (protoBuffer.remaining() <= 0) {
        BLog.e(TAG, "No protobuf payload after WARP header")
        return
      }

      // Inbound types are compared with LinkMessageType ordinals; unsupported types are logged
      // only.
      when (warpHeader.warpType) {
        // Coordination messages
        LinkMessageType.Coordination.ordinal -> {
          // Returns null when the payload is not a valid coordination message.
          val coordinationMessage = warpHandler.parseCoordinationMessage(protoBuffer)
          BLog.d(TAG, "CoordinationMessage type: ${coordinationMessage?.type}")
          if (coordinationMessage == null) {
            BLog.e(TAG, "Failed to parse CoordinationMessage")
            return
          }
          handleCoordinationMessageType(
              remoteChannel = channel,
              warpTransportHeader = warpHeader.warpTransportHeader,
              type = coordinationMessage.type,
              bytes = coordinationMessage.payload.toByteArray(),
          )
        }

        // Video control messages
        LinkMessageType.VideoToSource.ordinal -> {
          BLog.d(TAG, "Received VideoToSource control message (warpType=${warpHeader.warpType})")
          handleVideoToSource(
              channel = channel,
              warpTransportHeader = warpHeader.warpTransportHeader,
              payload = protoBuffer,
          )
        }

        LinkMessageType.AudioToSource.ordinal -> {
          BLog.d(TAG, "Received AudioToSource control message (warpType=${warpHeader.warpType})")
          handleAudioToSource(
              channel = channel,
              warpTransportHeader = warpHeader.warpTransportHeader,
              payload = protoBuffer,
          )
        }

        else -> BLog.w(TAG, "Received unsupported WARP message type (warpType=${warpHeader.warpType})")
      }
    }
  }

  // Shares the replace-then-launch order of startMockMediaStreaming, but runs the camera loop on
  // the given capture session.
  private fun launchCameraStreamingJob(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      session: CameraStreamProvider.CameraStreamSession,
  ) {
    // Cancelling before launching keeps streamingJob pointing at a single loop.
    streamingJob?.cancel()
    // Set before launch so a pause arriving before the coroutine runs still sees an active stream.
    isStreamingActive.set(true)
    streamingJob =
        scope.launch {
          runCameraStreaming(session, this@MediaStreamingWarpService, channel, warpTransportHeader)
        }
  }

  // Sends the REQUEST_SG_CAMERA_ON notification first, whether or not the restart below succeeds,
  // then repeats the START readiness and permission checks. There is no request nonce, so no
  // ControlStreamResponse is sent, and failures are only logged.
  private fun sendStreamResume() {
    // Without a connected channel nothing is sent or restarted.
    val channel = activeChannel ?: return
    BLog.d(TAG, "Sending REQUEST_SG_CAMERA_ON to resume streaming")

    val notification =
        UserEventNotification.newBuilder()
            .setUserEventAction(UserEventAction.USER_EVENT_ACTION_REQUEST_SG_CAMERA_ON)
            .build()
    warpHandler.sendCoordinationMessage(
        channel,
        lastWarpTransportHeader,
        MessageType.MESSAGE_TYPE_USER_EVENT_NOTIFICATION.ordinal,
        notification.toByteArray(),
    )

    if (!deviceStateObserver.isPoweredOn ||
        !deviceStateObserver.isDonned ||
        !deviceStateObserver.isUnfolded
    ) {
      BLog.w(
          TAG,
          "Cannot resume streaming - device not ready: poweredOn=${deviceStateObserver.isPoweredOn}, " +
              "donned=${deviceStateObserver.isDonned}, unfolded=${deviceStateObserver.isUnfolded}",
      )
      return
    }

    if (!isPermissionGranted(Permission.CAMERA.androidPermissionName)) {
      BLog.w(TAG, "Cannot resume streaming - camera permission denied")
      return
    }

    val facing = cameraFacing
    if (facing != null) {
      // A new capture session is opened because stopMockStreaming stopped the previous one during
      // the pause.
      val session = cameraStreamProvider.startCapture(context, facing)
      if (session == null) {
        BLog.e(TAG, "Failed to start camera capture for $facing")
        return
      }
      launchCameraStreamingJob(channel, lastWarpTransportHeader, session)
    } else {
      // With no camera and no media file configured, only the notification above has been sent.
      val uri = mediaFileUri ?: return
      val mediaStreamData = mediaStreamProvider.provideVideoFrameData(context, uri)
      if (mediaStreamData == null || mediaStreamData.frames.isEmpty()) {
        BLog.e(TAG, "No video frames available for $uri")
        return
      }
      startMockMediaStreaming(channel, lastWarpTransportHeader, mediaStreamData)
    }
  }

  // The error text goes only to the log and analytics; the client receives INVALID_PARAMETER with
  // the request nonce so it can match the failure to its request.
  private fun sendStreamStartFailed(
      remoteChannel: RemoteChannel,
      warpTransportHeader: Int,
      nonce: Int,
      error: String,
  ) {
    BLog.e(TAG, "Failed to start mock streaming: $error")
    val response =
        ControlStreamResponse.newBuilder()
            .setNonce(nonce)
            .setError(Error.newBuilder().setCode(ErrorCode.ERROR_CODE_INVALID_PARAMETER).build())
            .build()
    warpHandler.sendCoordinationMessage(
        remoteChannel,
        warpTransportHeader,
        MessageType.MESSAGE_TYPE_CONTROL_STREAM_RESPONSE.ordinal,
        response.toByteArray(),
    )
    log(false, WearablesSDKMockServiceEventType.STREAM_START, DatErrorAnalytics.fromDatError(MockDeviceError.MOCK_STREAM_START_FAILURE).withInternalError(error), error)
  }

  /**
   * Notifies the mobile app that streaming has stopped on the wearable device, then stops any
   * active streaming. Does nothing when no channel is connected or nothing is streaming.
   */
  private fun sendStreamStopped(reason: StreamStoppedReason) {
    // Both guards make this a no-op when there is no channel or no active stream, so overlapping
    // stop triggers produce at most one message.
    val channel = activeChannel ?: return
    if (!isStreamingActive.get()) return

    BLog.d(TAG, "Sending ControlStreamStopped with reason=$reason")

    val stoppedMessage = ControlStreamStopped.newBuilder().setReason(reason).build()
    // The stopped notice is sent before the stream is torn down, so the client learns the reason
    // before frames cease.
    warpHandler.sendCoordinationMessage(
        channel,
        lastWarpTransportHeader,
        MessageType.MESSAGE_TYPE_CONTROL_STREAM_STOPPED.ordinal,
        stoppedMessage.toByteArray(),
    )

    stopMockStreaming(channel)
  }

  // Opens the camera first, so a failed capture answers with a failure and never starts a job. On
  // success it replies, launches the loop and records STREAM_START.
  private fun startCameraStreaming(
      remoteChannel: RemoteChannel,
      warpTransportHeader: Int,
      nonce: Int,
      facing: CameraFacing,
  ) {
    val session = cameraStreamProvider.startCapture(context, facing)
    if (session == null) {
      sendStreamStartFailed(remoteChannel, warpTransportHeader, nonce, "Failed to start camera capture for $facing")
      return
    }

    val response =
        ControlStreamResponse.newBuilder()
            .setNonce(nonce)
            .setError(Error.newBuilder().setCode(ErrorCode.ERROR_CODE_SUCCESS).build())
            .build()
    warpHandler.sendCoordinationMessage(
        remoteChannel,
        warpTransportHeader,
        MessageType.MESSAGE_TYPE_CONTROL_STREAM_RESPONSE.ordinal,
        response.toByteArray(),
    )

    launchCameraStreamingJob(remoteChannel, warpTransportHeader, session)
    log(true, WearablesSDKMockServiceEventType.STREAM_START)
  }

  private fun startMockMediaStreaming(
      remoteChannel: RemoteChannel,
      warpTransportHeader: Int,
      mediaStreamData: MediaStreamProvider.MediaStreamData,
  ) {
    // As with the camera job, any previous loop is cancelled first, so only one runs at a time.
    streamingJob?.cancel()
    // Set before launch for the same reason as in launchCameraStreamingJob.
    isStreamingActive.set(true)
    streamingJob =
        scope.launch {
          runMockMediaStreaming(
              mediaStreamData,
              this@MediaStreamingWarpService,
              remoteChannel,
              warpTransportHeader,
          )
        }
  }

  // Clears the flag before cancelling so code that reads isStreamingActive sees the stream as
  // stopped once teardown starts. Camera capture is stopped even when a file was streaming.
  private fun stopMockStreaming(remoteChannel: RemoteChannel) {
    isStreamingActive.set(false)
    streamingJob?.cancel()
    streamingJob = null
    cameraStreamProvider.stopCapture()
  }

  // Copies at most MAX_FRAME_SIZE bytes from the frame's position into a flipped heap buffer and
  // advances the frame's position by the same amount. Example: a 100_000-byte frame yields 84_464
  // bytes (84% retained), while a 1_000-byte frame is copied whole.
  internal fun compressFrame(frame: ByteBuffer): ByteBuffer {
    // Simulate compression by capping the frame size at MAX_FRAME_SIZE
    val originalSize = frame.remaining()
    val compressedSize = minOf(originalSize, MAX_FRAME_SIZE)

    val compressedBuffer = ByteBuffer.allocate(MAX_FRAME_SIZE)

    // Copy the compressed data
    val sourceLimit = frame.limit()
    // Narrowing the limit makes put copy only compressedSize bytes; the original limit is restored
    // right after.
    frame.limit(frame.position() + compressedSize)
    compressedBuffer.put(frame)
    frame.limit(sourceLimit)

    compressedBuffer.flip()

    // For an empty frame the percentage is 0.0 / 0, which is NaN and converts to 0.
    BLog.d(
        TAG,
        "Compressed frame from $originalSize bytes to ${compressedBuffer.remaining()} bytes (${(compressedSize * 100.0 / originalSize).toInt()}% retained)",
    )

    return compressedBuffer
  }

  // Encodes a 1x1 ARGB bitmap as JPEG at quality 100, recycles the bitmap once the bytes are
  // taken, and returns them in a flipped direct buffer.
  internal fun createDefaultPhotoData(): ByteBuffer {
    val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    val outputStream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
    val photoData = outputStream.toByteArray()
    bitmap.recycle()

    val dataBuffer = ByteBuffer.allocateDirect(photoData.size)
    dataBuffer.order(ByteOrder.LITTLE_ENDIAN)
    dataBuffer.put(photoData)
    dataBuffer.flip()
    return dataBuffer
  }

  // Tries the live camera when cameraFacing is set, then captureFileUri, then the generated
  // default image, so a photo request always has data.
  internal fun getPhotoCaptureData(): ByteBuffer {
    if (cameraFacing != null) {
      val cameraPhoto = cameraStreamProvider.capturePhoto()
      if (cameraPhoto != null) {
        return cameraPhoto
      }
      BLog.w(TAG, "Camera photo capture failed, falling back to captureFileUri")
    }

    val photoUri = captureFileUri ?: return createDefaultPhotoData()

    val photoData = readPhotoData(photoUri)
    if (photoData == null) {
      return createDefaultPhotoData()
    }
    return photoData
  }

  // Replaces any previous channel without stopping a stream bound to it.
  override fun onConnected(channel: RemoteChannel) {
    BLog.d(TAG, "New connection. Channel id=${channel.id}")
    activeChannel = channel
    log(true, WearablesSDKMockServiceEventType.SERVICE_CONNECT)
  }

  // A disconnect for a channel other than the active one is ignored, so a late callback from a
  // replaced connection cannot tear down the current session. Otherwise all streaming, resume and
  // configuration state is reset.
  override fun onDisconnected(channel: RemoteChannel) {
    BLog.d(TAG, "Channel disconnected. Channel id=${channel.id}")
    if (activeChannel != channel) {
      BLog.d(TAG, "Ignoring stale channel disconnect (active=${activeChannel?.id})")
      return
    }
    activeChannel = null
    isStreamingActive.set(false)
    awaitingResumeRestart = false
    streamingJob?.cancel()
    streamingJob = null
    cameraStreamProvider.stopCapture()
    videoConfig = null
    audioConfig = null
    log(true, WearablesSDKMockServiceEventType.SERVICE_DISCONNECT)
  }

  // Routes by buffer type: WARP frames to the message parser, the registration type to the
  // handshake, everything else to a warning.
  override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
    when (buffer.type) {
      WarpMessageHandler.WARP_MESSAGE_TYPE -> {
        handleWarpRegularMessage(channel, buffer)
      }

      0xcefa -> { // Registration message
        BLog.d(TAG, "Received WARP registration message")
        handleRegistrationMessage(channel, buffer)
      }

      else -> {
        val messageType = buffer.type.toString(16)
        BLog.w(TAG, "Received unknown message type: 0x$messageType")
      }
    }
  }

  // Cancelling the scope ends the streaming, photo and session-state coroutines; the remaining
  // lines clear flags and references.
  override fun onUnregister() {
    scope.cancel()
    isStreamingActive.set(false)
    cameraStreamProvider.stopCapture()
    videoConfig = null
    audioConfig = null
    activeChannel = null
    sessionStateJob.cancel()
  }

  // Reads the whole stream into a direct buffer and closes it through use. A null stream, an
  // OutOfMemoryError or any other exception yields null, which getPhotoCaptureData replaces with
  // the default image.
  internal fun readPhotoData(photoUri: Uri): ByteBuffer? {
    return try {
      val inputStream = context.contentResolver.openInputStream(photoUri) ?: return null
      inputStream.use { stream ->
        val photoData = stream.readBytes()
        ByteBuffer.allocateDirect(photoData.size).apply {
          order(ByteOrder.LITTLE_ENDIAN)
          put(photoData)
          flip()
        }
      }
    } catch (e: OutOfMemoryError) {
      BLog.e(TAG, "OutOfMemoryError reading photo file - file may be too large", e)
      null
    } catch (e: Exception) {
      BLog.e(TAG, "Error reading photo file", e)
      null
    }
  }

  companion object {
    private const val TAG = "MediaStreamingMockWarpService"
    /**
     * Byte cap and fixed allocation size used by compressFrame.
     */
    private const val MAX_FRAME_SIZE = 84464
  }
}
