/*
 * Lists why a photo capture can fail as singleton errors, each delegating its DatError behaviour
 * to a DatErrorImpl built from its description, so every case carries a fixed message.
 */
package com.meta.wearable.dat.camera.types

import com.meta.wearable.dat.core.types.DatError
import com.meta.wearable.dat.core.types.DatErrorImpl

/** Why a photo capture failed. */
public sealed class CaptureError(description: String) : DatError by DatErrorImpl(description) {
  public data object NotStreaming : CaptureError("Photos can only be captured while streaming.")

  public data object CaptureInProgress : CaptureError("Another photo capture is in progress.")

  public data object CaptureFailed : CaptureError("The photo capture failed.")

  public data object DeviceDisconnected :
      CaptureError("The device disconnected before the photo arrived.")
}
