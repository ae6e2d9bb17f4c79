package com.meta.wearable.dat.mockdevice.internal.services.mediastream

/** Creates HEVC video encoders for mock device streaming. */
interface MockDeviceVideoEncoder {
  /** Create and configure an HEVC encoder, returning the encoder and its input Surface. */
  fun createEncoder(width: Int, height: Int, fps: Int, bitrate: Int): VideoEncoderSession?
}
