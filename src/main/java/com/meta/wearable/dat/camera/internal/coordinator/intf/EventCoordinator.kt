/*
 * Declares the control surface a stream uses on one device's media session. The register calls set
 * flags, formats, a rendering surface and listeners; the action calls then act on the session. The
 * connect, disconnect, start/stop streaming and capture calls share names with the StateFlowEvent
 * and StreamingStateFlowEvent events that sendEvent accepts.
 */
package com.meta.wearable.dat.camera.internal.coordinator.intf

import android.view.Surface
import com.meta.wearable.dat.camera.internal.codec.types.AudioFormat
import com.meta.wearable.dat.camera.internal.codec.types.PhotoFormat
import com.meta.wearable.dat.camera.internal.codec.types.VideoFormat
import com.meta.wearable.dat.camera.internal.events.Event
import com.meta.wearable.dat.camera.internal.listeners.EventListener

/**
 * Runs one device's media session for a stream: the stream registers its listeners and formats,
 * then drives the session with connect, start/stop streaming, photo capture, disconnect and
 * terminate.
 */
interface EventCoordinator {
  fun capturePhoto()

  fun connect()

  fun disconnect()

  fun registerAudioStreamingEnabled(enabled: Boolean)

  fun registerCustomAudioFormat(audioFormat: AudioFormat)

  fun registerCustomPhotoFormat(photoFormat: PhotoFormat)

  fun registerCustomVideoFormat(videoFormat: VideoFormat)

  /**
   * Accepts any EventListener; its subtype (error, health, lifecycle, photo, user or video
   * listener) says which callbacks it can receive.
   */
  fun registerEventListener(listener: EventListener)

  fun registerPhotoCaptureEnabled(enabled: Boolean)

  fun registerRenderingSurface(surface: Surface)

  fun registerToReceiveDecodedAudio(enabled: Boolean)

  fun registerToReceiveDecodedVideo(enabled: Boolean)

  fun registerToReceiveEncodedAudio(enabled: Boolean)

  fun registerToReceiveEncodedVideo(enabled: Boolean)

  fun registerVideoStreamingEnabled(enabled: Boolean)

  /**
   * Takes any Event; the sealed StateFlowEvent and StreamingStateFlowEvent are the subtypes shown.
   */
  fun sendEvent(event: Event)

  fun startStreaming()

  fun stopStreaming()

  /** Ends the coordinator's session and releases what it holds. */
  fun terminate()
}
