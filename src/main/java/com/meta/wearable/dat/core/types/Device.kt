package com.meta.wearable.dat.core.types

/** What the SDK knows about a linked device. */
public data class Device(
    public val deviceType: DeviceType,
    /** The firmware (SoC build) the device reported, null until it is read. */
    public val firmwareInfo: String? = null,
    public val compatibility: DeviceCompatibility = DeviceCompatibility.UNKNOWN,
    public val linkState: LinkState = LinkState.DISCONNECTED,
)
