package com.meta.wearable.dat.mockdevice.api

/**
 * Options for [MockDeviceKitInterface.enable]. Enabling needs nothing beyond an initialized SDK, so
 * the defaults are all there is.
 */
public class MockDeviceKitConfig
