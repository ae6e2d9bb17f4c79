package com.meta.wearable.dat.display.views

import com.meta.wearable.dat.display.internal.view.DButton
import com.meta.wearable.dat.display.internal.view.DFlexBox
import com.meta.wearable.dat.display.internal.view.DIcon
import com.meta.wearable.dat.display.internal.view.DImage
import com.meta.wearable.dat.display.internal.view.DSpacing
import com.meta.wearable.dat.display.internal.view.DText
import com.meta.wearable.dat.display.internal.view.FlexChildWrapper
import com.meta.wearable.dat.display.internal.view.ViewComponentDsl

/**
 * DSL scope for defining children of a [flexBox] container.
 *
 * Provides methods to add text, icons, images, buttons, and nested flex containers as children of
 * a flex layout.
 */
public class FlexBoxScope {
  /**
   * Holds children in call order. The enclosing builder copies this list with toList once the
   * block returns.
   */
  internal val children = mutableListOf<ViewComponentDsl>()

  /** Adds an icon from the icon font. */
  public fun icon(
      name: IconName,
      style: IconStyle = IconStyle.FILLED,
      flexGrow: Float = 0f,
      flexShrink: Float = 0f,
      alignSelf: Alignment? = null,
  ) {
    // With the default flex arguments (0f, 0f, null), the component is added unwrapped. Any other
    // value, such as flexGrow = 1f or a non-null alignSelf, adds it inside a FlexChildWrapper.
    children.add(wrapIfNeeded(DIcon(name.value, style), flexGrow, flexShrink, alignSelf))
  }

  /** Adds styled text content. */
  public fun text(
      content: String,
      style: TextStyle = TextStyle.BODY,
      color: TextColor = TextColor.PRIMARY,
      flexGrow: Float = 0f,
      flexShrink: Float = 0f,
      alignSelf: Alignment? = null,
  ) {
    // Takes the same flex arguments as every child, with the same wrapping rule described on icon.
    children.add(wrapIfNeeded(DText(content, style, color), flexGrow, flexShrink, alignSelf))
  }

  /** Adds a pressable button. */
  public fun button(
      label: String,
      style: ButtonStyle = ButtonStyle.PRIMARY,
      iconName: IconName? = null,
      onClick: (() -> Unit)? = null,
      flexGrow: Float = 0f,
      flexShrink: Float = 0f,
      alignSelf: Alignment? = null,
  ) {
    children.add(
        wrapIfNeeded(DButton.create(label, style, iconName, onClick), flexGrow, flexShrink, alignSelf))
  }

  /** Adds a single image. */
  public fun image(
      uri: String,
      sizePreset: ImageSize = ImageSize.FILL,
      cornerRadius: CornerRadius = CornerRadius.NONE,
      flexGrow: Float = 0f,
      flexShrink: Float = 0f,
      alignSelf: Alignment? = null,
  ) {
    children.add(wrapIfNeeded(DImage(uri, sizePreset, cornerRadius), flexGrow, flexShrink, alignSelf))
  }

  /** Adds a nested flex container, with per-child flex properties for its place in this container. */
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
      flexGrow: Float = 0f,
      flexShrink: Float = 0f,
      alignSelf: Alignment? = null,
      block: FlexBoxScope.() -> Unit,
  ) {
    // This is built like the root flexBox but is added as a child instead of set as root, so
    // nesting never triggers the overwrite warning. Its own flexGrow, flexShrink and alignSelf
    // place it within this container.
    val nested = FlexBoxScope().apply(block).children.toList()
    children.add(
        wrapIfNeeded(
            DFlexBox(
                direction,
                nested,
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
            ),
            flexGrow,
            flexShrink,
            alignSelf,
        ))
  }

  /** Wraps [component] in a [FlexChildWrapper] when any flex property is set; otherwise returns it unchanged. */
  private fun wrapIfNeeded(
      component: ViewComponentDsl,
      flexGrow: Float,
      flexShrink: Float,
      alignSelf: Alignment?,
  ): ViewComponentDsl =
      if (flexGrow == 0f && flexShrink == 0f && alignSelf == null) component
      else FlexChildWrapper(component, flexGrow, flexShrink, alignSelf)
}
