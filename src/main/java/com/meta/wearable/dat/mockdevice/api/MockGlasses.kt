package com.meta.wearable.dat.mockdevice.api

/** Simulated glasses: a [MockDevice] that also folds and offers per-device service controllers. */
public interface MockGlasses : MockDevice {
  /** Controllers for the glasses' camera and captouch. */
  public val services: MockGlassesServices

  /** Folds the arms; the glasses are doffed first. */
  public fun fold()

  /** Unfolds the arms. */
  public fun unfold()
}
