package com.meta.wearable.dat.mockdevice.api.captouch

import com.meta.coreux.session.experimental.proto.SessionInput

/** Device-side session actions, as if the wearer used the glasses' touch pad. */
public interface MockCaptouchKit {
  /** Pauses the running session. */
  public fun pause()

  /** Resumes the paused session. */
  public fun resume()

  /** Pauses a running session or resumes a paused one. */
  public fun togglePause()

  /** Stops the session from the glasses. */
  public fun stop()

  /** Sends one touch input to the app while a session is running or paused. */
  public fun sendSessionInput(
      source: SessionInput.Source,
      gesture: SessionInput.Gesture,
      actuator: SessionInput.Actuator,
  )
}
