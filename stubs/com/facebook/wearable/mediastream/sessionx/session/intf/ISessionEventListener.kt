// Stands in for com.facebook.wearable.mediastream.sessionx.session.intf.ISessionEventListener (the
// native media session library's session event listener: connection, stream and glasses events).
package com.facebook.wearable.mediastream.sessionx.session.intf

import com.facebook.wearable.mediastream.sessionx.data.events.DataEvent
import com.facebook.wearable.mediastream.sessionx.data.events.ErrorEvent
import com.facebook.wearable.mediastream.sessionx.data.events.StreamStoppedEvent
import com.facebook.wearable.mediastream.sessionx.data.events.UserEvent

interface ISessionEventListener {
  fun onSessionBeginStop()

  fun onSessionRestarted(errorCode: Int)

  fun onStreamStarted()

  fun onStreamPaused(deviceInitiated: Boolean)

  fun onConnectionStarted(deviceSerialNumber: String, deviceType: String)

  fun onInitialConnectionEstablished()

  fun onSessionDisconnectWithRetry(errorEvent: ErrorEvent)

  fun onDataEvent(dataEvent: DataEvent)

  fun onUserEvent(userEvent: UserEvent)

  fun onLinkTransportSwitched(linkTransportType: Int)

  fun onDisconnected(streamActive: Boolean)

  fun onConnected()

  fun onErrorEvent(errorEvent: ErrorEvent)

  fun onStreamStoppedEvent(streamStoppedEvent: StreamStoppedEvent)
}
