/*
 * Receives video either decoded, with its pixel size, or encoded as codec configuration and
 * frames, each with a presentation time in microseconds.
 */
package com.meta.wearable.dat.camera.internal.listeners

import java.nio.ByteBuffer

interface MetaWearablesDATVideoEventListener : EventListener {
  fun decodedVideoFrameReceived(buffer: ByteBuffer, width: Int, height: Int, presentationTimeUs: Long)

  /** isCodec is true for codec configuration data, false for a frame. */
  fun encodedVideoFrameReceived(isCodec: Boolean, buffer: ByteBuffer, presentationTimeUs: Long)
}
