/*
 * Reads every pixel of a frame once, summing luma and counting blown-out pixels. It then compares
 * the mean luma and the blown-out share with fixed thresholds. Each event it builds is stamped
 * with the same time.
 */
package com.telvotor.app.wearables

import android.content.Context
import android.graphics.Bitmap

/**
 * On-device hazard detection on the glasses' camera frames. No detection model ships with the app,
 * so the detector judges only what the frame's own pixels show: a scene too dark for the wearer (or
 * the camera) to see, and a scene washed out by glare. Each hazard found is one event map for
 * [HazardEventChannel]: "type" (`low_light` or `glare`), "message", "value" (the measure that
 * tripped the rule, 0..1) and "timestampMs".
 *
 * [context] is where a model would be loaded from; the pixel rules need none.
 */
class HazardDetector(@Suppress("UNUSED_PARAMETER") context: Context) {
  companion object {
    /** Mean luma (0..1) below which the scene counts as too dark to see. */
    private const val DARK_MEAN_LUMA = 0.16
    /** A pixel at or above this luma (0..255) is blown out. */
    private const val GLARE_PIXEL_LUMA = 250
    /** Share of blown-out pixels from which the scene counts as glare. */
    private const val GLARE_SHARE = 0.5
  }

  fun detect(bitmap: Bitmap): List<Map<String, Any>> {
    val width = bitmap.width
    val height = bitmap.height
    // An empty bitmap gives no events and avoids dividing by a zero pixel count.
    if (width == 0 || height == 0) return emptyList()
    val pixels = IntArray(width * height)
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
    // A Long, since a big frame's luma total can pass Int's range: 12 million pixels at 255 sum to
    // about 3.06 billion.
    var lumaSum = 0L
    var blownOut = 0
    // The weights 77, 150 and 29 sum to 256, so the shift by 8 keeps white at 255 and black at 0.
    for (p in pixels) {
      // BT.601 luma of the sRGB pixel.
      val luma = (77 * ((p shr 16) and 0xff) + 150 * ((p shr 8) and 0xff) + 29 * (p and 0xff)) shr 8
      lumaSum += luma
      if (luma >= GLARE_PIXEL_LUMA) blownOut++
    }
    // Dividing by 255 maps the mean to 0..1. A mean luma of 40 gives 0.157, under 0.16, so
    // low_light fires.
    val meanLuma = lumaSum.toDouble() / pixels.size / 255.0
    val glareShare = blownOut.toDouble() / pixels.size
    val now = System.currentTimeMillis()
    val events = mutableListOf<Map<String, Any>>()
    if (meanLuma < DARK_MEAN_LUMA) {
      events += event("low_light", "Poca luz: la escena está demasiado oscura para ver.", meanLuma, now)
    }
    // The two rules never fire together: when half the pixels are at 250 or more, the mean is at
    // least 125/255, about 0.49, well above 0.16.
    if (glareShare >= GLARE_SHARE) {
      events += event("glare", "Deslumbramiento: la escena está saturada de luz.", glareShare, now)
    }
    return events
  }

  private fun event(type: String, message: String, value: Double, timestampMs: Long) =
    mapOf("type" to type, "message" to message, "value" to value, "timestampMs" to timestampMs)
}
