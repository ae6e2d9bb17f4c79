/*
 * Tests HazardDetector.detect on 8x8 bitmaps made under Robolectric. Each event is read as a map
 * with type, value and message keys. A dark frame should give one low_light event, a mostly white
 * frame one glare event, and a mid-grey frame with some white in it no event.
 */
package com.telvotor.app.wearables

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HazardDetectorTest {
  /**
   * JUnit makes a new test instance for each test, so every test gets its own detector built on
   * the Robolectric application.
   */
  private val detector = HazardDetector(RuntimeEnvironment.getApplication())

  /**
   * Cycles the colors over all 64 pixels in order, so (WHITE, WHITE, WHITE, BLACK) gives 48 white
   * pixels and 16 black.
   */
  private fun frame(vararg colors: Int): Bitmap =
    Bitmap.createBitmap(IntArray(64) { colors[it % colors.size] }, 8, 8, Bitmap.Config.ARGB_8888)

  @Test
  fun darkFrameIsOneLowLightEvent() {
    val events = detector.detect(frame(Color.rgb(20, 20, 20)))

    assertEquals(listOf("low_light"), events.map { it["type"] })
    // The value should follow the grey level on a 0..1 scale: 20/255 ≈ 0.078, with a tolerance of
    // 0.01.
    assertEquals(20 / 255.0, events[0]["value"] as Double, 0.01)
    assertTrue((events[0]["message"] as String).isNotEmpty())
  }

  @Test
  fun mostlyBlownOutFrameIsGlare() {
    val events = detector.detect(frame(Color.WHITE, Color.WHITE, Color.WHITE, Color.BLACK))

    assertEquals(listOf("glare"), events.map { it["type"] })
    // 48 of the 64 pixels are white, which gives 0.75.
    assertEquals(0.75, events[0]["value"] as Double, 0.001)
  }

  @Test
  fun wellLitFrameHasNoHazard() {
    // Every third pixel is white, 21 of 64 or about 0.33, and that should not count as glare.
    assertTrue(detector.detect(frame(Color.rgb(120, 130, 110), Color.rgb(120, 130, 110), Color.WHITE)).isEmpty())
  }
}
