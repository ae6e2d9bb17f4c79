package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view of DisplayResponsePayload and its Builder. Its four fields form one choice:
 * setting one replaces the others.
 */
public interface DisplayResponsePayloadOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return Whether the displayStart field is set.
   */
  boolean hasDisplayStart();

  /**
   * @return The displayStart.
   */
  DisplayStartResponse getDisplayStart();

  /**
   * @return Whether the displayStop field is set.
   */
  boolean hasDisplayStop();

  /**
   * @return The displayStop.
   */
  DisplayStopResponse getDisplayStop();

  /**
   * @return Whether the displayContent field is set.
   */
  boolean hasDisplayContent();

  /**
   * @return The displayContent.
   */
  DisplayResponse getDisplayContent();

  /**
   * @return Whether the displayClear field is set.
   */
  boolean hasDisplayClear();

  /**
   * @return The displayClear.
   */
  DisplayClearResponse getDisplayClear();

  /**
   * Returns RESPONSETYPE_NOT_SET when none is set. Getters for unset fields return the default
   * instance, never null.
   */
  public DisplayResponsePayload.ResponseTypeCase getResponseTypeCase();
}
