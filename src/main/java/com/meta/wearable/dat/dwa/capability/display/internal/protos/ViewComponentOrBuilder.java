package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by the message and its builder. At most one of the seven component fields (1 to
 * 7) is set at a time, so setting one clears the others. A getter for an unset component returns
 * that type's default instance, not null; use the matching has method to tell the two apart.
 * getAlignSelf maps an unknown wire number to UNRECOGNIZED, while getAlignSelfValue keeps the raw
 * number.
 */
public interface ViewComponentOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * flex-box
   * </pre>
   *
   * <code>FlexBox flex_box = 1;</code>
   * @return Whether the flexBox field is set.
   */
  boolean hasFlexBox();
  /**
   * <pre>
   * flex-box
   * </pre>
   *
   * <code>FlexBox flex_box = 1;</code>
   * @return The flexBox.
   */
  FlexBox getFlexBox();

  /**
   * <pre>
   * container
   * </pre>
   *
   * <code>Container container = 2;</code>
   * @return Whether the container field is set.
   */
  boolean hasContainer();
  /**
   * <pre>
   * container
   * </pre>
   *
   * <code>Container container = 2;</code>
   * @return The container.
   */
  Container getContainer();

  /**
   * <pre>
   * view-image
   * </pre>
   *
   * <code>ViewImage image = 3;</code>
   * @return Whether the image field is set.
   */
  boolean hasImage();
  /**
   * <pre>
   * view-image
   * </pre>
   *
   * <code>ViewImage image = 3;</code>
   * @return The image.
   */
  ViewImage getImage();

  /**
   * <pre>
   * view-button
   * </pre>
   *
   * <code>ViewButton button = 4;</code>
   * @return Whether the button field is set.
   */
  boolean hasButton();
  /**
   * <pre>
   * view-button
   * </pre>
   *
   * <code>ViewButton button = 4;</code>
   * @return The button.
   */
  ViewButton getButton();

  /**
   * <pre>
   * button-group
   * </pre>
   *
   * <code>ButtonGroup button_group = 5;</code>
   * @return Whether the buttonGroup field is set.
   */
  boolean hasButtonGroup();
  /**
   * <pre>
   * button-group
   * </pre>
   *
   * <code>ButtonGroup button_group = 5;</code>
   * @return The buttonGroup.
   */
  ButtonGroup getButtonGroup();

  /**
   * <pre>
   * view-text
   * </pre>
   *
   * <code>ViewText text = 6;</code>
   * @return Whether the text field is set.
   */
  boolean hasText();
  /**
   * <pre>
   * view-text
   * </pre>
   *
   * <code>ViewText text = 6;</code>
   * @return The text.
   */
  ViewText getText();

  /**
   * <pre>
   * view-icon
   * </pre>
   *
   * <code>ViewIcon icon = 7;</code>
   * @return Whether the icon field is set.
   */
  boolean hasIcon();
  /**
   * <pre>
   * view-icon
   * </pre>
   *
   * <code>ViewIcon icon = 7;</code>
   * @return The icon.
   */
  ViewIcon getIcon();

  /**
   * <code>float flex_grow = 8;</code>
   * @return The flexGrow.
   */
  float getFlexGrow();

  /**
   * <code>float flex_shrink = 9;</code>
   * @return The flexShrink.
   */
  float getFlexShrink();

  /**
   * <code>Alignment align_self = 10;</code>
   * @return The enum numeric value on the wire for alignSelf.
   */
  int getAlignSelfValue();
  /**
   * <code>Alignment align_self = 10;</code>
   * @return The alignSelf.
   */
  Alignment getAlignSelf();

  /**
   * Names which of fields 1 to 7 holds the component, or COMPONENT_NOT_SET when none does.
   */
  public ViewComponent.ComponentCase getComponentCase();
}
