package com.meta.wearable.dat.display.types

/**
 * Lifecycle state of the display capability session.
 *
 * The capability moves through STARTING → STARTED on a healthy spawn. When the capability is
 * torn down the state moves STARTED → STOPPING → STOPPED. Once the app closes the `Display`
 * itself, the state moves → CLOSED, which is terminal for that `Display` instance.
 */
public enum class DisplayState {
  /** Capability handshake in progress. */
  STARTING,
  /** Capability is live; content sends are accepted. */
  STARTED,
  /** Capability is being torn down. */
  STOPPING,
  /** Capability has been torn down. */
  STOPPED,
  /** App-owned terminal state: the app itself closed the `Display`. Final for this instance. */
  CLOSED,
}
