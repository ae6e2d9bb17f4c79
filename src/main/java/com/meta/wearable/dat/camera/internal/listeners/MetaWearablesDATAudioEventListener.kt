package com.meta.wearable.dat.camera.internal.listeners

import java.nio.ByteBuffer

/**
 * Audio frames arrive through two callbacks, decoded or encoded. The encoded one defaults
 * presentationTimeUs to 0, so 0 there means no time was given.
 */
interface MetaWearablesDATAudioEventListener : EventListener {
  /** Called when a decoded audio frame is received */
  fun decodedAudioFrameReceived(
      flags: Int,
      buffer: ByteBuffer,
      presentationTimeUs: Long,
  ) {}

  /**
   * Called when an encoded audio frame is received
   * @param isCodec true if the frame is codec encoded
   * @param buffer The buffer containing the encoded audio frame
   * @param presentationTimeUs Optional presentation time of the frame, 0 if not provided
   */
  fun encodedAudioFrameReceived(isCodec: Boolean, buffer: ByteBuffer, presentationTimeUs: Long = 0L) {}
}
