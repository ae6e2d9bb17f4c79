/*
 * Derives, from a stream's size and frame rate, target bitrates scaled from a per-pixel budget and
 * frame rates capped at the stream's own rate, both highest first.
 */
package com.meta.wearable.dat.camera.internal.abr

import com.meta.wearable.dat.camera.internal.codec.types.VideoFormat

/**
 * Builds the adaptive bitrate ladders a WARP stream may step down through when the link weakens.
 */
object AbrLadderGenerator {
  // Bits per pixel per frame for the top rung, about what H.264/H.265 need for a clear picture.
  private const val BITS_PER_PIXEL = 0.1
  private const val MIN_BITRATE_BPS = 200_000
  // Each lower rung takes this share of the top rung's bitrate.
  private val RUNG_SHARES = listOf(1.0, 0.75, 0.5, 0.25)

  /**
   * Returns the bitrate ladder in bps and the frame rate ladder, each highest first. The top rung
   * is the full stream at [frameRate]; bitrates never drop below 200 kbps, and the frame rate
   * ladder holds the supported rates no higher than [frameRate].
   */
  fun generateLaddersForWarp(width: Int, height: Int, frameRate: Int): Pair<List<Int>, List<Int>> {
    // Widening to Long first keeps width*height*frameRate from overflowing Int before the Double
    // scaling.
    val topBitrate = width.toLong() * height * frameRate * BITS_PER_PIXEL
    val bitrateLadder =
        RUNG_SHARES.map { share -> maxOf(MIN_BITRATE_BPS, (topBitrate * share).toInt()) }.distinct()
    val frameRateLadder =
        (listOf(frameRate) + VideoFormat.SUPPPORTED_FRAME_RATES.filter { it < frameRate })
            .distinct()
            .sortedDescending()
    return bitrateLadder to frameRateLadder
  }
}
