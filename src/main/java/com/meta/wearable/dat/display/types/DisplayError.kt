/*
 * Enumerates failures of the display capability session, each bound to an Android string resource.
 */
package com.meta.wearable.dat.display.types

import com.meta.wearable.dat.core.types.DatError
import com.meta.wearable.dat.core.types.DatErrorImpl
import com.meta.wearable.dat.display.R

/**
 * Each constant builds its own DatErrorImpl from its resource id, and every DatError member is
 * delegated to it.
 */
public enum class DisplayError(private val resourceId: Int) :
    DatError by DatErrorImpl(resourceId = resourceId) {
  CAPABILITY_DENIED(R.string.dat_error_display_capability_denied),
  DEVICE_DISCONNECTED(R.string.dat_error_display_device_disconnected),
  INVALID_SESSION_STATE(R.string.dat_error_display_invalid_session_state),
  RENDERING_FAILED(R.string.dat_error_display_rendering_failed),
  UNEXPECTED_ERROR(R.string.dat_error_display_unexpected_error),
}
