package com.meta.wearable.dat.mockdevice.api

import com.meta.wearable.dat.mockdevice.api.camera.MockCameraKit
import com.meta.wearable.dat.mockdevice.api.captouch.MockCaptouchKit

/**
 * Per-device controllers, reached through MockGlasses.services.
 */
public interface MockGlassesServices {

  /** Camera capability controller for exercising camera functionality. */
  public val camera: MockCameraKit

  public val captouch: MockCaptouchKit
}
