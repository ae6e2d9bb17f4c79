package com.meta.wearable.dat.mockdevice.internal.services

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode

/**
 * Represents the current power state of the device battery.
 *
 * This is used inside DeviceState to report e.g. level, temperature, voltage and whether the
 * device is charging.
 */
@DataClassGenerate(equalsHashCode = Mode.KEEP, toString = Mode.KEEP)
data class Battery(
    val stateOfCharge: Long,
    val isCharging: Boolean,
    val temperature: Long = 0L,
    val voltage: Long = 0L,
    val displayMode: DisplayMode = DisplayMode.PERCENTAGE,
    val incompatibleChargerDetected: Boolean = false,
    val caseLiquidDetected: Boolean = false,
) {
    companion object {
        /**
         * A stateOfCharge equal to this sentinel marks the whole reading as invalid; see isValid.
         */
        private const val BATTERY_INVALID_VALUE = 0xFFL
    }

    enum class DisplayMode {
        /** Display battery level as 4 dots */
        DOTS,
        /** Display battery level as a percentage */
        PERCENTAGE;

        /**
         * Scale reported next to the case battery level, e.g. level 3 with DOTS reads as 3 of 4,
         * level 85 with PERCENTAGE as 85 of 100.
         */
        fun toScale(): Int =
            when (this) {
                DOTS -> 4
                PERCENTAGE -> 100
            }
    }

    /**
     * Only stateOfCharge is checked; temperature and voltage are not.
     */
    val isValid: Boolean
        get() = this.stateOfCharge != BATTERY_INVALID_VALUE
}
