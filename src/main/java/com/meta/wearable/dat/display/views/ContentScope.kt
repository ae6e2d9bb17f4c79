package com.meta.wearable.dat.display.views

import android.util.Log
import com.meta.wearable.dat.display.internal.view.DFlexBox
import com.meta.wearable.dat.display.internal.view.DSpacing
import com.meta.wearable.dat.display.internal.view.DView

/**
 * DSL scope for composing display content via [com.meta.wearable.dat.display.Display.sendContent].
 *
 * Use [flexBox] to compose a layout tree of nested flex containers, text, images, icons, and
 * buttons, or [video] to render video. Exactly one root component may be added;
 * if the block contains none, [build] throws [IllegalArgumentException], and if it adds more
 * than one, the last wins and a warning is logged.
 */
public class ContentScope {

  private companion object {
    private const val TAG = "DAT:Display:ContentScope"
  }

  /**
   * Holds only the latest root; it stays null until flexBox or video runs, and build rejects null.
   */
  private var rootComponent: DisplayComponent? = null

  /**
   * A second root is accepted rather than rejected, and only a debug-level log flags it; kind
   * names the new root in that message.
   */
  private fun setRoot(component: DisplayComponent, kind: String) {
    val previous = rootComponent
    if (previous != null) {
      Log.d(
          TAG,
          "WARN: Display content root overwritten: a $kind replaced an earlier " +
              "${previous::class.simpleName}. Display.sendContent { } accepts exactly one " +
              "root — either flexBox { } or video(...). If you tried to nest video inside a " +
              "flexBox, that is unsupported; place video(...) at the root.")
    }
    rootComponent = component
  }

  /**
   * Builds and returns the root component. Throws if no root was set.
   *
   * @return the root display component
   */
  internal fun build(): DisplayComponent {
    val root = rootComponent
    // An empty sendContent block ends here with IllegalArgumentException.
    requireNotNull(root) { "Display content must contain at least one component" }
    return root
  }

  /**
   * Adds a flex container with nested content.
   *
   * @param direction IN: primary axis direction - default [Direction.COLUMN]
   * @param gap IN: spacing between items - default 0
   * @param alignment IN: main-axis alignment - default [Alignment.START]
   * @param crossAlignment IN: cross-axis alignment - default [Alignment.START]
   * @param wrap IN: whether children wrap to new lines when they exceed the container width -
   *   default false
   * @param padding IN: uniform padding applied to all four sides; overridden per edge by
   *   [paddingTop]/[paddingBottom]/[paddingStart]/[paddingEnd] - default 0
   * @param paddingTop IN: top padding; null keeps [padding] - default null
   * @param paddingBottom IN: bottom padding; null keeps [padding] - default null
   * @param paddingStart IN: start (left in LTR) padding; null keeps [padding] - default null
   * @param paddingEnd IN: end (right in LTR) padding; null keeps [padding] - default null
   * @param background IN: background treatment - default [FlexBoxBackground.NONE]
   * @param onClick IN: optional tap handler invoked when the container is tapped - default null
   * @param block IN: nested content builder
   */
  public fun flexBox(
      direction: Direction = Direction.COLUMN,
      gap: Int = 0,
      alignment: Alignment = Alignment.START,
      crossAlignment: Alignment = Alignment.START,
      wrap: Boolean = false,
      padding: Int = 0,
      paddingTop: Int? = null,
      paddingBottom: Int? = null,
      paddingStart: Int? = null,
      paddingEnd: Int? = null,
      background: FlexBoxBackground = FlexBoxBackground.NONE,
      onClick: (() -> Unit)? = null,
      block: FlexBoxScope.() -> Unit,
  ): DisplayComponent {
    // The nested block runs to completion before this container is built, and FlexBoxScope never
    // sets rootComponent, so nested containers cannot become the root. toList copies the children
    // so later changes to the scope's list do not reach the built view.
    val children = FlexBoxScope().apply(block).children.toList()
    // Each edge falls back to the uniform padding only when its own value is null. For example,
    // padding = 8 with paddingTop = 0 gives top 0 and 8 on the other three edges.
    val component =
        DView.create(
            DFlexBox(
                direction,
                children,
                gap,
                alignment,
                crossAlignment,
                wrap,
                DSpacing(
                    top = paddingTop ?: padding,
                    bottom = paddingBottom ?: padding,
                    start = paddingStart ?: padding,
                    end = paddingEnd ?: padding,
                ),
                background,
                onClick,
            ))
    // The returned component is also the root, so a later flexBox or video call replaces it.
    setRoot(component, "flexBox")
    return component
  }

  /**
   * Adds a video player component built by a [VideoScope].
   *
   * Last-write-wins on root: later calls to [video] or [flexBox] overwrite
   * the earlier root and log a warning.
   *
   * @param player IN: the video player owning this render target
   * @param block IN: video scope configuration - default does nothing
   */
  public fun video(
      player: VideoPlayer,
      block: VideoScope.() -> Unit = {},
  ): DisplayComponent {
    // The block configures the scope first; only then is the component built for the given player.
    val scope = VideoScope().apply(block)
    val component = scope.video(player)
    // Video can only be a root, and it replaces any earlier flexBox or video root.
    setRoot(component, "video")
    return component
  }
}
