/*
 * Forwards each captouch action to RemoteSessionService, unchanged and with one call per method.
 * It keeps no state and makes no checks of its own, so whether an action applies to the current
 * session is decided entirely by that service.
 */
package com.meta.wearable.dat.mockdevice.internal.services.captouch

import com.meta.coreux.session.experimental.proto.SessionInput
import com.meta.wearable.dat.mockdevice.api.captouch.MockCaptouchKit
import com.meta.wearable.dat.mockdevice.internal.services.RemoteSessionService

/** Hands each captouch action to the glasses' remote session service. */
internal class MockCaptouchKitImpl(private val remoteSessionService: RemoteSessionService) :
    MockCaptouchKit {

  override fun pause() {
    remoteSessionService.pause()
  }

  override fun resume() {
    remoteSessionService.resume()
  }

  override fun togglePause() {
    remoteSessionService.togglePause()
  }

  override fun stop() {
    remoteSessionService.stop()
  }

  override fun sendSessionInput(
      source: SessionInput.Source,
      gesture: SessionInput.Gesture,
      actuator: SessionInput.Actuator,
  ) {
    remoteSessionService.sendSessionInput(source, gesture, actuator)
  }
}
