// Stands in for com.facebook.wearable.mediastream.sessionx.data.events.StreamStoppedEvent (the
// native media session library's report that the glasses stopped the stream): [reason] is the
// stop reason code.
package com.facebook.wearable.mediastream.sessionx.data.events

class StreamStoppedEvent(val reason: Int)
