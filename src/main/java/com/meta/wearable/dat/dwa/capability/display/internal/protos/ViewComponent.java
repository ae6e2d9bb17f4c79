package com.meta.wearable.dat.dwa.capability.display.internal.protos;

/**
 * <pre>
 * The ViewComponent is a oneof wrapper proto component.
 * </pre>
 */
public final class ViewComponent extends
    com.google.protobuf.GeneratedMessageLite<
        ViewComponent, ViewComponent.Builder> implements
    ViewComponentOrBuilder {
  private ViewComponent() {
  }
  private int componentCase_ = 0;
  private java.lang.Object component_;
  public enum ComponentCase {
    FLEX_BOX(1),
    CONTAINER(2),
    IMAGE(3),
    BUTTON(4),
    BUTTON_GROUP(5),
    TEXT(6),
    ICON(7),
    COMPONENT_NOT_SET(0);
    private final int value;
    private ComponentCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ComponentCase valueOf(int value) {
      return forNumber(value);
    }

    public static ComponentCase forNumber(int value) {
      switch (value) {
        case 1: return FLEX_BOX;
        case 2: return CONTAINER;
        case 3: return IMAGE;
        case 4: return BUTTON;
        case 5: return BUTTON_GROUP;
        case 6: return TEXT;
        case 7: return ICON;
        case 0: return COMPONENT_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  @java.lang.Override
  public ComponentCase
  getComponentCase() {
    return ComponentCase.forNumber(
        componentCase_);
  }

  private void clearComponent() {
    componentCase_ = 0;
    component_ = null;
  }

  public static final int FLEX_BOX_FIELD_NUMBER = 1;
  /**
   * <pre>
   * flex-box
   * </pre>
   *
   * <code>FlexBox flex_box = 1;</code>
   * @return Whether the flexBox field is set.
   */
  @java.lang.Override
  public boolean hasFlexBox() {
    return componentCase_ == 1;
  }
  /**
   * <pre>
   * flex-box
   * </pre>
   *
   * <code>FlexBox flex_box = 1;</code>
   * @return The flexBox.
   */
  @java.lang.Override
  public com.meta.wearable.dat.dwa.capability.display.internal.protos.FlexBox getFlexBox() {
    if (componentCase_ == 1) {
       return (com.meta.wearable.dat.dwa.capability.display.internal.protos.FlexBox) component_;
    }
    return com.meta.wearable.dat.dwa.capability.display.internal.protos.FlexBox.getDefaultInstance();
  }
  /**
   * <pre>
   * flex-box
   * </pre>
   *
   * <code>FlexBox flex_box = 1;</code>
   */
  private void setFlexBox(com.meta.wearable.dat.dwa.capability.display.internal.protos.FlexBox value) {
    value.getClass();
    component_ = value;
    componentCase_ = 1;
  }
  /**
   * <pre>
   * flex-box
   * </pre>
   *
   * <code>FlexBox flex_box = 1;</code>
   */
  private void mergeFlexBox(com.meta.wearable.dat.dwa.capability.display.internal.protos.FlexBox value) {
    value.getClass();
    if (componentCase_ == 1 &&
        component_ != com.meta.wearable.dat.dwa.capability.display.internal.protos.FlexBox.getDefaultInstance()) {
      component_ = com.meta.wearable.dat.dwa.capability.display.internal.protos.FlexBox.newBuilder(
          (com.meta.wearable.dat.dwa.capability.display.internal.protos.FlexBox) component_)
          .mergeFrom(value).buildPartial();
    } else {
      component_ = value;
    }
    componentCase_ = 1;
  }
  /**
   * <pre>
   * flex-box
   * </pre>
   *
   * <code>FlexBox flex_box = 1;</code>
   */
  private void clearFlexBox() {
    if (componentCase_ == 1) {
      componentCase_ = 0;
      component_ = null;
    }
  }

  public static final int CONTAINER_FIELD_NUMBER = 2;
  /**
   * <pre>
   * container
   * </pre>
   *
   * <code>Container container = 2;</code>
   * @return Whether the container field is set.
   */
  @java.lang.Override
  public boolean hasContainer() {
    return componentCase_ == 2;
  }
  /**
   * <pre>
   * container
   * </pre>
   *
   * <code>Container container = 2;</code>
   * @return The container.
   */
  @java.lang.Override
  public com.meta.wearable.dat.dwa.capability.display.internal.protos.Container getContainer() {
    if (componentCase_ == 2) {
       return (com.meta.wearable.dat.dwa.capability.display.internal.protos.Container) component_;
    }
    return com.meta.wearable.dat.dwa.capability.display.internal.protos.Container.getDefaultInstance();
  }
  /**
   * <pre>
   * container
   * </pre>
   *
   * <code>Container container = 2;</code>
   */
  private void setContainer(com.meta.wearable.dat.dwa.capability.display.internal.protos.Container value) {
    value.getClass();
    component_ = value;
    componentCase_ = 2;
  }
  /**
   * <pre>
   * container
   * </pre>
   *
   * <code>Container container = 2;</code>
   */
  private void mergeContainer(com.meta.wearable.dat.dwa.capability.display.internal.protos.Container value) {
    value.getClass();
    if (componentCase_ == 2 &&
        component_ != com.meta.wearable.dat.dwa.capability.display.internal.protos.Container.getDefaultInstance()) {
      component_ = com.meta.wearable.dat.dwa.capability.display.internal.protos.Container.newBuilder(
          (com.meta.wearable.dat.dwa.capability.display.internal.protos.Container) component_)
          .mergeFrom(value).buildPartial();
    } else {
      component_ = value;
    }
    componentCase_ = 2;
  }
  /**
   * <pre>
   * container
   * </pre>
   *
   * <code>Container container = 2;</code>
   */
  private void clearContainer() {
    if (componentCase_ == 2) {
      componentCase_ = 0;
      component_ = null;
    }
  }

  public static final int IMAGE_FIELD_NUMBER = 3;
  /**
   * <pre>
   * view-image
   * </pre>
   *
   * <code>ViewImage image = 3;</code>
   * @return Whether the image field is set.
   */
  @java.lang.Override
  public boolean hasImage() {
    return componentCase_ == 3;
  }
  /**
   * <pre>
   * view-image
   * </pre>
   *
   * <code>ViewImage image = 3;</code>
   * @return The image.
   */
  @java.lang.Override
  public com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewImage getImage() {
    if (componentCase_ == 3) {
       return (com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewImage) component_;
    }
    return com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewImage.getDefaultInstance();
  }
  /**
   * <pre>
   * view-image
   * </pre>
   *
   * <code>ViewImage image = 3;</code>
   */
  private void setImage(com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewImage value) {
    value.getClass();
    component_ = value;
    componentCase_ = 3;
  }
  /**
   * <pre>
   * view-image
   * </pre>
   *
   * <code>ViewImage image = 3;</code>
   */
  private void mergeImage(com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewImage value) {
    value.getClass();
    if (componentCase_ == 3 &&
        component_ != com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewImage.getDefaultInstance()) {
      component_ = com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewImage.newBuilder(
          (com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewImage) component_)
          .mergeFrom(value).buildPartial();
    } else {
      component_ = value;
    }
    componentCase_ = 3;
  }
  /**
   * <pre>
   * view-image
   * </pre>
   *
   * <code>ViewImage image = 3;</code>
   */
  private void clearImage() {
    if (componentCase_ == 3) {
      componentCase_ = 0;
      component_ = null;
    }
  }

  public static final int BUTTON_FIELD_NUMBER = 4;
  /**
   * <pre>
   * view-button
   * </pre>
   *
   * <code>ViewButton button = 4;</code>
   * @return Whether the button field is set.
   */
  @java.lang.Override
  public boolean hasButton() {
    return componentCase_ == 4;
  }
  /**
   * <pre>
   * view-button
   * </pre>
   *
   * <code>ViewButton button = 4;</code>
   * @return The button.
   */
  @java.lang.Override
  public com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButton getButton() {
    if (componentCase_ == 4) {
       return (com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButton) component_;
    }
    return com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButton.getDefaultInstance();
  }
  /**
   * <pre>
   * view-button
   * </pre>
   *
   * <code>ViewButton button = 4;</code>
   */
  private void setButton(com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButton value) {
    value.getClass();
    component_ = value;
    componentCase_ = 4;
  }
  /**
   * <pre>
   * view-button
   * </pre>
   *
   * <code>ViewButton button = 4;</code>
   */
  private void mergeButton(com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButton value) {
    value.getClass();
    if (componentCase_ == 4 &&
        component_ != com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButton.getDefaultInstance()) {
      component_ = com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButton.newBuilder(
          (com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButton) component_)
          .mergeFrom(value).buildPartial();
    } else {
      component_ = value;
    }
    componentCase_ = 4;
  }
  /**
   * <pre>
   * view-button
   * </pre>
   *
   * <code>ViewButton button = 4;</code>
   */
  private void clearButton() {
    if (componentCase_ == 4) {
      componentCase_ = 0;
      component_ = null;
    }
  }

  public static final int BUTTON_GROUP_FIELD_NUMBER = 5;
  /**
   * <pre>
   * button-group
   * </pre>
   *
   * <code>ButtonGroup button_group = 5;</code>
   * @return Whether the buttonGroup field is set.
   */
  @java.lang.Override
  public boolean hasButtonGroup() {
    return componentCase_ == 5;
  }
  /**
   * <pre>
   * button-group
   * </pre>
   *
   * <code>ButtonGroup button_group = 5;</code>
   * @return The buttonGroup.
   */
  @java.lang.Override
  public com.meta.wearable.dat.dwa.capability.display.internal.protos.ButtonGroup getButtonGroup() {
    if (componentCase_ == 5) {
       return (com.meta.wearable.dat.dwa.capability.display.internal.protos.ButtonGroup) component_;
    }
    return com.meta.wearable.dat.dwa.capability.display.internal.protos.ButtonGroup.getDefaultInstance();
  }
  /**
   * <pre>
   * button-group
   * </pre>
   *
   * <code>ButtonGroup button_group = 5;</code>
   */
  private void setButtonGroup(com.meta.wearable.dat.dwa.capability.display.internal.protos.ButtonGroup value) {
    value.getClass();
    component_ = value;
    componentCase_ = 5;
  }
  /**
   * <pre>
   * button-group
   * </pre>
   *
   * <code>ButtonGroup button_group = 5;</code>
   */
  private void mergeButtonGroup(com.meta.wearable.dat.dwa.capability.display.internal.protos.ButtonGroup value) {
    value.getClass();
    if (componentCase_ == 5 &&
        component_ != com.meta.wearable.dat.dwa.capability.display.internal.protos.ButtonGroup.getDefaultInstance()) {
      component_ = com.meta.wearable.dat.dwa.capability.display.internal.protos.ButtonGroup.newBuilder(
          (com.meta.wearable.dat.dwa.capability.display.internal.protos.ButtonGroup) component_)
          .mergeFrom(value).buildPartial();
    } else {
      component_ = value;
    }
    componentCase_ = 5;
  }
  /**
   * <pre>
   * button-group
   * </pre>
   *
   * <code>ButtonGroup button_group = 5;</code>
   */
  private void clearButtonGroup() {
    if (componentCase_ == 5) {
      componentCase_ = 0;
      component_ = null;
    }
  }

  public static final int TEXT_FIELD_NUMBER = 6;
  /**
   * <pre>
   * view-text
   * </pre>
   *
   * <code>ViewText text = 6;</code>
   * @return Whether the text field is set.
   */
  @java.lang.Override
  public boolean hasText() {
    return componentCase_ == 6;
  }
  /**
   * <pre>
   * view-text
   * </pre>
   *
   * <code>ViewText text = 6;</code>
   * @return The text.
   */
  @java.lang.Override
  public com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewText getText() {
    if (componentCase_ == 6) {
       return (com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewText) component_;
    }
    return com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewText.getDefaultInstance();
  }
  /**
   * <pre>
   * view-text
   * </pre>
   *
   * <code>ViewText text = 6;</code>
   */
  private void setText(com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewText value) {
    value.getClass();
    component_ = value;
    componentCase_ = 6;
  }
  /**
   * <pre>
   * view-text
   * </pre>
   *
   * <code>ViewText text = 6;</code>
   */
  private void mergeText(com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewText value) {
    value.getClass();
    if (componentCase_ == 6 &&
        component_ != com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewText.getDefaultInstance()) {
      component_ = com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewText.newBuilder(
          (com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewText) component_)
          .mergeFrom(value).buildPartial();
    } else {
      component_ = value;
    }
    componentCase_ = 6;
  }
  /**
   * <pre>
   * view-text
   * </pre>
   *
   * <code>ViewText text = 6;</code>
   */
  private void clearText() {
    if (componentCase_ == 6) {
      componentCase_ = 0;
      component_ = null;
    }
  }

  public static final int ICON_FIELD_NUMBER = 7;
  /**
   * <pre>
   * view-icon
   * </pre>
   *
   * <code>ViewIcon icon = 7;</code>
   * @return Whether the icon field is set.
   */
  @java.lang.Override
  public boolean hasIcon() {
    return componentCase_ == 7;
  }
  /**
   * <pre>
   * view-icon
   * </pre>
   *
   * <code>ViewIcon icon = 7;</code>
   * @return The icon.
   */
  @java.lang.Override
  public com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewIcon getIcon() {
    if (componentCase_ == 7) {
       return (com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewIcon) component_;
    }
    return com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewIcon.getDefaultInstance();
  }
  /**
   * <pre>
   * view-icon
   * </pre>
   *
   * <code>ViewIcon icon = 7;</code>
   */
  private void setIcon(com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewIcon value) {
    value.getClass();
    component_ = value;
    componentCase_ = 7;
  }
  /**
   * <pre>
   * view-icon
   * </pre>
   *
   * <code>ViewIcon icon = 7;</code>
   */
  private void mergeIcon(com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewIcon value) {
    value.getClass();
    if (componentCase_ == 7 &&
        component_ != com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewIcon.getDefaultInstance()) {
      component_ = com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewIcon.newBuilder(
          (com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewIcon) component_)
          .mergeFrom(value).buildPartial();
    } else {
      component_ = value;
    }
    componentCase_ = 7;
  }
  /**
   * <pre>
   * view-icon
   * </pre>
   *
   * <code>ViewIcon icon = 7;</code>
   */
  private void clearIcon() {
    if (componentCase_ == 7) {
      componentCase_ = 0;
      component_ = null;
    }
  }

  public static final int FLEX_GROW_FIELD_NUMBER = 8;
  private float flexGrow_;
  /**
   * <code>float flex_grow = 8;</code>
   * @return The flexGrow.
   */
  @java.lang.Override
  public float getFlexGrow() {
    return flexGrow_;
  }
  /**
   * <code>float flex_grow = 8;</code>
   * @param value The flexGrow to set.
   */
  private void setFlexGrow(float value) {

    flexGrow_ = value;
  }
  /**
   * <code>float flex_grow = 8;</code>
   */
  private void clearFlexGrow() {

    flexGrow_ = 0F;
  }

  public static final int FLEX_SHRINK_FIELD_NUMBER = 9;
  private float flexShrink_;
  /**
   * <code>float flex_shrink = 9;</code>
   * @return The flexShrink.
   */
  @java.lang.Override
  public float getFlexShrink() {
    return flexShrink_;
  }
  /**
   * <code>float flex_shrink = 9;</code>
   * @param value The flexShrink to set.
   */
  private void setFlexShrink(float value) {

    flexShrink_ = value;
  }
  /**
   * <code>float flex_shrink = 9;</code>
   */
  private void clearFlexShrink() {

    flexShrink_ = 0F;
  }

  public static final int ALIGN_SELF_FIELD_NUMBER = 10;
  private int alignSelf_;
  /**
   * <code>Alignment align_self = 10;</code>
   * @return The enum numeric value on the wire for alignSelf.
   */
  @java.lang.Override
  public int getAlignSelfValue() {
    return alignSelf_;
  }
  /**
   * <code>Alignment align_self = 10;</code>
   * @return The alignSelf.
   */
  @java.lang.Override
  public com.meta.wearable.dat.dwa.capability.display.internal.protos.Alignment getAlignSelf() {
    com.meta.wearable.dat.dwa.capability.display.internal.protos.Alignment result = com.meta.wearable.dat.dwa.capability.display.internal.protos.Alignment.forNumber(alignSelf_);
    return result == null ? com.meta.wearable.dat.dwa.capability.display.internal.protos.Alignment.UNRECOGNIZED : result;
  }
  /**
   * <code>Alignment align_self = 10;</code>
   * @param value The enum numeric value on the wire for alignSelf to set.
   */
  private void setAlignSelfValue(int value) {
      alignSelf_ = value;
  }
  /**
   * <code>Alignment align_self = 10;</code>
   * @param value The alignSelf to set.
   */
  private void setAlignSelf(com.meta.wearable.dat.dwa.capability.display.internal.protos.Alignment value) {
    alignSelf_ = value.getNumber();

  }
  /**
   * <code>Alignment align_self = 10;</code>
   */
  private void clearAlignSelf() {

    alignSelf_ = 0;
  }

  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * The ViewComponent is a oneof wrapper proto component.
   * </pre>
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent, Builder> implements
      com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponentOrBuilder {
    // Construct using com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @java.lang.Override
    public ComponentCase
        getComponentCase() {
      return instance.getComponentCase();
    }

    public Builder clearComponent() {
      copyOnWrite();
      instance.clearComponent();
      return this;
    }


    /**
     * <pre>
     * flex-box
     * </pre>
     *
     * <code>FlexBox flex_box = 1;</code>
     * @return Whether the flexBox field is set.
     */
    @java.lang.Override
    public boolean hasFlexBox() {
      return instance.hasFlexBox();
    }
    /**
     * <pre>
     * flex-box
     * </pre>
     *
     * <code>FlexBox flex_box = 1;</code>
     * @return The flexBox.
     */
    @java.lang.Override
    public com.meta.wearable.dat.dwa.capability.display.internal.protos.FlexBox getFlexBox() {
      return instance.getFlexBox();
    }
    /**
     * <pre>
     * flex-box
     * </pre>
     *
     * <code>FlexBox flex_box = 1;</code>
     */
    public Builder setFlexBox(com.meta.wearable.dat.dwa.capability.display.internal.protos.FlexBox value) {
      copyOnWrite();
      instance.setFlexBox(value);
      return this;
      }
    /**
     * <pre>
     * flex-box
     * </pre>
     *
     * <code>FlexBox flex_box = 1;</code>
     */
    public Builder setFlexBox(
        com.meta.wearable.dat.dwa.capability.display.internal.protos.FlexBox.Builder builderForValue) {
      copyOnWrite();
      instance.setFlexBox(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * flex-box
     * </pre>
     *
     * <code>FlexBox flex_box = 1;</code>
     */
    public Builder mergeFlexBox(com.meta.wearable.dat.dwa.capability.display.internal.protos.FlexBox value) {
      copyOnWrite();
      instance.mergeFlexBox(value);
      return this;
    }
    /**
     * <pre>
     * flex-box
     * </pre>
     *
     * <code>FlexBox flex_box = 1;</code>
     */
    public Builder clearFlexBox() {
      copyOnWrite();
      instance.clearFlexBox();
      return this;
    }

    /**
     * <pre>
     * container
     * </pre>
     *
     * <code>Container container = 2;</code>
     * @return Whether the container field is set.
     */
    @java.lang.Override
    public boolean hasContainer() {
      return instance.hasContainer();
    }
    /**
     * <pre>
     * container
     * </pre>
     *
     * <code>Container container = 2;</code>
     * @return The container.
     */
    @java.lang.Override
    public com.meta.wearable.dat.dwa.capability.display.internal.protos.Container getContainer() {
      return instance.getContainer();
    }
    /**
     * <pre>
     * container
     * </pre>
     *
     * <code>Container container = 2;</code>
     */
    public Builder setContainer(com.meta.wearable.dat.dwa.capability.display.internal.protos.Container value) {
      copyOnWrite();
      instance.setContainer(value);
      return this;
      }
    /**
     * <pre>
     * container
     * </pre>
     *
     * <code>Container container = 2;</code>
     */
    public Builder setContainer(
        com.meta.wearable.dat.dwa.capability.display.internal.protos.Container.Builder builderForValue) {
      copyOnWrite();
      instance.setContainer(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * container
     * </pre>
     *
     * <code>Container container = 2;</code>
     */
    public Builder mergeContainer(com.meta.wearable.dat.dwa.capability.display.internal.protos.Container value) {
      copyOnWrite();
      instance.mergeContainer(value);
      return this;
    }
    /**
     * <pre>
     * container
     * </pre>
     *
     * <code>Container container = 2;</code>
     */
    public Builder clearContainer() {
      copyOnWrite();
      instance.clearContainer();
      return this;
    }

    /**
     * <pre>
     * view-image
     * </pre>
     *
     * <code>ViewImage image = 3;</code>
     * @return Whether the image field is set.
     */
    @java.lang.Override
    public boolean hasImage() {
      return instance.hasImage();
    }
    /**
     * <pre>
     * view-image
     * </pre>
     *
     * <code>ViewImage image = 3;</code>
     * @return The image.
     */
    @java.lang.Override
    public com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewImage getImage() {
      return instance.getImage();
    }
    /**
     * <pre>
     * view-image
     * </pre>
     *
     * <code>ViewImage image = 3;</code>
     */
    public Builder setImage(com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewImage value) {
      copyOnWrite();
      instance.setImage(value);
      return this;
      }
    /**
     * <pre>
     * view-image
     * </pre>
     *
     * <code>ViewImage image = 3;</code>
     */
    public Builder setImage(
        com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewImage.Builder builderForValue) {
      copyOnWrite();
      instance.setImage(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * view-image
     * </pre>
     *
     * <code>ViewImage image = 3;</code>
     */
    public Builder mergeImage(com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewImage value) {
      copyOnWrite();
      instance.mergeImage(value);
      return this;
    }
    /**
     * <pre>
     * view-image
     * </pre>
     *
     * <code>ViewImage image = 3;</code>
     */
    public Builder clearImage() {
      copyOnWrite();
      instance.clearImage();
      return this;
    }

    /**
     * <pre>
     * view-button
     * </pre>
     *
     * <code>ViewButton button = 4;</code>
     * @return Whether the button field is set.
     */
    @java.lang.Override
    public boolean hasButton() {
      return instance.hasButton();
    }
    /**
     * <pre>
     * view-button
     * </pre>
     *
     * <code>ViewButton button = 4;</code>
     * @return The button.
     */
    @java.lang.Override
    public com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButton getButton() {
      return instance.getButton();
    }
    /**
     * <pre>
     * view-button
     * </pre>
     *
     * <code>ViewButton button = 4;</code>
     */
    public Builder setButton(com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButton value) {
      copyOnWrite();
      instance.setButton(value);
      return this;
      }
    /**
     * <pre>
     * view-button
     * </pre>
     *
     * <code>ViewButton button = 4;</code>
     */
    public Builder setButton(
        com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButton.Builder builderForValue) {
      copyOnWrite();
      instance.setButton(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * view-button
     * </pre>
     *
     * <code>ViewButton button = 4;</code>
     */
    public Builder mergeButton(com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButton value) {
      copyOnWrite();
      instance.mergeButton(value);
      return this;
    }
    /**
     * <pre>
     * view-button
     * </pre>
     *
     * <code>ViewButton button = 4;</code>
     */
    public Builder clearButton() {
      copyOnWrite();
      instance.clearButton();
      return this;
    }

    /**
     * <pre>
     * button-group
     * </pre>
     *
     * <code>ButtonGroup button_group = 5;</code>
     * @return Whether the buttonGroup field is set.
     */
    @java.lang.Override
    public boolean hasButtonGroup() {
      return instance.hasButtonGroup();
    }
    /**
     * <pre>
     * button-group
     * </pre>
     *
     * <code>ButtonGroup button_group = 5;</code>
     * @return The buttonGroup.
     */
    @java.lang.Override
    public com.meta.wearable.dat.dwa.capability.display.internal.protos.ButtonGroup getButtonGroup() {
      return instance.getButtonGroup();
    }
    /**
     * <pre>
     * button-group
     * </pre>
     *
     * <code>ButtonGroup button_group = 5;</code>
     */
    public Builder setButtonGroup(com.meta.wearable.dat.dwa.capability.display.internal.protos.ButtonGroup value) {
      copyOnWrite();
      instance.setButtonGroup(value);
      return this;
      }
    /**
     * <pre>
     * button-group
     * </pre>
     *
     * <code>ButtonGroup button_group = 5;</code>
     */
    public Builder setButtonGroup(
        com.meta.wearable.dat.dwa.capability.display.internal.protos.ButtonGroup.Builder builderForValue) {
      copyOnWrite();
      instance.setButtonGroup(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * button-group
     * </pre>
     *
     * <code>ButtonGroup button_group = 5;</code>
     */
    public Builder mergeButtonGroup(com.meta.wearable.dat.dwa.capability.display.internal.protos.ButtonGroup value) {
      copyOnWrite();
      instance.mergeButtonGroup(value);
      return this;
    }
    /**
     * <pre>
     * button-group
     * </pre>
     *
     * <code>ButtonGroup button_group = 5;</code>
     */
    public Builder clearButtonGroup() {
      copyOnWrite();
      instance.clearButtonGroup();
      return this;
    }

    /**
     * <pre>
     * view-text
     * </pre>
     *
     * <code>ViewText text = 6;</code>
     * @return Whether the text field is set.
     */
    @java.lang.Override
    public boolean hasText() {
      return instance.hasText();
    }
    /**
     * <pre>
     * view-text
     * </pre>
     *
     * <code>ViewText text = 6;</code>
     * @return The text.
     */
    @java.lang.Override
    public com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewText getText() {
      return instance.getText();
    }
    /**
     * <pre>
     * view-text
     * </pre>
     *
     * <code>ViewText text = 6;</code>
     */
    public Builder setText(com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewText value) {
      copyOnWrite();
      instance.setText(value);
      return this;
      }
    /**
     * <pre>
     * view-text
     * </pre>
     *
     * <code>ViewText text = 6;</code>
     */
    public Builder setText(
        com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewText.Builder builderForValue) {
      copyOnWrite();
      instance.setText(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * view-text
     * </pre>
     *
     * <code>ViewText text = 6;</code>
     */
    public Builder mergeText(com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewText value) {
      copyOnWrite();
      instance.mergeText(value);
      return this;
    }
    /**
     * <pre>
     * view-text
     * </pre>
     *
     * <code>ViewText text = 6;</code>
     */
    public Builder clearText() {
      copyOnWrite();
      instance.clearText();
      return this;
    }

    /**
     * <pre>
     * view-icon
     * </pre>
     *
     * <code>ViewIcon icon = 7;</code>
     * @return Whether the icon field is set.
     */
    @java.lang.Override
    public boolean hasIcon() {
      return instance.hasIcon();
    }
    /**
     * <pre>
     * view-icon
     * </pre>
     *
     * <code>ViewIcon icon = 7;</code>
     * @return The icon.
     */
    @java.lang.Override
    public com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewIcon getIcon() {
      return instance.getIcon();
    }
    /**
     * <pre>
     * view-icon
     * </pre>
     *
     * <code>ViewIcon icon = 7;</code>
     */
    public Builder setIcon(com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewIcon value) {
      copyOnWrite();
      instance.setIcon(value);
      return this;
      }
    /**
     * <pre>
     * view-icon
     * </pre>
     *
     * <code>ViewIcon icon = 7;</code>
     */
    public Builder setIcon(
        com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewIcon.Builder builderForValue) {
      copyOnWrite();
      instance.setIcon(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * view-icon
     * </pre>
     *
     * <code>ViewIcon icon = 7;</code>
     */
    public Builder mergeIcon(com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewIcon value) {
      copyOnWrite();
      instance.mergeIcon(value);
      return this;
    }
    /**
     * <pre>
     * view-icon
     * </pre>
     *
     * <code>ViewIcon icon = 7;</code>
     */
    public Builder clearIcon() {
      copyOnWrite();
      instance.clearIcon();
      return this;
    }

    /**
     * <code>float flex_grow = 8;</code>
     * @return The flexGrow.
     */
    @java.lang.Override
    public float getFlexGrow() {
      return instance.getFlexGrow();
    }
    /**
     * <code>float flex_grow = 8;</code>
     * @param value The flexGrow to set.
     * @return This builder for chaining.
     */
    public Builder setFlexGrow(float value) {
      copyOnWrite();
      instance.setFlexGrow(value);
      return this;
    }
    /**
     * <code>float flex_grow = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearFlexGrow() {
      copyOnWrite();
      instance.clearFlexGrow();
      return this;
    }

    /**
     * <code>float flex_shrink = 9;</code>
     * @return The flexShrink.
     */
    @java.lang.Override
    public float getFlexShrink() {
      return instance.getFlexShrink();
    }
    /**
     * <code>float flex_shrink = 9;</code>
     * @param value The flexShrink to set.
     * @return This builder for chaining.
     */
    public Builder setFlexShrink(float value) {
      copyOnWrite();
      instance.setFlexShrink(value);
      return this;
    }
    /**
     * <code>float flex_shrink = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearFlexShrink() {
      copyOnWrite();
      instance.clearFlexShrink();
      return this;
    }

    /**
     * <code>Alignment align_self = 10;</code>
     * @return The enum numeric value on the wire for alignSelf.
     */
    @java.lang.Override
    public int getAlignSelfValue() {
      return instance.getAlignSelfValue();
    }
    /**
     * <code>Alignment align_self = 10;</code>
     * @param value The enum numeric value on the wire for alignSelf to set.
     * @return This builder for chaining.
     */
    public Builder setAlignSelfValue(int value) {
      copyOnWrite();
      instance.setAlignSelfValue(value);
      return this;
    }
    /**
     * <code>Alignment align_self = 10;</code>
     * @return The alignSelf.
     */
    @java.lang.Override
    public com.meta.wearable.dat.dwa.capability.display.internal.protos.Alignment getAlignSelf() {
      return instance.getAlignSelf();
    }
    /**
     * <code>Alignment align_self = 10;</code>
     * @param value The alignSelf to set.
     * @return This builder for chaining.
     */
    public Builder setAlignSelf(com.meta.wearable.dat.dwa.capability.display.internal.protos.Alignment value) {
      copyOnWrite();
      instance.setAlignSelf(value);
      return this;
    }
    /**
     * <code>Alignment align_self = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearAlignSelf() {
      copyOnWrite();
      instance.clearAlignSelf();
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "component_",
            "componentCase_",
            com.meta.wearable.dat.dwa.capability.display.internal.protos.FlexBox.class,
            com.meta.wearable.dat.dwa.capability.display.internal.protos.Container.class,
            com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewImage.class,
            com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewButton.class,
            com.meta.wearable.dat.dwa.capability.display.internal.protos.ButtonGroup.class,
            com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewText.class,
            com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewIcon.class,
            "flexGrow_",
            "flexShrink_",
            "alignSelf_",
          };
          java.lang.String info =
              "\u0000\n\u0001\u0000\u0001\n\n\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<" +
              "\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\b\u0001\t\u0001\n\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent> parser = PARSER;
        if (parser == null) {
          synchronized (com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent>(
                  DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent DEFAULT_INSTANCE;
  static {
    ViewComponent defaultInstance = new ViewComponent();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ViewComponent.class, defaultInstance);
  }

  public static com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewComponent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ViewComponent> PARSER;

  public static com.google.protobuf.Parser<ViewComponent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
