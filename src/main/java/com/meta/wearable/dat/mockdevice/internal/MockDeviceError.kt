/*
 * Lists the internal failures that the mock device services can report. Each entry is backed by
 * its own localized string resource.
 */
package com.meta.wearable.dat.mockdevice.internal

import com.meta.wearable.dat.core.types.DatError
import com.meta.wearable.dat.core.types.DatErrorImpl
import com.meta.wearable.dat.mockdevice.R

/**
 * Each entry implements DatError by delegating to a DatErrorImpl built from its resource ID. A new
 * entry must name an existing R.string resource, or the module will not compile.
 */
internal enum class MockDeviceError(private val resourceId: Int) : DatError by DatErrorImpl(
    resourceId = resourceId) {
  /**
   * The unsupported message type entries are split by mock service: permissions, peer building
   * info, remote session and app management.
   */
  PERMISSIONS_UNSUPPORTED_MESSAGE_TYPE(
      R.string.dat_error_mock_permissions_unsupported_message_type),
  PEER_BUILDING_INFO_UNSUPPORTED_MESSAGE_TYPE(
      R.string.dat_error_mock_peer_building_info_unsupported_message_type),
  /**
   * Remote session entries cover a session ID mismatch, a device that is not ready and an invalid
   * state, apart from unsupported messages.
   */
  REMOTE_SESSION_ID_MISMATCH(R.string.dat_error_mock_remote_session_id_mismatch),
  REMOTE_SESSION_UNSUPPORTED_MESSAGE_TYPE(
      R.string.dat_error_mock_remote_session_unsupported_message_type),
  REMOTE_SESSION_DEVICE_NOT_READY(R.string.dat_error_mock_remote_session_device_not_ready),
  REMOTE_SESSION_INVALID_STATE(R.string.dat_error_mock_remote_session_invalid_state),
  APP_MANAGEMENT_UNSUPPORTED_MESSAGE_TYPE(
      R.string.dat_error_mock_app_management_unsupported_message_type),
  APP_MANAGEMENT_UNSUPPORTED_APP_ID(R.string.dat_error_mock_app_management_unsupported_app_id),
  /**
   * Streaming entries cover a start failure, general streaming errors, failures to send video
   * frames and unhandled user actions.
   */
  MOCK_STREAM_START_FAILURE(R.string.dat_error_mock_stream_start_failure),
  STREAMING_ERROR(R.string.dat_error_mock_streaming_error),
  FAILED_SENDING_VIDEO_FRAMES(R.string.dat_error_mock_failed_sending_video_frames),
  STREAMING_UNHANDLED_USER_ACTION(R.string.dat_error_mock_streaming_unhandled_user_action),
  PHOTO_CAPTURE(R.string.dat_error_mock_photo_capture),
  /**
   * Voice invocation entries keep an unknown message type apart from failures to parse an init
   * request or an action response.
   */
  VOICE_INVOCATION_UNKNOWN_MESSAGE_TYPE(
      R.string.dat_error_mock_voice_invocation_unknown_message_type),
  VOICE_INVOCATION_FAILED_TO_PARSE_INIT_REQUEST(
      R.string.dat_error_mock_voice_invocation_failed_to_parse_init_request),
  VOICE_INVOCATION_FAILED_TO_PARSE_ACTION_RESPONSE(
      R.string.dat_error_mock_voice_invocation_failed_to_parse_action_response),
}
