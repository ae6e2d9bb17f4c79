package com.meta.wearable.dat.core.types

/** Health snapshot of a device as the device last reported it. */
public data class DeviceState(
    /** Battery charge in percent, null until reported. */
    public val batteryLevel: Int? = null,
    public val isCharging: Boolean = false,
    public val thermalLevel: ThermalLevel = ThermalLevel.NORMAL,
    /** Whether the glasses are worn. */
    public val isDonned: Boolean = false,
    /** Whether the glasses' hinges are folded. */
    public val isFolded: Boolean = false,
)
