package com.meta.wearable.dat.display.internal

import com.meta.wearable.dat.core.session.Capability
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.display.Display
import com.meta.wearable.dat.display.internal.types.DisplayEvent
import com.meta.wearable.dat.display.internal.view.VideoComponent
import com.meta.wearable.dat.display.types.DisplayError
import com.meta.wearable.dat.display.types.DisplayState
import com.meta.wearable.dat.display.views.ContentScope
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** Internal capability implementation that delegates to [DisplaySessionImpl]. */
internal class DisplayImpl(parentSession: DeviceSession, private val delegate: DisplaySessionImpl) :
    Capability(parentSession), Display {

  override val capabilityType: KClass<out Display>
    get() = Display::class

  /**
   * Releases the delegate session that DisplayFactory started.
   */
  override fun onClose() {
    delegate.close()
  }

  override val state: StateFlow<DisplayState>
    get() = delegate.state

  val displayEvents: SharedFlow<DisplayEvent?>
    get() = delegate.displayEvents

  override suspend fun sendContent(content: ContentScope.() -> Unit): DatResult<Boolean, DisplayError> {
    val builder = ContentScope()
    builder.content()
    val component = builder.build()

    // Video content is driven through the component's player rather than displayed directly
    if (component is VideoComponent) {
      // Video needs the delegate's coroutine scope; when it is null the call fails before the
      // player is touched.
      val scope =
          delegate.coroutineScope ?: return DatResult.failure(DisplayError.INVALID_SESSION_STATE)
      val delegateImpl = VideoPlayerDelegateImpl(delegate, scope)
      // Success only means the player's delegate was attached, not that any video reached the
      // display.
      component.player.delegate = delegateImpl
      return DatResult.success(true)
    }

    // The default durationMs of 0, declared on DisplaySession, applies.
    return delegate.displayViewComponent(component)
  }

  override suspend fun clearDisplay(): DatResult<Boolean, DisplayError> {
    return delegate.clearDisplay()
  }

  /** Tears the delegate's link down (STOPPED); the capability stays in its session until closed. */
  override fun stop() {
    delegate.stop()
  }
}
