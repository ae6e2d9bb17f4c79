package com.meta.wearable.dat.camera.internal.listeners.health

import com.facebook.wearable.mediastream.sessionx.data.events.HealthEvent
import com.facebook.wearable.mediastream.sessionx.session.intf.IHealthEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATHealthEventListener

internal class HealthEventListenerAdapter(private val eventListener: MetaWearablesDATHealthEventListener) :
  IHealthEventListener {

  /**
   * Only types 3 and 4 are forwarded. The thermal status is passed unchanged, while the peak power
   * status is remapped.
   */
  override fun onDeviceHealthStatusEvent(event: HealthEvent) {
    when (event.type) {
      3 -> {
        eventListener.onThermalUpdate(event.status)
      }
      4 -> {
        eventListener.onPeakPowerUpdate(toPeakPowerState(event.status))
      }
      else -> {
        // Other health event types are ignored.
      }
    }
  }

  // Maps a health event status to the peak power state value passed to the listener.
  private fun toPeakPowerState(status: Int): Int =
    when (status) {
      // Status 1 gives 5, statuses 2 and 3 give 2, and 4 and 5 give 1. Any other value, including
      // 0 or a negative number, gives 0.
      1 -> 5
      2,
      3,
      -> 2
      4,
      5,
      -> 1
      else -> 0
    }
}
