/*
 * XMSEventCoordinator turns the camera SDK's coordinator calls into operations on a media
 * streaming session for one linked device. Register calls store formats, the surface and
 * forwarding flags in a StreamingStateData shared with the listener adapters, and fill
 * SessionConfigs. Listener registrations are wrapped in adapters and kept in lists. The session is
 * created lazily on the first StartConnection, and that is the only point where the stored
 * listeners are attached to it, so listeners should be registered before connecting. Start, stop,
 * capture and disconnect all go through sendEvent. Each start rebuilds the decoders from the
 * current state, and terminate() tears everything down once the session has stopped.
 */
package com.meta.wearable.dat.camera.internal

import android.content.Context
import android.view.Surface

import com.facebook.debug.log.BLog
import com.facebook.wearable.mediastream.sessionx.data.models.AudioConfig
import com.facebook.wearable.mediastream.sessionx.data.models.ConfigAppType
import com.facebook.wearable.mediastream.sessionx.data.models.SessionConfigs
import com.facebook.wearable.mediastream.sessionx.data.models.VideoConfig
import com.facebook.wearable.mediastream.sessionx.services.connection.ConnectionManager
import com.facebook.wearable.mediastream.sessionx.services.connection.context.ContextProvider
import com.facebook.wearable.mediastream.sessionx.services.connection.jni.ConnectionServiceHybrid
import com.facebook.wearable.mediastream.sessionx.session.intf.IDeviceStateListener
import com.facebook.wearable.mediastream.sessionx.session.intf.IHealthEventListener
import com.facebook.wearable.mediastream.sessionx.session.intf.ISession
import com.facebook.wearable.mediastream.sessionx.session.intf.ISessionEventListener
import com.facebook.wearable.mediastream.sessionx.session.intf.MediaListener
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.dat.camera.internal.abr.AbrLadderGenerator
import com.meta.wearable.dat.camera.internal.codec.AudioDecoder
import com.meta.wearable.dat.camera.internal.codec.VideoDecoder
import com.meta.wearable.dat.camera.internal.codec.types.AudioCodecProfile
import com.meta.wearable.dat.camera.internal.codec.types.AudioFormat
import com.meta.wearable.dat.camera.internal.codec.types.PhotoFormat
import com.meta.wearable.dat.camera.internal.codec.types.VideoCodec
import com.meta.wearable.dat.camera.internal.codec.types.VideoFormat
import com.meta.wearable.dat.camera.internal.coordinator.intf.EventCoordinator
import com.meta.wearable.dat.camera.internal.corekit.CoreKitConnectionServiceProvider
import com.meta.wearable.dat.camera.internal.corekit.CoreKitDeviceProvider
import com.meta.wearable.dat.camera.internal.events.Error
import com.meta.wearable.dat.camera.internal.events.Event
import com.meta.wearable.dat.camera.internal.events.StateFlowEvent
import com.meta.wearable.dat.camera.internal.events.StreamingErrorEvent
import com.meta.wearable.dat.camera.internal.events.StreamingStateFlowEvent
import com.meta.wearable.dat.camera.internal.listeners.EventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATAudioEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATErrorEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATHealthEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATLifecycleEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATPhotoEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATUserEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATVideoEventListener
import com.meta.wearable.dat.camera.internal.listeners.event.EventListenerAdapter
import com.meta.wearable.dat.camera.internal.listeners.health.HealthEventListenerAdapter
import com.meta.wearable.dat.camera.internal.listeners.media.AudioListenerAdapter
import com.meta.wearable.dat.camera.internal.listeners.media.PhotoListenerAdapter
import com.meta.wearable.dat.camera.internal.listeners.media.VideoListenerAdapter
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.internal.session.SessionManager
import com.meta.wearable.dat.core.internal.version.VersionData
import com.meta.wearable.dat.core.types.DeviceType

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The factory, device provider, UUID generator and session manager have defaults, so callers and
 * tests can supply their own collaborators while normal use passes only the context and device.
 */
public class XMSEventCoordinator(
    private val context: Context,
    private val device: LinkedDevice,
    private val sessionFactory: SessionFactory = DefaultSessionFactory(),
    private val deviceProvider: DeviceProvider = DefaultDeviceProvider(),
    private val uuidGenerator: UuidGenerator = RandomUuidGenerator(),
    private val sessionManager: SessionManager = Wearables.sessionManager,
) : EventCoordinator {
  companion object {
    private const val TAG = "MSG:XMSEventCoordinator"
  }

  /**
   * Stays null until setupSession runs on the first StartConnection. It is set back to null only
   * inside terminate's stop callback, which lets the next connect build a fresh session.
   */
  private var session: ISession? = null
  /**
   * Only setNewAppStreamSessionId assigns this. StartStreaming reuses the existing value, so
   * repeated start/stop cycles on one session share the same id.
   */
  private var appStreamSessionId: String? = null
  /**
   * Built once per coordinator and passed into every session that setupSession creates.
   */
  private val coreKitDeviceProvider: CoreKitDeviceProvider =
      deviceProvider.createCoreKitDeviceProvider(device)

  /**
   * Hands the session the coordinator's Context through the ContextProvider interface, reading it
   * from the outer instance on each access.
   */
  private val contextProvider: ContextProvider =
      object : ContextProvider {
        override val context: Context
          get() = this@XMSEventCoordinator.context
      }

  /**
   * One mutable config object: the register methods write the audio and video configs, and
   * setupSession writes the app and firmware fields just before creating the session.
   */
  private val sessionConfigs: SessionConfigs = SessionConfigs()
  /**
   * Set when session.connect is issued and cleared in its callback or by terminate(), so a second
   * StartConnection that arrives while a connect is pending is dropped.
   */
  private val isConnecting = AtomicBoolean(false)
  /**
   * Carries the registered formats, surface, forwarding flags and current decoders. The media
   * adapters also receive it, so changes here are visible to them.
   */
  private val streamingStateData = StreamingStateData()

  /**
   * Internal so the decoder callbacks, and code outside this class in the module, can reach the
   * adapters; the decoders pick out the video or audio adapters by type.
   */
  internal val mediaListeners = mutableListOf<MediaListener>()
  private val sessionEventListeners = mutableListOf<ISessionEventListener>()
  private val deviceStateListeners = mutableListOf<IDeviceStateListener>()
  private val healthEventListeners = mutableListOf<IHealthEventListener>()

  /**
   * Added to sessionEventListeners by setupSession. A stream stop caused by a user pause is turned
   * into a local stopStreaming(), so the decoders go inactive. Every other streaming error, and
   * every connection error, is ignored here.
   */
  internal val streamingErrorEventListener =
      EventListenerAdapter(
          object : MetaWearablesDATErrorEventListener {
            override fun connectionError(errorId: Error) {}

            override fun streamingError(errorId: Error) {
              when (errorId) {
                StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_USER_PAUSE ->
                    stopStreaming()
                else -> Unit
              }
            }
          }
      )

  /**
   * Also attached by setupSession. When the device requests the camera, streaming starts through
   * the normal StartStreaming path, reusing the current app stream session id.
   */
  internal val userEventListener =
      EventListenerAdapter(
          object : MetaWearablesDATUserEventListener {
            override fun requestCameraOn() {
              startStreaming()
            }
          }
      )

  /**
   * capturePhoto, connect and disconnect are thin wrappers; the real handling is in sendEvent.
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

  override fun registerAudioStreamingEnabled(enabled: Boolean) {
    BLog.d(TAG, "registerAudioStreamingEnabled: $enabled")
  }

  override fun registerCustomAudioFormat(audioFormat: AudioFormat) {
    BLog.d(TAG, "registerCustomAudioFormat: $audioFormat")
    streamingStateData.audioFormat = audioFormat
    // The first argument flags the codec profile: 1 for AAC_HE and 0 for any other profile. The
    // other fields are copied straight from the registered format.
    sessionConfigs.audioConfig =
        AudioConfig(
            if (audioFormat.codecProfile == AudioCodecProfile.AAC_HE) 1 else 0,
            audioFormat.sampleRate,
            audioFormat.bitRate,
            audioFormat.channelCount,
            audioFormat.audioCaptureProfile,
        )
  }

  override fun registerCustomPhotoFormat(photoFormat: PhotoFormat) {
    BLog.d(TAG, "registerCustomPhotoFormat: $photoFormat")
    streamingStateData.photoFormat = photoFormat
  }

  override fun registerCustomVideoFormat(videoFormat: VideoFormat) {
    BLog.d(TAG, "registerCustomVideoFormat: $videoFormat")
    streamingStateData.videoFormat = videoFormat
    val bestDevice = 1
    // H265 maps to 1 and every other codec to 0.
    val videoCodec = if (videoFormat.codec == VideoCodec.H265) 1 else 0
    // The ladder pair is derived only from width, height and frame rate. Its first and second
    // parts become the last two VideoConfig arguments, so changing the bit rate alone does not
    // change the ladders.
    val abrLadders =
        AbrLadderGenerator.generateLaddersForWarp(
            videoFormat.width,
            videoFormat.height,
            videoFormat.frameRate,
        )
    sessionConfigs.videoConfig =
        VideoConfig(
            videoCodec,
            videoFormat.width,
            videoFormat.height,
            videoFormat.bitRate,
            videoFormat.frameRate,
            videoFormat.iFrameInterval,
            bestDevice,
            0,
            abrLadders.first,
            abrLadders.second,
        )
  }

  /**
   * The first matching branch wins, in the order audio, video, photo, health, then lifecycle or
   * error. A listener that implements both the video and photo interfaces is therefore added only
   * as a video adapter. This method only appends to the lists; a listener registered after the
   * session exists is not attached to that session here.
   */
  override fun registerEventListener(listener: EventListener) {
    BLog.d(TAG, "registerEventListener: ${listener::class.simpleName}")
    when (listener) {
      is MetaWearablesDATAudioEventListener -> {
        BLog.d(TAG, "registerEventListener: Audio")
        mediaListeners.add(AudioListenerAdapter(listener, streamingStateData))
      }

      is MetaWearablesDATVideoEventListener -> {
        BLog.d(TAG, "registerEventListener: Video")
        mediaListeners.add(VideoListenerAdapter(listener, streamingStateData))
      }

      is MetaWearablesDATPhotoEventListener -> {
        BLog.d(TAG, "registerEventListener: Photo")
        mediaListeners.add(PhotoListenerAdapter(listener, streamingStateData))
      }

      is MetaWearablesDATHealthEventListener -> {
        BLog.d(TAG, "registerEventListener: Health")
        healthEventListeners.add(HealthEventListenerAdapter(listener))
      }

      is MetaWearablesDATLifecycleEventListener,
      is MetaWearablesDATErrorEventListener -> {
        BLog.d(TAG, "registerEventListener: Session Event")
        sessionEventListeners.add(EventListenerAdapter(listener))
      }

      else -> {
        // No op
      }
    }
  }

  override fun registerPhotoCaptureEnabled(enabled: Boolean) {
    BLog.d(TAG, "registerPhotoCaptureEnabled: $enabled")
  }

  /**
   * Read when StartStreaming builds the video decoder. A surface registered during streaming takes
   * effect only on the next start.
   */
  override fun registerRenderingSurface(surface: Surface) {
    BLog.d(TAG, "registerRenderingSurface: $surface")
    streamingStateData.surface = surface
  }

  /**
   * Setting this to false means setupAudioDecoder creates no new decoder on the next start.
   */
  override fun registerToReceiveDecodedAudio(enabled: Boolean) {
    BLog.d(TAG, "registerToReceiveDecodedAudio: $enabled")
    streamingStateData.decodedAudioForwarding = enabled
  }

  /**
   * Besides deciding whether the decoder installs its callback, this flag is checked again for
   * every frame. Turning it off therefore stops forwarding without rebuilding the decoder.
   */
  override fun registerToReceiveDecodedVideo(enabled: Boolean) {
    BLog.d(TAG, "registerToReceiveDecodedVideo: $enabled")
    streamingStateData.decodedVideoForwarding = enabled
  }

  /**
   * Stored in the shared state only; this class never reads the encoded forwarding flags.
   */
  override fun registerToReceiveEncodedAudio(enabled: Boolean) {
    BLog.d(TAG, "registerToReceiveEncodedAudio: $enabled")
    streamingStateData.encodedAudioForwarding = enabled
  }

  override fun registerToReceiveEncodedVideo(enabled: Boolean) {
    BLog.d(TAG, "registerToReceiveEncodedVideo: $enabled")
    streamingStateData.encodedVideoForwarding = enabled
  }

  override fun registerVideoStreamingEnabled(enabled: Boolean) {
    BLog.d(TAG, "registerVideoStreamingEnabled: $enabled")
  }

  /**
   * Each event kind maps to one branch. Every branch uses session?. so none of them throws when no
   * session has been created yet.
   */
  override fun sendEvent(event: Event) {
    BLog.d(TAG, "sendEvent: $event")
    when (event) {
      is StateFlowEvent.StartConnection -> {
        BLog.d(TAG, "StartConnection: session=${session != null} isConnecting=${isConnecting.get()}")
        // The session is built before the isConnecting check, so even a skipped connect leaves a
        // configured session behind.
        if (session == null) {
          setupSession()
        }
        // getAndSet checks and sets the flag in one atomic step. For example, two quick
        // StartConnection events: the first sees false, stores true and calls connect; the second
        // sees true and returns. The flag is cleared in the callback whatever the result code.
        if (isConnecting.getAndSet(true)) {
          BLog.d(TAG, "StartConnection skipped — already connecting")
          return
        }
        BLog.d(TAG, "Calling session.connect() isConnected=${session?.isConnected}")
        session?.connect { resultCode ->
          BLog.d(TAG, "Connect complete: $resultCode")
          isConnecting.set(false)
        }
      }

      is StreamingStateFlowEvent.StartStreaming -> {
        BLog.d(TAG, "StartStreaming: session=${session != null} sessionId=$appStreamSessionId bypassLifecycle=${sessionConfigs.bypassSessionLifecycleManagement}")
        // Decoders are rebuilt on every start so that they pick up the format, surface and flags
        // registered since the last start.
        setupVideoDecoder()
        streamingStateData.videoDecoder?.setActive(true)
        setupAudioDecoder()
        streamingStateData.audioDecoder?.start()
        // Without a session, the decoders are still started but no start request is sent.
        session?.let {
          // A new id is generated only when none exists.
          val sessionId = appStreamSessionId ?: setNewAppStreamSessionId()
          BLog.d(TAG, "Calling session.start() with sessionId=$sessionId")
          it.start(sessionId) { resultCode ->
            BLog.d(TAG, "start streaming complete: $resultCode")
          }
        }
      }

      is StreamingStateFlowEvent.StopStreaming -> {
        BLog.d(TAG, "StopStreaming: session=${session != null}")
        // Stopping pauses the session rather than stopping it, so the connection stays up. The
        // decoders are deactivated but not released; the next start releases and replaces them.
        streamingStateData.videoDecoder?.setActive(false)
        streamingStateData.audioDecoder?.stop()
        session?.let {
          it.pause { resultCode ->
            BLog.d(TAG, "stop streaming complete: $resultCode")
          }
        }
      }

      is StateFlowEvent.StartDisconnect -> {
        val currentSession = session
        // While streaming, the session is paused first and stopped only in the pause callback. The
        // callback reads the session field again, so if terminate() has already cleared it, the
        // stop is skipped.
        if (currentSession != null && currentSession.isStreaming) {
          currentSession.pause { resultCode ->
            BLog.d(TAG, "stop streaming complete: $resultCode")
            session?.stop { disconnectResultCode ->
              BLog.d(TAG, "disconnect complete: $disconnectResultCode")
            }
          }
        } else {
          currentSession?.stop { resultCode ->
            BLog.d(TAG, "disconnect complete: $resultCode")
          }
        }
      }

      is StreamingStateFlowEvent.CapturePhoto -> {
        // Null when there is no session, which the log shows as null rather than false.
        val success = session?.capturePhoto()
        BLog.d(TAG, "Capture photo success: $success")
      }
    }
  }

  override fun startStreaming() {
    sendEvent(StreamingStateFlowEvent.StartStreaming)
  }

  override fun stopStreaming() {
    sendEvent(StreamingStateFlowEvent.StopStreaming)
  }

  /**
   * The decoders are stopped at once, but listener removal, list clearing and releasing the state
   * run only in the stop callback. With no session, none of that runs and the lists stay
   * registered. isConnecting is cleared right away, not in the callback.
   */
  override fun terminate() {
    BLog.d(TAG, "Terminating event coordinator")
    streamingStateData.videoDecoder?.setActive(false)
    streamingStateData.audioDecoder?.stop()
    session?.let {
      it.stop { resultCode ->
        BLog.d(TAG, "disconnect complete: $resultCode")
        for (mediaListener in mediaListeners) {
          session?.removeMediaListener(mediaListener)
        }
        for (sessionEventListener in sessionEventListeners) {
          session?.removeSessionEventListener(sessionEventListener)
        }
        for (deviceStateListener in deviceStateListeners) {
          session?.removeDeviceStateListener(deviceStateListener)
        }
        for (healthEventListener in healthEventListeners) {
          session?.removeHealthEventListener(healthEventListener)
        }
        mediaListeners.clear()
        sessionEventListeners.clear()
        deviceStateListeners.clear()
        healthEventListeners.clear()
        streamingStateData.terminate()
        // The next StartConnection creates a new session and adds the two internal listeners
        // again, because the lists were emptied above.
        session = null
      }
    }
    isConnecting.set(false)
  }

  /**
   * The decoder renders to the surface only when one is registered. The decoded-frame callback is
   * installed only when forwarding is on at build time, and it rechecks the flag on every frame.
   * The codecs are created before configure() runs.
   */
  private fun initialize(videoDecoder: VideoDecoder, streamingStateData: StreamingStateData) {
    videoDecoder.setRenderToSurface(streamingStateData.surface != null)
    videoDecoder.setPreviewSurface(streamingStateData.surface)
    if (streamingStateData.decodedVideoForwarding) {
      // Forward decoded frames to the registered video listeners
      videoDecoder.setOnDecodedVideoAvailable { frame, width, height, presentationTimeUs ->
        if (streamingStateData.decodedVideoForwarding) {
          mediaListeners.filterIsInstance<VideoListenerAdapter>().forEach {
            it.decodedVideoFrameReceived(frame, width, height, presentationTimeUs)
          }
        }
      }
    }

    videoDecoder.ensureCodecsCreated()
    videoDecoder.configure()
  }

  /**
   * Stores and returns a new id from the injected generator.
   */
  private fun setNewAppStreamSessionId(): String {
    appStreamSessionId = uuidGenerator.generate()
    return appStreamSessionId as String
  }

  /**
   * Runs only when decoded audio forwarding is on. Any previous decoder is released before it is
   * replaced, and the default audio format is used when none was registered. Decoded buffers go to
   * every registered audio adapter.
   */
  private fun setupAudioDecoder() {
    if (streamingStateData.decodedAudioForwarding) {
      streamingStateData.audioDecoder?.release()
      val audioDecoder =
          AudioDecoder(streamingStateData.audioFormat ?: AudioFormat.getDefaultFormat())
      audioDecoder.createDecoder()
      audioDecoder.setOnDecodedAudioAvailable { flags, byteBuffer, presentationTimeUs ->
        mediaListeners.filterIsInstance<AudioListenerAdapter>().forEach {
          it.decodedAudioFrameReceived(flags, byteBuffer, presentationTimeUs)
        }
      }
      streamingStateData.audioDecoder = audioDecoder
    }
  }

  /**
   * Fills the session configs, generates a new app stream session id, creates the session, and
   * then attaches the listener lists in this order: health, media, session events, device state.
   * It runs only while session is null, and terminate() clears the lists before nulling the
   * session, so the two internal listeners are not added twice.
   */
  private fun setupSession() {
    sessionConfigs.applicationNameType =
        context.applicationInfo.loadLabel(context.packageManager).toString()
    sessionConfigs.configAppType = ConfigAppType.WARP_STREAMING_SDK
    sessionConfigs.isDat = true
    sessionConfigs.bypassSessionLifecycleManagement = sessionManager.usesDam

    // A device type missing from the firmware table falls back to an empty minimum version.
    sessionConfigs.minSNFirmware = VersionData.FIRMWARE_VERSIONS[DeviceType.RAYBAN_META] ?: ""
    sessionConfigs.minHNFirmware = VersionData.FIRMWARE_VERSIONS[DeviceType.META_RAYBAN_DISPLAY] ?: ""
    sessionConfigs.minMakoFirmware = VersionData.FIRMWARE_VERSIONS[DeviceType.OAKLEY_META_VANGUARD] ?: ""

    setNewAppStreamSessionId()

    session =
        sessionFactory.createSession(
            contextProvider,
            ConnectionServiceHybrid(
                ConnectionManager(CoreKitConnectionServiceProvider(coreKitDeviceProvider))
            ),
            sessionConfigs,
        )
    BLog.d(TAG, "Created fresh session: bypassLifecycle=${sessionConfigs.bypassSessionLifecycleManagement} configAppType=${sessionConfigs.configAppType}")

    sessionEventListeners.add(streamingErrorEventListener)
    sessionEventListeners.add(userEventListener)

    healthEventListeners.forEach {
      session?.addHealthEventListener(it)
    }
    mediaListeners.forEach {
      session?.addMediaListener(it)
    }

    sessionEventListeners.forEach {
      session?.addSessionEventListener(it)
    }
    deviceStateListeners.forEach {
      session?.addDeviceStateListener(it)
    }
  }

  /**
   * With no surface and decoded forwarding off, no decoder is built and StartStreaming only
   * touches one that already exists. For example, a surface with forwarding off still builds a
   * decoder that renders only to the surface.
   */
  private fun setupVideoDecoder() {
    if (
        !streamingStateData.decodedVideoForwarding && streamingStateData.surface == null
    ) return

    streamingStateData.videoDecoder?.release()
    val videoDecoder =
        VideoDecoder(streamingStateData.videoFormat ?: VideoFormat.getDefaultFormat())
    initialize(videoDecoder, streamingStateData)

    streamingStateData.videoDecoder = videoDecoder
  }
}
