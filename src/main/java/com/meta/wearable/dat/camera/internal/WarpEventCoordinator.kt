/*
 * The media channel and the stream's progress are held under one lock: channel, isConnected,
 * startNonce, streamStarted and the partial chunks are reset together when this end disconnects or
 * the glasses close the channel. The public EventCoordinator calls become Events routed by
 * sendEvent, so connect, startStreaming, stopStreaming and capturePhoto each map to one private
 * step. Every outgoing message passes through sendWarp and send, which drop it once the channel is
 * gone; incoming messages go from ChannelListener to handleWarpMessage and dispatch, then to
 * handleCoordination or the media listeners. The registration calls only set fields that are read
 * when streaming starts, so they belong before startStreaming.
 */
package com.meta.wearable.dat.camera.internal

import android.view.Surface
import com.facebook.debug.log.BLog
import com.facebook.wearable.common.comms.rtc.hera.proto.AudioStreamControlMessage
import com.facebook.wearable.common.comms.rtc.hera.proto.AudioStreamStatusMessage
import com.facebook.wearable.common.comms.rtc.hera.proto.LinkMessageType
import com.facebook.wearable.common.comms.rtc.hera.proto.VideoStreamControlMessage
import com.facebook.wearable.datax.ProtocolException
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.TypedBuffer
import com.facebook.wearable.mediastream.sessionx.data.models.FrameData
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.meta.media.stream.proto.AudioStreamConfig
import com.meta.media.stream.proto.ConfigureAudioStreamRequest
import com.meta.media.stream.proto.ConfigureVideoStreamRequest
import com.meta.media.stream.proto.ConfigureVideoStreamResponse
import com.meta.media.stream.proto.ControlStreamAction
import com.meta.media.stream.proto.ControlStreamRequest
import com.meta.media.stream.proto.ControlStreamResponse
import com.meta.media.stream.proto.ControlStreamStopped
import com.meta.media.stream.proto.CoordinationMessage
import com.meta.media.stream.proto.ErrorCode
import com.meta.media.stream.proto.MessageType
import com.meta.media.stream.proto.SessionSettings
import com.meta.media.stream.proto.StreamStoppedReason
import com.meta.media.stream.proto.SupportedVersions
import com.meta.media.stream.proto.UserEventAction
import com.meta.media.stream.proto.UserEventNotification
import com.meta.media.stream.proto.VideoStreamConfig
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.dat.camera.internal.codec.AudioDecoder
import com.meta.wearable.dat.camera.internal.codec.VideoDecoder
import com.meta.wearable.dat.camera.internal.codec.types.AudioFormat
import com.meta.wearable.dat.camera.internal.codec.types.PhotoFormat
import com.meta.wearable.dat.camera.internal.codec.types.VideoFormat
import com.meta.wearable.dat.camera.internal.coordinator.intf.EventCoordinator
import com.meta.wearable.dat.camera.internal.events.Error
import com.meta.wearable.dat.camera.internal.events.Event
import com.meta.wearable.dat.camera.internal.events.StateFlowEvent
import com.meta.wearable.dat.camera.internal.events.StreamingErrorEvent.StreamingErrorID
import com.meta.wearable.dat.camera.internal.events.StreamingStateFlowEvent
import com.meta.wearable.dat.camera.internal.listeners.EventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATAudioEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATErrorEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATLifecycleEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATPhotoEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATUserEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATVideoEventListener
import com.meta.wearable.dat.camera.internal.listeners.media.AudioListenerAdapter
import com.meta.wearable.dat.camera.internal.listeners.media.BaseMediaListenerAdapter
import com.meta.wearable.dat.camera.internal.listeners.media.PhotoListenerAdapter
import com.meta.wearable.dat.camera.internal.listeners.media.VideoListenerAdapter
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * The DAM media path: runs a stream on the glasses' media service (WARP, service 51350) once the
 * DWA stream start was accepted.
 *
 * connect() opens the channel and registers (a 4-byte node id each way), then exchanges session
 * settings; the answer is [MetaWearablesDATLifecycleEventListener.connected]. startStreaming()
 * starts the decoders, sends the video request and configuration (and the audio ones when an audio
 * format was registered), and asks the glasses to start once they accept the video configuration;
 * their acceptance is startedStreaming(). Video frames go to the decoder, photos to the photo
 * listeners, through the same media listener adapters the non-DAM path uses.
 *
 * WARP framing: every message is a [TypedBuffer] of type [WARP_MESSAGE_TYPE] holding byte 0 the
 * transport header, byte 1 the warp type (a [LinkMessageType] ordinal), bytes 2–5 the sequence
 * number and 6–9 the chunks remaining (big-endian), then the payload. A payload in several chunks
 * keeps one sequence number and chunks remaining counts down to 0; chunks of different messages may
 * interleave, so they are joined per sequence number. A video or audio frame payload starts with a
 * flags byte ([MEDIA_FLAG_CONFIG], [MEDIA_FLAG_KEY_FRAME]) and the presentation time in
 * microseconds (big-endian long).
 *
 * Channel callbacks run on the transport's delivery thread; listeners are never called under this
 * coordinator's lock.
 */
internal class WarpEventCoordinator(private val device: LinkedDevice) : EventCoordinator {

  companion object {
    private const val TAG = "DAT:STREAM:WarpEventCoordinator"
    const val MEDIA_SERVICE_ID = 51350
    /**
     * This is the TypedBuffer type of the registration exchange; every other frame uses
     * WARP_MESSAGE_TYPE, and ChannelListener routes on this type alone.
     */
    const val REGISTRATION_MESSAGE_TYPE = 0xcefa
    const val WARP_MESSAGE_TYPE = 0x0000
    /**
     * The header is 1 transport byte, 1 warp type byte, 4 sequence bytes and 4 chunks-remaining
     * bytes, which makes 10.
     */
    const val HEADER_SIZE = 10
    /**
     * A chunk carries at most 16,384 payload bytes, so a 40,000-byte payload goes out as three
     * chunks of 16,384, 16,384 and 7,232 bytes.
     */
    const val MAX_CHUNK_PAYLOAD_SIZE = 16 * 1024
    /**
     * These are bit flags in a media frame's first byte; when the config bit is set, the payload
     * goes to onVideoCodec or onAudioCodec instead of the frame callbacks.
     */
    const val MEDIA_FLAG_CONFIG = 0x01
    const val MEDIA_FLAG_KEY_FRAME = 0x02
    /** Flags byte plus the presentation time. */
    const val MEDIA_HEADER_SIZE = 9
    /** The node id this phone registers under. */
    private const val PHONE_NODE_ID = 2
    private const val WARP_TRANSPORT_HEADER = 0
    private const val VIDEO_STREAM_ID = 1
    private const val AUDIO_STREAM_ID = 2
    private const val APPLICATION_NAME = "MetaWearablesDAT"
    /**
     * The version is sent as both the minimum and the maximum in the session settings, so only
     * protocol version 1 is offered.
     */
    private const val WARP_PROTOCOL_VERSION = 1
  }

  private val lock = Any()
  private val streamingStateData = StreamingStateData()
  private val channelListener = ChannelListener()

  /**
   * Copy-on-write lists let the delivery thread iterate while listeners are being registered or
   * terminate is clearing them, without a lock.
   */
  internal val mediaListeners = CopyOnWriteArrayList<BaseMediaListenerAdapter>()
  private val lifecycleListeners = CopyOnWriteArrayList<MetaWearablesDATLifecycleEventListener>()
  private val errorListeners = CopyOnWriteArrayList<MetaWearablesDATErrorEventListener>()
  private val userListeners = CopyOnWriteArrayList<MetaWearablesDATUserEventListener>()

  /**
   * These flags are written by the registration calls and read later by startMedia and
   * requestPhoto, so they are volatile rather than locked.
   */
  @Volatile private var videoStreamingEnabled = false
  @Volatile private var audioStreamingEnabled = false
  @Volatile private var photoCaptureEnabled = false

  /**
   * The channel is non-null while a media channel is open; isConnected turns true on the first
   * session settings answer and resets when the channel goes away.
   */
  private var channel: RemoteChannel? = null
  private var isConnected = false
  /** Nonce of the start request awaiting its answer, or null. */
  private var startNonce: Int? = null
  /** True from the glasses' acceptance of a start until this coordinator stops the stream. */
  private var streamStarted = false
  /**
   * Sequence numbers start at 0 and nonces at 1; neither counter is reset when a new channel
   * opens.
   */
  private val nextSeq = AtomicInteger(0)
  private val nextNonce = AtomicInteger(1)
  /** Chunks received so far per sequence number. */
  private val pendingChunks = HashMap<Int, ByteArrayOutputStream>()

  /**
   * capturePhoto, connect and disconnect only wrap an Event; sendEvent does the work, so these
   * calls and direct sendEvent calls behave the same.
   */
  override fun capturePhoto() {
    sendEvent(StreamingStateFlowEvent.CapturePhoto)
  }

  override fun connect() {
    sendEvent(StateFlowEvent.StartConnection)
  }

  override fun disconnect() {
    sendEvent(StateFlowEvent.StartDisconnect)
  }

  /** Audio is configured with the glasses only when enabled and an audio format is registered. */
  override fun registerAudioStreamingEnabled(enabled: Boolean) {
    audioStreamingEnabled = enabled
  }

  override fun registerCustomAudioFormat(audioFormat: AudioFormat) {
    streamingStateData.audioFormat = audioFormat
    // Registering an audio format also enables audio, so registerAudioStreamingEnabled(false) must
    // be called afterwards to turn it off again.
    audioStreamingEnabled = true
  }

  override fun registerCustomPhotoFormat(photoFormat: PhotoFormat) {
    streamingStateData.photoFormat = photoFormat
  }

  override fun registerCustomVideoFormat(videoFormat: VideoFormat) {
    streamingStateData.videoFormat = videoFormat
  }

  /** A listener matching several types goes into the first matching list only. */
  override fun registerEventListener(listener: EventListener) {
    // Each adapter is built over the shared streamingStateData, so it sees the formats and
    // forwarding flags whether they were set before or after registration.
    when (listener) {
      is MetaWearablesDATAudioEventListener ->
          mediaListeners.add(AudioListenerAdapter(listener, streamingStateData))
      is MetaWearablesDATVideoEventListener ->
          mediaListeners.add(VideoListenerAdapter(listener, streamingStateData))
      is MetaWearablesDATPhotoEventListener ->
          mediaListeners.add(PhotoListenerAdapter(listener, streamingStateData))
      is MetaWearablesDATLifecycleEventListener -> lifecycleListeners.add(listener)
      is MetaWearablesDATErrorEventListener -> errorListeners.add(listener)
      is MetaWearablesDATUserEventListener -> userListeners.add(listener)
      // The media service reports no device health; health comes through the session.
      else -> Unit
    }
  }

  override fun registerPhotoCaptureEnabled(enabled: Boolean) {
    photoCaptureEnabled = enabled
  }

  /**
   * The surface is read when the video decoder is set up, so a surface registered after
   * startStreaming takes effect only at the next start.
   */
  override fun registerRenderingSurface(surface: Surface) {
    streamingStateData.surface = surface
  }

  override fun registerToReceiveDecodedAudio(enabled: Boolean) {
    streamingStateData.decodedAudioForwarding = enabled
  }

  /**
   * The flag is checked for every decoded frame, so turning it off mid-stream stops delivery;
   * turning it on mid-stream does nothing until the next start, because the callback is installed
   * only if the flag was on at setup.
   */
  override fun registerToReceiveDecodedVideo(enabled: Boolean) {
    streamingStateData.decodedVideoForwarding = enabled
  }

  override fun registerToReceiveEncodedAudio(enabled: Boolean) {
    streamingStateData.encodedAudioForwarding = enabled
  }

  override fun registerToReceiveEncodedVideo(enabled: Boolean) {
    streamingStateData.encodedVideoForwarding = enabled
  }

  override fun registerVideoStreamingEnabled(enabled: Boolean) {
    videoStreamingEnabled = enabled
  }

  override fun sendEvent(event: Event) {
    BLog.d(TAG, "sendEvent: $event")
    // Each event is handled synchronously on the calling thread.
    when (event) {
      is StateFlowEvent.StartConnection -> openChannel()
      is StateFlowEvent.StartDisconnect -> closeChannel()
      is StreamingStateFlowEvent.StartStreaming -> startMedia()
      is StreamingStateFlowEvent.StopStreaming -> stopMedia()
      is StreamingStateFlowEvent.CapturePhoto -> requestPhoto()
    }
  }

  override fun startStreaming() {
    sendEvent(StreamingStateFlowEvent.StartStreaming)
  }

  override fun stopStreaming() {
    sendEvent(StreamingStateFlowEvent.StopStreaming)
  }

  /**
   * The channel is closed first and the decoders are stopped before they are released; clearing
   * the lists means later callbacks reach no listener, while the registered formats and flags
   * remain.
   */
  override fun terminate() {
    BLog.d(TAG, "Terminating WARP coordinator")
    closeChannel()
    streamingStateData.videoDecoder?.setActive(false)
    streamingStateData.audioDecoder?.stop()
    streamingStateData.terminate()
    mediaListeners.clear()
    lifecycleListeners.clear()
    errorListeners.clear()
    userListeners.clear()
  }

  private fun openChannel() {
    val opened =
        synchronized(lock) {
          // A second connect while a channel is open is ignored, so each channel gets only one
          // registration.
          if (channel != null) {
            BLog.d(TAG, "StartConnection skipped, channel already open")
            return
          }
          // The channel field is set inside the lock before any send, so isCurrent already accepts
          // the glasses' first answer.
          try {
            device.openChannel(MEDIA_SERVICE_ID, channelListener).also { channel = it }
          } catch (e: ProtocolException) {
            BLog.e(TAG, "Could not open the media channel: ${e.message}")
            null
          }
        }
    // The registration payload is the node id 2 as four big-endian bytes, 00 00 00 02; flip makes
    // the written bytes the readable ones.
    val nodeId = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN).putInt(PHONE_NODE_ID)
    nodeId.flip()
    // A failed open and a failed registration send are both reported as STREAM_START_ERROR; after
    // a failed send the channel field stays set.
    if (opened == null || !send(TypedBuffer(REGISTRATION_MESSAGE_TYPE, nodeId))) {
      errorListeners.forEach { it.connectionError(StreamingErrorID.STREAM_START_ERROR) }
    }
  }

  /** Closes the channel from this end; the glasses see it close, this end's listener does not. */
  private fun closeChannel() {
    // All session progress and partial chunks are dropped under the lock before the close, so
    // callbacks that race the close fail isCurrent and are ignored.
    val current =
        synchronized(lock) {
          val current = channel
          channel = null
          isConnected = false
          startNonce = null
          streamStarted = false
          pendingChunks.clear()
          current
        }
    current?.close()
  }

  private fun startMedia() {
    // The decoders are built before any request goes out, so frames arriving right after the start
    // already find them.
    setupVideoDecoder()
    setupAudioDecoder()
    // Without a registered video format, the default format's size, rate and codec are used for
    // both the request and the configuration.
    val format = streamingStateData.videoFormat ?: VideoFormat.getDefaultFormat()
    val mimeType = format.codec.mimeType
    // The request names the codec the phone decodes, which the glasses check the feed against.
    sendControl(
        LinkMessageType.VideoToSource,
        VideoStreamControlMessage.newBuilder()
            .setStreamId(VIDEO_STREAM_ID)
            .setStartRequest(
                VideoStreamControlMessage.StartRequest.newBuilder()
                    .setPreferredWidth(format.width)
                    .setPreferredHeight(format.height)
                    .setPreferredFps(format.frameRate)
                    .addCapabilities(
                        VideoStreamControlMessage.Capability.newBuilder().setMime(mimeType)))
            .build(),
    )
    // The audio requests go out only when audio is enabled and a format is registered, and they
    // are sent before the video configuration whose answer triggers the start.
    audioFormatToConfigure()?.let { audio ->
      sendControl(
          LinkMessageType.AudioToSource,
          AudioStreamControlMessage.newBuilder()
              .setStreamId(AUDIO_STREAM_ID)
              .setStartRequest(
                  AudioStreamControlMessage.StartRequest.newBuilder()
                      .addCapabilities(
                          AudioStreamControlMessage.Capability.newBuilder()
                              .setMime(AUDIO_MIME_TYPE)
                              .setMaxSampleRate(audio.sampleRate.toInt())
                              .setMaxChannels(audio.channelCount)))
              .build(),
      )
      sendCoordination(
          MessageType.MESSAGE_TYPE_CONFIGURE_AUDIO_STREAM_REQUEST,
          ConfigureAudioStreamRequest.newBuilder()
              .setEnabled(true)
              .setConfig(
                  AudioStreamConfig.newBuilder()
                      .setMime(AUDIO_MIME_TYPE)
                      .setSampleRateHz(audio.sampleRate.toInt())
                      .setBitrateBps(audio.bitRate.toInt())
                      .setNumberOfChannels(audio.channelCount)
                      .setCodecProfile(audio.codecProfile.aacProfile))
              .build(),
      )
    }
    // The start request goes out when the glasses accept this configuration.
    sendCoordination(
        MessageType.MESSAGE_TYPE_CONFIGURE_VIDEO_STREAM_REQUEST,
        ConfigureVideoStreamRequest.newBuilder()
            .setEnabled(videoStreamingEnabled)
            .setConfig(
                VideoStreamConfig.newBuilder()
                    .setMime(mimeType)
                    .setWidth(format.width)
                    .setHeight(format.height)
                    .setBitrate(format.bitRate)
                    .setFrameRate(format.frameRate)
                    .setIFrameInterval(format.iFrameInterval)
                    .setCaptureFrameRate(format.frameRate)
                    .setLivePreviewWidth(format.width)
                    .setLivePreviewHeight(format.height))
            .build(),
    )
  }

  private fun stopMedia() {
    // The decoders are paused rather than released; terminate, or the next decoder setup when it
    // runs, releases them.
    streamingStateData.videoDecoder?.setActive(false)
    streamingStateData.audioDecoder?.stop()
    // A stop is sent when the stream started or its start is still awaited; clearing startNonce
    // leaves a late start answer unmatched, so it reports neither a start nor an error.
    val wasStreaming =
        synchronized(lock) {
          (streamStarted || startNonce != null).also {
            streamStarted = false
            startNonce = null
          }
        }
    if (wasStreaming) {
      // The stop's nonce is not stored, so its answer is ignored by the CONTROL_STREAM_RESPONSE
      // branch.
      sendCoordination(
          MessageType.MESSAGE_TYPE_CONTROL_STREAM_REQUEST,
          ControlStreamRequest.newBuilder()
              .setAction(ControlStreamAction.CONTROL_STREAM_ACTION_STOP)
              .setNonce(nextNonce.getAndIncrement())
              .build(),
      )
    }
  }

  private fun requestPhoto() {
    // Without registerPhotoCaptureEnabled(true) the request is only logged; the photo itself
    // arrives as a Photo warp message handled in dispatch.
    if (!photoCaptureEnabled) {
      BLog.w(TAG, "Photo capture is not enabled")
      return
    }
    sendCoordination(
        MessageType.MESSAGE_TYPE_USER_EVENT_NOTIFICATION,
        UserEventNotification.newBuilder()
            .setUserEventAction(UserEventAction.USER_EVENT_ACTION_REQUEST_PHOTO_CAPTURE)
            .build(),
    )
  }

  /**
   * The format is returned only while audio is enabled, so a null format and disabled audio both
   * mean no audio setup.
   */
  private fun audioFormatToConfigure(): AudioFormat? =
      streamingStateData.audioFormat?.takeIf { audioStreamingEnabled }

  /** A decoder is built only when frames are forwarded decoded or rendered to a surface. */
  private fun setupVideoDecoder() {
    // Encoded-only forwarding needs no decoder: with decoded forwarding off and no surface, setup
    // is skipped and any earlier decoder is left as it is.
    if (!streamingStateData.decodedVideoForwarding && streamingStateData.surface == null) return
    streamingStateData.videoDecoder?.release()
    val surface = streamingStateData.surface
    // The decoder uses the registered video format or the default, which matches the format named
    // in the start request.
    val decoder = VideoDecoder(streamingStateData.videoFormat ?: VideoFormat.getDefaultFormat())
    decoder.setRenderToSurface(surface != null)
    decoder.setPreviewSurface(surface)
    if (streamingStateData.decodedVideoForwarding) {
      decoder.setOnDecodedVideoAvailable { frame, width, height, presentationTimeUs ->
        if (streamingStateData.decodedVideoForwarding) {
          mediaListeners.filterIsInstance<VideoListenerAdapter>().forEach {
            it.decodedVideoFrameReceived(frame, width, height, presentationTimeUs)
          }
        }
      }
    }
    decoder.ensureCodecsCreated()
    decoder.configure()
    decoder.setActive(true)
    // The decoder is stored in streamingStateData only after it is configured and active, so
    // readers never get one that is half set up.
    streamingStateData.videoDecoder = decoder
  }

  private fun setupAudioDecoder() {
    // A decoded-audio path needs both decoded forwarding and a configured audio format; otherwise
    // no audio decoder is made.
    if (!streamingStateData.decodedAudioForwarding || audioFormatToConfigure() == null) return
    streamingStateData.audioDecoder?.release()
    val decoder = AudioDecoder(streamingStateData.audioFormat ?: AudioFormat.getDefaultFormat())
    decoder.createDecoder()
    decoder.setOnDecodedAudioAvailable { flags, buffer, presentationTimeUs ->
      mediaListeners.filterIsInstance<AudioListenerAdapter>().forEach {
        it.decodedAudioFrameReceived(flags, buffer, presentationTimeUs)
      }
    }
    decoder.start()
    streamingStateData.audioDecoder = decoder
  }

  private fun sendCoordination(type: MessageType, message: MessageLite) {
    // Coordination messages wrap the serialized payload with the ordinal of its type, so both ends
    // must agree on the order of MessageType.
    val coordination =
        CoordinationMessage.newBuilder()
            .setType(type.ordinal)
            .setPayload(message.toByteString())
            .build()
    sendWarp(LinkMessageType.Coordination, ByteBuffer.wrap(coordination.toByteArray()))
  }

  /**
   * Control messages are sent bare, and only the warp type says which kind of message the payload
   * is.
   */
  private fun sendControl(warpType: LinkMessageType, message: MessageLite) {
    sendWarp(warpType, ByteBuffer.wrap(message.toByteArray()))
  }

  /** Frames [payload] as one or more WARP messages under one sequence number and sends them. */
  private fun sendWarp(warpType: LinkMessageType, payload: ByteBuffer) {
    val seq = nextSeq.getAndIncrement()
    // This is a ceiling division with at least one chunk: 0 bytes give 1 empty chunk, 16,384 give
    // 1, and 16,385 give 2.
    val chunkCount = maxOf(1, (payload.remaining() + MAX_CHUNK_PAYLOAD_SIZE - 1) / MAX_CHUNK_PAYLOAD_SIZE)
    for (index in 0 until chunkCount) {
      val chunkSize = minOf(MAX_CHUNK_PAYLOAD_SIZE, payload.remaining())
      val message = ByteBuffer.allocate(HEADER_SIZE + chunkSize).order(ByteOrder.BIG_ENDIAN)
      message.put(WARP_TRANSPORT_HEADER.toByte())
      message.put(warpType.ordinal.toByte())
      message.putInt(seq)
      // With three chunks the headers carry 2, 1 and then 0 as the chunks remaining.
      message.putInt(chunkCount - 1 - index)
      // The duplicate gets its own limit, so the chunk is copied without changing payload's limit;
      // payload's position is then advanced by hand.
      val chunk = payload.duplicate()
      chunk.limit(chunk.position() + chunkSize)
      message.put(chunk)
      payload.position(payload.position() + chunkSize)
      message.flip()
      // A failed send ends the loop, so the remaining chunks of this message are not sent.
      if (!send(TypedBuffer(WARP_MESSAGE_TYPE, message))) return
    }
  }

  private fun send(buffer: TypedBuffer): Boolean {
    // The channel reference is read under the lock and the send happens outside it, so no I/O runs
    // while the lock is held.
    val current = synchronized(lock) { channel }
    if (current == null) {
      BLog.w(TAG, "Media channel not open, dropping $buffer")
      return false
    }
    // A ProtocolException becomes false; any other exception reaches the caller.
    return try {
      current.send(buffer)
      true
    } catch (e: ProtocolException) {
      BLog.e(TAG, "Could not send on the media channel: ${e.message}")
      false
    }
  }

  /**
   * The comparison is by reference, so callbacks from an earlier channel never match, even after a
   * reconnect.
   */
  private fun isCurrent(remote: RemoteChannel): Boolean = synchronized(lock) { channel === remote }

  private fun handleRegistration(buffer: TypedBuffer) {
    val bytes = buffer.bytes
    // The answer must be exactly four bytes; anything else is logged and the session settings are
    // not sent.
    if (bytes == null || bytes.remaining() != 4) {
      BLog.e(TAG, "Invalid registration answer of ${buffer.size} bytes")
      return
    }
    BLog.d(TAG, "Registered with media node ${bytes.getInt()}")
    // Sending the settings is the step after registration; the glasses' SESSION_SETTINGS answer is
    // what marks the session connected.
    sendCoordination(
        MessageType.MESSAGE_TYPE_SESSION_SETTINGS,
        SessionSettings.newBuilder()
            .setApplicationName(APPLICATION_NAME)
            .setSupportedVersions(
                SupportedVersions.newBuilder()
                    .setMinVersion(WARP_PROTOCOL_VERSION)
                    .setMaxVersion(WARP_PROTOCOL_VERSION))
            .build(),
    )
  }

  /** Joins chunks per sequence number and dispatches each completed message. */
  private fun handleWarpMessage(buffer: TypedBuffer) {
    // A buffer without bytes is dropped silently.
    val bytes = buffer.bytes ?: return
    if (bytes.remaining() < HEADER_SIZE) {
      BLog.e(TAG, "WARP message shorter than its header")
      return
    }
    // The bytes are read big-endian, matching how sendWarp writes its headers.
    bytes.order(ByteOrder.BIG_ENDIAN)
    bytes.get() // transport header
    // The mask with 0xff keeps a type byte above 127 positive, so 0x80 reads as 128 rather than
    // -128.
    val warpType = bytes.get().toInt() and 0xff
    val seq = bytes.getInt()
    val chunksRemaining = bytes.getInt()
    // slice starts the payload at the current position, just past the 10-byte header.
    val payload = bytes.slice()
    val message =
        synchronized(lock) {
          // A chunk with more to follow is appended to the buffer for its sequence number, and
          // nothing is dispatched yet.
          if (chunksRemaining > 0) {
            pendingChunks.getOrPut(seq) { ByteArrayOutputStream() }.writeRemaining(payload)
            return
          }
          // The last chunk, with 0 remaining, completes a joined message; a message with no
          // earlier chunks uses its single chunk's payload without copying.
          pendingChunks.remove(seq)?.let { joined ->
            joined.writeRemaining(payload)
            ByteBuffer.wrap(joined.toByteArray())
          } ?: payload
        }
    // Dispatch runs outside the lock, so listener callbacks never hold it.
    dispatch(warpType, message)
  }

  private fun dispatch(warpType: Int, payload: ByteBuffer) {
    when (warpType) {
      // warpType is matched against LinkMessageType ordinals, the same encoding sendWarp uses for
      // outgoing types.
      LinkMessageType.Coordination.ordinal -> {
        val coordination =
            try {
              CoordinationMessage.parseFrom(payload)
            } catch (e: Exception) {
              BLog.e(TAG, "Invalid CoordinationMessage", e)
              return
            }
        handleCoordination(coordination.type, coordination.payload)
      }
      // Config frames go to the codec callbacks and all other frames to the frame callbacks with
      // their presentation time; every media adapter, whatever its kind, receives the call.
      LinkMessageType.VideoFrame.ordinal ->
          handleMediaFrame(payload) { isConfig, data, presentationTimeUs ->
            mediaListeners.forEach {
              if (isConfig) it.onVideoCodec(data) else it.onVideoFrame(FrameData(data, presentationTimeUs))
            }
          }
      LinkMessageType.AudioFrame.ordinal ->
          handleMediaFrame(payload) { isConfig, data, presentationTimeUs ->
            mediaListeners.forEach {
              if (isConfig) it.onAudioCodec(data) else it.onAudioFrame(FrameData(data, presentationTimeUs))
            }
          }
      LinkMessageType.Photo.ordinal -> {
        BLog.d(TAG, "Photo received, ${payload.remaining()} bytes")
        // Each adapter gets its own duplicate, so one adapter reading the buffer does not move
        // another's position.
        mediaListeners.forEach { it.onPhoto(payload.duplicate()) }
      }
      LinkMessageType.AudioFromSource.ordinal -> {
        // The glasses' audio status is only logged and changes no state.
        val status = AudioStreamStatusMessage.parseFrom(payload)
        BLog.d(TAG, "Glasses audio: ${status.sampleRateHz}Hz, ${status.channels}ch")
      }
      else -> BLog.w(TAG, "Unhandled WARP message type $warpType")
    }
  }

  private fun handleMediaFrame(
      payload: ByteBuffer,
      deliver: (isConfig: Boolean, data: ByteBuffer, presentationTimeUs: Long) -> Unit,
  ) {
    // A frame must hold at least the 9-byte media header, made of one flags byte and an 8-byte
    // time.
    if (payload.remaining() < MEDIA_HEADER_SIZE) {
      BLog.e(TAG, "Media frame shorter than its header")
      return
    }
    // Reading from a big-endian duplicate leaves the caller's payload position untouched, and
    // slice passes on only the bytes after the header; a 109-byte frame yields 100 data bytes.
    val reader = payload.duplicate().order(ByteOrder.BIG_ENDIAN)
    val flags = reader.get().toInt()
    val presentationTimeUs = reader.getLong()
    deliver((flags and MEDIA_FLAG_CONFIG) != 0, reader.slice(), presentationTimeUs)
  }

  private fun handleCoordination(type: Int, payload: ByteString) {
    when (type) {
      // Any SESSION_SETTINGS message counts as the glasses' answer; only the first one after a
      // connect calls connected(), and later ones are ignored until a disconnect resets
      // isConnected.
      MessageType.MESSAGE_TYPE_SESSION_SETTINGS.ordinal -> {
        val wasConnected =
            synchronized(lock) {
              isConnected.also { isConnected = true }
            }
        if (!wasConnected) {
          BLog.i(TAG, "Media session established")
          lifecycleListeners.forEach { it.connected() }
        }
      }
      MessageType.MESSAGE_TYPE_CONFIGURE_VIDEO_STREAM_RESPONSE.ordinal -> {
        val response = ConfigureVideoStreamResponse.parseFrom(payload)
        // A refusal reason that mentions permission, in any case, is reported as a permissions
        // error, and any other refusal as a start error; in both cases no start is sent.
        if (response.error.code != ErrorCode.ERROR_CODE_SUCCESS) {
          BLog.e(TAG, "Video configuration refused: ${response.error.reason}")
          val error =
              if (response.error.reason.contains("permission", ignoreCase = true)) {
                StreamingErrorID.STREAM_START_PERMISSIONS_DENIED
              } else {
                StreamingErrorID.STREAM_START_ERROR
              }
          errorListeners.forEach { it.connectionError(error) }
          return
        }
        // startNonce is stored before the start is sent, so its answer matches however fast it
        // arrives.
        val nonce = nextNonce.getAndIncrement()
        synchronized(lock) { startNonce = nonce }
        sendCoordination(
            MessageType.MESSAGE_TYPE_CONTROL_STREAM_REQUEST,
            ControlStreamRequest.newBuilder()
                .setAction(ControlStreamAction.CONTROL_STREAM_ACTION_START)
                .setNonce(nonce)
                .build(),
        )
      }
      // The audio configuration answer is only logged, whatever its result.
      MessageType.MESSAGE_TYPE_CONFIGURE_AUDIO_STREAM_RESPONSE.ordinal ->
          BLog.d(TAG, "Audio configuration answered")
      MessageType.MESSAGE_TYPE_CONTROL_STREAM_RESPONSE.ordinal -> {
        val response = ControlStreamResponse.parseFrom(payload)
        // Only the answer to the pending start matches, and answers to stops or stale starts are
        // ignored; success sets streamStarted, while a refusal leaves it false.
        val isStart =
            synchronized(lock) {
              (startNonce == response.nonce).also { isStart ->
                if (isStart) {
                  startNonce = null
                  streamStarted = response.error.code == ErrorCode.ERROR_CODE_SUCCESS
                }
              }
            }
        if (!isStart) return
        if (response.error.code == ErrorCode.ERROR_CODE_SUCCESS) {
          BLog.i(TAG, "The glasses started streaming")
          lifecycleListeners.forEach { it.startedStreaming() }
        } else {
          BLog.e(TAG, "The glasses refused to start streaming")
          errorListeners.forEach { it.connectionError(StreamingErrorID.STREAM_START_ERROR) }
        }
      }
      MessageType.MESSAGE_TYPE_CONTROL_STREAM_STOPPED.ordinal -> {
        // A stop from the glasses leaves streamStarted as it was, so a later camera-on request can
        // report the stream as started again.
        val reason = ControlStreamStopped.parseFrom(payload).reason
        BLog.w(TAG, "The glasses stopped streaming: $reason")
        // Error listeners hear the reason before lifecycle listeners hear stoppedStreaming.
        val error = stopErrorOf(reason)
        errorListeners.forEach { it.streamingError(error) }
        lifecycleListeners.forEach { it.stoppedStreaming() }
      }
      MessageType.MESSAGE_TYPE_USER_EVENT_NOTIFICATION.ordinal -> {
        val notification = UserEventNotification.parseFrom(payload)
        // Only the camera-on request is acted on; other user actions from the glasses are ignored.
        if (notification.userEventAction == UserEventAction.USER_EVENT_ACTION_REQUEST_SG_CAMERA_ON) {
          userListeners.forEach { it.requestCameraOn() }
          // The glasses resume a stream they paused on their own; one this phone stopped stays
          // stopped.
          if (synchronized(lock) { streamStarted }) {
            lifecycleListeners.forEach { it.startedStreaming() }
          }
        }
      }
      else -> BLog.d(TAG, "Unhandled coordination message type $type")
    }
  }

  /**
   * A system shutdown is reported as STREAM_STOPPED_REASON_INACTIVE and a close of the arms as
   * HINGE_CLOSED; any unlisted reason falls to STREAM_STOPPED_ERROR.
   */
  private fun stopErrorOf(reason: StreamStoppedReason): Error =
      when (reason) {
        StreamStoppedReason.STREAM_STOPPED_REASON_CLOSE_ARMS ->
            StreamingErrorID.STREAM_STOPPED_REASON_HINGE_CLOSED
        StreamStoppedReason.STREAM_STOPPED_REASON_DOFF -> StreamingErrorID.STREAM_STOPPED_REASON_DOFF
        StreamStoppedReason.STREAM_STOPPED_REASON_USER_PAUSE ->
            StreamingErrorID.STREAM_STOPPED_REASON_USER_PAUSE
        StreamStoppedReason.STREAM_STOPPED_REASON_SYSTEM_SHUTDOWN ->
            StreamingErrorID.STREAM_STOPPED_REASON_INACTIVE
        else -> StreamingErrorID.STREAM_STOPPED_ERROR
      }

  /**
   * One instance serves every channel this coordinator opens, which is why each callback receives
   * the channel it came from.
   */
  private inner class ChannelListener : RemoteChannel.Listener {
    override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
      // Messages of a channel this coordinator closed or replaced are not its own any more.
      if (!isCurrent(channel)) return
      // Registration answers and WARP frames are told apart by the TypedBuffer type alone.
      when (buffer.type) {
        REGISTRATION_MESSAGE_TYPE -> handleRegistration(buffer)
        WARP_MESSAGE_TYPE -> handleWarpMessage(buffer)
        else -> BLog.w(TAG, "Unknown media message type 0x${buffer.type.toString(16)}")
      }
    }

    /**
     * Channel errors are only logged; they neither close the channel nor reach the error
     * listeners.
     */
    override fun onError(channel: RemoteChannel, error: ProtocolException) {
      BLog.e(TAG, "Media channel error: ${error.error}")
    }

    /** The glasses closed the channel or the link dropped. */
    override fun onClosed(channel: RemoteChannel) {
      // Only a close of the current channel clears the state and reports disconnected(); a close
      // this end started has already nulled the field, so it reports nothing.
      val wasCurrent =
          synchronized(lock) {
            (this@WarpEventCoordinator.channel === channel).also { current ->
              if (current) {
                this@WarpEventCoordinator.channel = null
                isConnected = false
                startNonce = null
                streamStarted = false
              }
            }
          }
      if (!wasCurrent) return
      BLog.i(TAG, "Media channel closed by the glasses")
      synchronized(lock) { pendingChunks.clear() }
      lifecycleListeners.forEach { it.disconnected() }
    }
  }
}

/**
 * Android's MIME type for AAC, used in both the audio start request and the audio configuration.
 */
private const val AUDIO_MIME_TYPE = "audio/mp4a-latm"

/**
 * The buffer's remaining bytes are copied through a duplicate, so the source buffer's position is
 * left as it was.
 */
private fun ByteArrayOutputStream.writeRemaining(buffer: ByteBuffer) {
  val bytes = ByteArray(buffer.remaining())
  buffer.duplicate().get(bytes)
  write(bytes)
}
