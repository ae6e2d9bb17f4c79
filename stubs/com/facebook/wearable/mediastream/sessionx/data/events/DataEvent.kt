// Stands in for com.facebook.wearable.mediastream.sessionx.data.events.DataEvent (the native media
// session library's app data message from the glasses). The stand-in carries no data, so it never
// sends one.
package com.facebook.wearable.mediastream.sessionx.data.events

class DataEvent
