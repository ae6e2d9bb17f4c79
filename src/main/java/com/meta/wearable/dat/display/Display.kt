package com.meta.wearable.dat.display

import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.display.types.DisplayError
import com.meta.wearable.dat.display.types.DisplayState
import com.meta.wearable.dat.display.views.ContentScope
import java.io.Closeable
import kotlinx.coroutines.flow.StateFlow

/**
 * Controls for display-capable devices: sending content and clearing the display.
 *
 * Obtain an instance from a [com.meta.wearable.dat.core.session.DeviceSession].
 */
interface Display : Closeable {
  /** Current state of the display capability. */
  val state: StateFlow<DisplayState>

  /**
   * Send display content using a DSL block, e.g. text or video.
   *
   * @param content DSL block that builds the content using the provided scope.
   * @return [DatResult] wrapping success (true) or a [DisplayError] failure.
   */
  suspend fun sendContent(content: ContentScope.() -> Unit): DatResult<Boolean, DisplayError>

  /**
   * Clear the display.
   *
   * @return [DatResult] wrapping success (true) or a [DisplayError] failure.
   */
  suspend fun clearDisplay(): DatResult<Boolean, DisplayError>

  /** Stop any active display activity. */
  fun stop()
}
