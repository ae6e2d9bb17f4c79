// Stands in for com.facebook.wearable.mediastream.sessionx.data.events.UserEvent (the native media
// session library's report of a user action on the glasses): [action] is the action code.
package com.facebook.wearable.mediastream.sessionx.data.events

class UserEvent(val action: Int)
