/*
 * Receives the glasses' thermal and peak-power state as plain integer codes.
 */
package com.meta.wearable.dat.camera.internal.listeners

interface MetaWearablesDATHealthEventListener : EventListener {
  fun onThermalUpdate(thermalStatus: Int)

  fun onPeakPowerUpdate(peakPowerState: Int)
}
