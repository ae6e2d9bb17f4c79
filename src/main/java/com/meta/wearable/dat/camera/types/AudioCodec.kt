/*
 * Describes the audio a StreamConfiguration can ask for; PCM is the only kind, defaulting to 48
 * kHz stereo.
 */
package com.meta.wearable.dat.camera.types

/** The audio a stream delivers. */
public sealed class AudioCodec {
  /** Decoded PCM audio at [sampleRate] with [numberOfChannels] channels. */
  public data class PCM(
      val sampleRate: SampleRate = SampleRate.HZ_48000,
      val numberOfChannels: Int = 2,
  ) : AudioCodec()

  /** Audio sample rates the glasses capture at. */
  public enum class SampleRate(public val hertz: Long) {
    /**
     * hertz is a Long, the type of the internal AudioFormat's sample rate, so it needs no
     * conversion there.
     */
    HZ_16000(16_000L),
    HZ_48000(48_000L),
  }
}
