package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by DisplayRequestPayload and its Builder, so callers can inspect either
 * without building. The eight request fields share one request type case, so at most one of them
 * is set.
 */
public interface DisplayRequestPayloadOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return Whether the displayStart field is set.
   */
  boolean hasDisplayStart();

  /**
   * @return The displayStart.
   */
  DisplayStartRequest getDisplayStart();

  /**
   * @return Whether the displayStop field is set.
   */
  boolean hasDisplayStop();

  /**
   * @return The displayStop.
   */
  DisplayStopRequest getDisplayStop();

  /**
   * @return Whether the displayContent field is set.
   */
  boolean hasDisplayContent();

  /**
   * @return The displayContent.
   */
  DisplayRequest getDisplayContent();

  /**
   * @return Whether the displayClear field is set.
   */
  boolean hasDisplayClear();

  /**
   * @return The displayClear.
   */
  DisplayClearRequest getDisplayClear();

  /**
   * @return Whether the videoData field is set.
   */
  boolean hasVideoData();

  /**
   * @return The videoData.
   */
  VideoDataChunk getVideoData();

  /**
   * @return Whether the videoView field is set.
   */
  boolean hasVideoView();

  /**
   * @return The videoView.
   */
  Video getVideoView();

  /**
   * @return Whether the videoStreamStart field is set.
   */
  boolean hasVideoStreamStart();

  /**
   * @return The videoStreamStart.
   */
  VideoStreamStartRequest getVideoStreamStart();

  /**
   * @return Whether the videoStop field is set.
   */
  boolean hasVideoStop();

  /**
   * @return The videoStop.
   */
  VideoStopRequest getVideoStop();

  /**
   * Tells which request field is set. Switch on it rather than testing each has method in turn.
   */
  public DisplayRequestPayload.RequestTypeCase getRequestTypeCase();
}
