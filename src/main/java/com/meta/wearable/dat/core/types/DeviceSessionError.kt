/*
 * Session and capability failures, each with a fixed English text. Through delegation every entry
 * gets its own fixed-text DatErrorImpl, so getLocalizedDescription returns that same text whatever
 * Context is passed.
 */
package com.meta.wearable.dat.core.types

/** Errors of creating, running and stopping a device session and its capabilities. */
public enum class DeviceSessionError(description: String) : DatError by DatErrorImpl(description) {
  /**
   * Analytics record entries by name, for example NO_ELIGIBLE_DEVICE with type DeviceSessionError,
   * so renaming an entry changes the recorded events.
   */
  NO_ELIGIBLE_DEVICE("No connected device matches the selector."),
  SESSION_ALREADY_EXISTS("A session for this device already exists."),
  SESSION_IDLE("The session has not been started."),
  SESSION_ALREADY_STOPPED("The session is stopped or not running."),
  SESSION_ENDED_BY_DEVICE("The device ended the session."),
  DEVICE_DISCONNECTED("The device disconnected."),
  CAPABILITY_ALREADY_ADDED("The capability is already added to this session."),
  CAPABILITY_NOT_FOUND("The capability is not part of this session."),
  CAPABILITY_DENIED("The device denied the session."),
  DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED("The DAT app on the glasses must be updated."),
  DWA_UNAVAILABLE("The DAT app on the glasses is unavailable."),
  THERMAL_CRITICAL("The device temperature is critical."),
  THERMAL_EMERGENCY("The device is too hot and shut the session down."),
  PEAK_POWER_SHUTDOWN("The device shut the session down to limit peak power."),
  BATTERY_CRITICAL("The device battery is too low."),
  UNEXPECTED_ERROR("An unexpected session error occurred."),
}
