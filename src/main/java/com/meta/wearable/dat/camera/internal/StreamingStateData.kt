/*
 * A mutable holder shared by reference between one coordinator and its media listener adapters.
 * Every field is volatile, so values written by the registration calls are visible to readers on
 * other threads without a lock. terminate() clears only the decoders.
 */
package com.meta.wearable.dat.camera.internal

import android.view.Surface
import com.meta.wearable.dat.camera.internal.codec.AudioDecoder
import com.meta.wearable.dat.camera.internal.codec.VideoDecoder
import com.meta.wearable.dat.camera.internal.codec.types.AudioFormat
import com.meta.wearable.dat.camera.internal.codec.types.PhotoFormat
import com.meta.wearable.dat.camera.internal.codec.types.VideoFormat

/**
 * What a coordinator and its media listener adapters share for one stream: the registered formats,
 * the rendering surface, which forms of media are forwarded, and the decoders in use.
 */
class StreamingStateData {
  @Volatile var videoFormat: VideoFormat? = null
  @Volatile var audioFormat: AudioFormat? = null
  @Volatile var photoFormat: PhotoFormat? = null
  @Volatile var surface: Surface? = null

  @Volatile var decodedVideoForwarding: Boolean = false
  @Volatile var encodedVideoForwarding: Boolean = false
  @Volatile var decodedAudioForwarding: Boolean = false
  @Volatile var encodedAudioForwarding: Boolean = false

  @Volatile internal var videoDecoder: VideoDecoder? = null
  @Volatile internal var audioDecoder: AudioDecoder? = null

  /** Releases the decoders; the formats and forwarding choices stay for a next session. */
  fun terminate() {
    // Calling terminate again does nothing, because both fields are null after the first call and
    // the ?. calls skip release.
    videoDecoder?.release()
    videoDecoder = null
    audioDecoder?.release()
    audioDecoder = null
  }
}
