/*
 * Two singleton events, sent through sendEvent(), that ask the session to connect or disconnect.
 */
package com.meta.wearable.dat.camera.internal.events

/** Connection events of a coordinator's session. */
sealed class StateFlowEvent : Event {
  data object StartConnection : StateFlowEvent()

  data object StartDisconnect : StateFlowEvent()
}
