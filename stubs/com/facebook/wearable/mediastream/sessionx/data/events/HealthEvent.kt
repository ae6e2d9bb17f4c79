// Stands in for com.facebook.wearable.mediastream.sessionx.data.events.HealthEvent (the native media
// session library's device health report): a health [type] and its [status].
package com.facebook.wearable.mediastream.sessionx.data.events

class HealthEvent(val type: Int, val status: Int)
