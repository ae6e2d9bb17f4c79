/*
 * Errors the public mock device kit API returns. NotEnabled reports that enable() has not been
 * called yet.
 */
package com.meta.wearable.dat.mockdevice.api

import android.content.Context

import com.meta.wearable.dat.core.types.DatError

sealed interface MockDeviceKitError : DatError {
  data object NotEnabled : MockDeviceKitError {
    override val description: String =
        "MockDeviceKit must be enabled before use. Call enable() first."

    override fun getLocalizedDescription(context: Context): String = description
  }
}
