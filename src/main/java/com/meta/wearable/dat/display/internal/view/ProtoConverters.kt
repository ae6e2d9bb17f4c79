/*
 * Translates between the public display API and the generated protobuf types, in both directions.
 * The outbound toProto extensions turn each public style, layout or codec value into its proto
 * enum constant. Each one is a `when` expression with no else branch, so adding a value to a
 * public type fails to compile until it is mapped here. The inbound functions decode proto
 * playback events and stream acks into internal types. Any proto value they do not list becomes
 * UNKNOWN instead of throwing. Every function is a pure mapping with no shared state, so they can
 * be called in any order.
 */
package com.meta.wearable.dat.display.internal.view

import com.meta.wearable.dat.display.internal.types.VideoErrorType
import com.meta.wearable.dat.display.internal.types.VideoPlaybackEvent
import com.meta.wearable.dat.display.internal.types.VideoPlaybackEventType
import com.meta.wearable.dat.display.internal.types.VideoStreamAck
import com.meta.wearable.dat.display.internal.types.VideoStreamAckStatus
import com.meta.wearable.dat.display.views.Alignment
import com.meta.wearable.dat.display.views.ButtonStyle
import com.meta.wearable.dat.display.views.CornerRadius
import com.meta.wearable.dat.display.views.Direction
import com.meta.wearable.dat.display.views.IconStyle
import com.meta.wearable.dat.display.views.ImageSize
import com.meta.wearable.dat.display.views.TextColor
import com.meta.wearable.dat.display.views.TextStyle
import com.meta.wearable.dat.dwa.capability.display.internal.protos.Alignment as ProtoAlignment
import com.meta.wearable.dat.dwa.capability.display.internal.protos.ButtonStyle as ProtoButtonStyle
import com.meta.wearable.dat.dwa.capability.display.internal.protos.CornerRadius as ProtoCornerRadius
import com.meta.wearable.dat.dwa.capability.display.internal.protos.Direction as ProtoDirection
import com.meta.wearable.dat.dwa.capability.display.internal.protos.IconStyle as ProtoIconStyle
import com.meta.wearable.dat.dwa.capability.display.internal.protos.ImageSize as ProtoImageSize
import com.meta.wearable.dat.dwa.capability.display.internal.protos.TextColor as ProtoTextColor
import com.meta.wearable.dat.dwa.capability.display.internal.protos.TextStyle as ProtoTextStyle
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoCodec as ProtoVideoCodec
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoErrorType as ProtoVideoErrorType
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEvent as ProtoVideoPlaybackEvent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEventType as ProtoVideoPlaybackEventType
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoStreamAck as ProtoVideoStreamAck
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoStreamAckStatus as ProtoVideoStreamAckStatus

/** Conversions from public display types to generated protobuf enum values. */
internal fun Alignment.toProto(): ProtoAlignment =
    when (this) {
      // Proto constant names carry a type prefix (ALIGNMENT_START for START), so a mapping is a
      // rename and never relies on the names or positions of the two enums matching.
      Alignment.START -> ProtoAlignment.ALIGNMENT_START
      Alignment.CENTER -> ProtoAlignment.ALIGNMENT_CENTER
      Alignment.END -> ProtoAlignment.ALIGNMENT_END
      Alignment.STRETCH -> ProtoAlignment.ALIGNMENT_STRETCH
    }

/**
 * The prefix keeps same-named values apart: OUTLINE becomes BUTTON_OUTLINE here but
 * ICON_STYLE_OUTLINE in the IconStyle mapping.
 */
internal fun ButtonStyle.toProto(): ProtoButtonStyle =
    when (this) {
      ButtonStyle.PRIMARY -> ProtoButtonStyle.BUTTON_PRIMARY
      ButtonStyle.SECONDARY -> ProtoButtonStyle.BUTTON_SECONDARY
      ButtonStyle.OUTLINE -> ProtoButtonStyle.BUTTON_OUTLINE
    }

internal fun CornerRadius.toProto(): ProtoCornerRadius =
    when (this) {
      CornerRadius.NONE -> ProtoCornerRadius.CORNER_NONE
      CornerRadius.SMALL -> ProtoCornerRadius.CORNER_SMALL
      CornerRadius.MEDIUM -> ProtoCornerRadius.CORNER_MEDIUM
    }

internal fun Direction.toProto(): ProtoDirection =
    when (this) {
      // Unlike the other mappings, Direction's proto constants have no prefix, so each name is the
      // same on both sides.
      Direction.ROW -> ProtoDirection.ROW
      Direction.COLUMN -> ProtoDirection.COLUMN
      Direction.ROW_REVERSE -> ProtoDirection.ROW_REVERSE
      Direction.COLUMN_REVERSE -> ProtoDirection.COLUMN_REVERSE
    }

internal fun IconStyle.toProto(): ProtoIconStyle =
    when (this) {
      IconStyle.FILLED -> ProtoIconStyle.ICON_STYLE_FILLED
      IconStyle.OUTLINE -> ProtoIconStyle.ICON_STYLE_OUTLINE
    }

internal fun ImageSize.toProto(): ProtoImageSize =
    when (this) {
      ImageSize.ICON -> ProtoImageSize.IMAGE_ICON
      ImageSize.FILL -> ProtoImageSize.IMAGE_FILL
    }

internal fun TextColor.toProto(): ProtoTextColor =
    when (this) {
      TextColor.PRIMARY -> ProtoTextColor.TEXT_COLOR_PRIMARY
      TextColor.SECONDARY -> ProtoTextColor.TEXT_COLOR_SECONDARY
    }

internal fun TextStyle.toProto(): ProtoTextStyle =
    when (this) {
      TextStyle.HEADING -> ProtoTextStyle.TEXT_STYLE_HEADING
      TextStyle.BODY -> ProtoTextStyle.TEXT_STYLE_BODY
      TextStyle.META -> ProtoTextStyle.TEXT_STYLE_META
    }

/**
 * The receiver is fully qualified because the unqualified name VideoCodec would be ambiguous with
 * the aliased proto type. MP4 is the only branch, so a new codec needs a branch here.
 */
internal fun com.meta.wearable.dat.display.types.VideoCodec.toProto(): ProtoVideoCodec =
    when (this) {
      com.meta.wearable.dat.display.types.VideoCodec.MP4 -> ProtoVideoCodec.VIDEO_CODEC_MP4
    }

/** Conversions from generated protobuf messages to internal display types. */
internal fun ProtoVideoPlaybackEvent.toVideoPlaybackEvent(): VideoPlaybackEvent {
  // Only four event types are recognised. Any other proto value falls to UNKNOWN, so the caller
  // gets a usable event instead of an exception.
  val eventType =
      when (type) {
        ProtoVideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_STARTED ->
            VideoPlaybackEventType.STARTED
        ProtoVideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_ENDED -> VideoPlaybackEventType.ENDED
        ProtoVideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_STOPPED ->
            VideoPlaybackEventType.STOPPED
        ProtoVideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_ERROR -> VideoPlaybackEventType.ERROR
        else -> VideoPlaybackEventType.UNKNOWN
      }

  // The error type is decoded separately from the event type and is not tied to it. For example, a
  // STARTED event keeps whatever listed error value its message carries, and gets UNKNOWN if that
  // value is not listed.
  val videoErrorType =
      when (errorType) {
        ProtoVideoErrorType.VIDEO_ERROR_TYPE_URL_INVALID -> VideoErrorType.URL_INVALID
        ProtoVideoErrorType.VIDEO_ERROR_TYPE_ALREADY_PLAYING -> VideoErrorType.ALREADY_PLAYING
        ProtoVideoErrorType.VIDEO_ERROR_TYPE_PLAYBACK_FAILED -> VideoErrorType.PLAYBACK_FAILED
        // INVALID_DIMENSIONS is the last listed error. A new proto error value decodes to UNKNOWN
        // until a branch is added.
        ProtoVideoErrorType.VIDEO_ERROR_TYPE_INVALID_DIMENSIONS ->
            VideoErrorType.INVALID_DIMENSIONS
        else -> VideoErrorType.UNKNOWN
      }

  // Both fields are always filled, so consumers never see null enums; an unmapped proto value
  // shows up as UNKNOWN in either field.
  return VideoPlaybackEvent(type = eventType, errorType = videoErrorType)
}

internal fun ProtoVideoStreamAck.toVideoStreamAck(): VideoStreamAck {
  // READY, BUFFER_FULL and ERROR are the only statuses recognised; any other proto status becomes
  // UNKNOWN.
  val ackStatus =
      when (status) {
        ProtoVideoStreamAckStatus.VIDEO_STREAM_ACK_STATUS_READY -> VideoStreamAckStatus.READY
        ProtoVideoStreamAckStatus.VIDEO_STREAM_ACK_STATUS_BUFFER_FULL ->
            VideoStreamAckStatus.BUFFER_FULL
        ProtoVideoStreamAckStatus.VIDEO_STREAM_ACK_STATUS_ERROR -> VideoStreamAckStatus.ERROR
        else -> VideoStreamAckStatus.UNKNOWN
      }
  // bytesReceived and errorMessage are passed through unchanged from the message, whatever the
  // status. The message text is therefore not limited to ERROR acks.
  return VideoStreamAck(
      status = ackStatus,
      bytesReceived = bytesReceived,
      errorMessage = errorMessage,
  )
}
