// Stands in for com.facebook.wearable.mediastream.sessionx.session.intf.IHealthEventListener (the
// native media session library's device health listener).
package com.facebook.wearable.mediastream.sessionx.session.intf

import com.facebook.wearable.mediastream.sessionx.data.events.HealthEvent

interface IHealthEventListener {
  fun onDeviceHealthStatusEvent(event: HealthEvent)
}
