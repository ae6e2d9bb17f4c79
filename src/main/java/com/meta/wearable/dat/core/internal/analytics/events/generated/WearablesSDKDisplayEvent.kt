/*
 * Builds one display analytics event field by field and writes it through Analytics.logEvent.
 * Every setter stores one value and returns the same builder, so calls chain. log() sends all
 * fourteen fields under the name wearables_sdk_display, and Analytics leaves out those still null.
 * Nothing is cleared after log(), so logging the same instance again repeats the earlier values.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics

/** Something happened in a display capability session. */
public class WearablesSDKDisplayEvent(private val analytics: Analytics) {
  /**
   * Until setEventType is called, this stays null and the event is logged without an eventType
   * field.
   */
  private var eventType: WearablesSDKDisplayEventType? = null
  private var displaySessionId: String? = null
  private var deviceIdentifier: String? = null
  private var deviceSocBuildVersion: String? = null
  private var deviceType: String? = null
  private var videoSourceType: String? = null
  private var videoCodec: String? = null
  private var payloadSizeBytes: Int? = null
  private var videoTransferDurationMs: Int? = null
  private var durationSeconds: Int? = null
  /**
   * The four error fields use the same keys as DatErrorAnalytics.toFields, so an error is logged
   * under the same names either way.
   */
  private var datErrorName: String? = null
  private var datErrorDescription: String? = null
  private var datErrorType: String? = null
  private var datErrorInternalError: String? = null

  /**
   * Takes a non-null type, so once set, the event type cannot be cleared back to absent.
   */
  public fun setEventType(value: WearablesSDKDisplayEventType): WearablesSDKDisplayEvent = apply {
    eventType = value
  }

  /**
   * Passing null clears a value set earlier, and that field is then left out of the log line.
   */
  public fun setDisplaySessionId(value: String?): WearablesSDKDisplayEvent = apply {
    displaySessionId = value
  }

  public fun setDeviceIdentifier(value: String?): WearablesSDKDisplayEvent = apply {
    deviceIdentifier = value
  }

  public fun setDeviceSocBuildVersion(value: String?): WearablesSDKDisplayEvent = apply {
    deviceSocBuildVersion = value
  }

  public fun setDeviceType(value: String?): WearablesSDKDisplayEvent = apply { deviceType = value }

  public fun setVideoSourceType(value: String?): WearablesSDKDisplayEvent = apply {
    videoSourceType = value
  }

  public fun setVideoCodec(value: String?): WearablesSDKDisplayEvent = apply { videoCodec = value }

  public fun setPayloadSizeBytes(value: Int?): WearablesSDKDisplayEvent = apply {
    payloadSizeBytes = value
  }

  public fun setVideoTransferDurationMs(value: Int?): WearablesSDKDisplayEvent = apply {
    videoTransferDurationMs = value
  }

  public fun setDurationSeconds(value: Int?): WearablesSDKDisplayEvent = apply {
    durationSeconds = value
  }

  public fun setDatErrorName(value: String?): WearablesSDKDisplayEvent = apply { datErrorName = value }

  public fun setDatErrorDescription(value: String?): WearablesSDKDisplayEvent = apply {
    datErrorDescription = value
  }

  public fun setDatErrorType(value: String?): WearablesSDKDisplayEvent = apply { datErrorType = value }

  public fun setDatErrorInternalError(value: String?): WearablesSDKDisplayEvent = apply {
    datErrorInternalError = value
  }

  /**
   * logEvent's result is not used, so an event logged before Analytics.initialize or after
   * shutdown is dropped with no sign to the caller.
   */
  public fun log() {
    // The eventType enum is written by its toString, so DISPLAY_ERROR shows in the line as
    // eventType=DISPLAY_ERROR.
    analytics.logEvent(
        "wearables_sdk_display",
        listOf(
            "eventType" to eventType,
            "displaySessionId" to displaySessionId,
            "deviceIdentifier" to deviceIdentifier,
            "deviceSocBuildVersion" to deviceSocBuildVersion,
            "deviceType" to deviceType,
            "videoSourceType" to videoSourceType,
            "videoCodec" to videoCodec,
            "payloadSizeBytes" to payloadSizeBytes,
            "videoTransferDurationMs" to videoTransferDurationMs,
            "durationSeconds" to durationSeconds,
            "datErrorName" to datErrorName,
            "datErrorType" to datErrorType,
            "datErrorDescription" to datErrorDescription,
            "datErrorInternalError" to datErrorInternalError,
        ),
    )
  }
}
