/*
 * Closed set of device events; DeviceStateEmitter turns the six hardware events into flag updates
 * and only forwards the two session events.
 */
package com.meta.wearable.dat.mockdevice.internal.services

sealed interface DeviceStateEvent {
  data object PowerOn : DeviceStateEvent

  data object PowerOff : DeviceStateEvent

  data object Don : DeviceStateEvent

  data object Doff : DeviceStateEvent

  data object Fold : DeviceStateEvent

  data object Unfold : DeviceStateEvent

  data object SessionPaused : DeviceStateEvent

  data object SessionResumed : DeviceStateEvent
}
