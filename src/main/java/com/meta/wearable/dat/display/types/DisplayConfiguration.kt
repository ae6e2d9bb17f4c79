package com.meta.wearable.dat.display.types

/** Configuration of the display capability, passed to `DeviceSession.addDisplay`. */
public class DisplayConfiguration
