/*
 * Simulates a device's wear and power state by toggling signal levels on a fake linked device.
 * Each action also emits a matching device state event and logs an analytics event tagged with the
 * device identifier and type. MockGlassesImpl wraps this class and passes in its own
 * DeviceStateEmitter, so glasses events and these go through one emitter instance.
 */
package com.meta.wearable.dat.mockdevice.internal

import com.meta.wearable.acdc.sdk.fake.api.FakeLinkedDevice
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockDeviceEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockDeviceEventType
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.mockdevice.api.MockDevice
import com.meta.wearable.dat.mockdevice.internal.services.DeviceStateEmitter
import com.meta.wearable.dat.mockdevice.internal.services.DeviceStateEvent

internal class MockDeviceImpl(
    private val fakeLinkedDevice: FakeLinkedDevice,
    private val deviceStateEmitter: DeviceStateEmitter = DeviceStateEmitter()
) : MockDevice {
  /**
   * Fixed at construction from the fake device's stable ID. The same value is reused as the
   * analytics device identifier.
   */
  override val deviceIdentifier: DeviceIdentifier =
      DeviceIdentifier(fakeLinkedDevice.metadata.deviceStableId)

  override fun doff() {
    // The Doff event is emitted before the medium signal is lowered; don() reverses this order.
    deviceStateEmitter.emit(DeviceStateEvent.Doff)
    fakeLinkedDevice.simulateMedium(false)
    WearablesSDKMockDeviceEvent(Analytics)
        .setDeviceIdentifier(deviceIdentifier.toString())
        .setDeviceType(fakeLinkedDevice.metadata.deviceType)
        .setEventType(WearablesSDKMockDeviceEventType.DOFF)
        .log()
  }

  override fun don() {
    fakeLinkedDevice.simulateMedium(true)
    deviceStateEmitter.emit(DeviceStateEvent.Don)
    WearablesSDKMockDeviceEvent(Analytics)
        .setDeviceIdentifier(deviceIdentifier.toString())
        .setDeviceType(fakeLinkedDevice.metadata.deviceType)
        .setEventType(WearablesSDKMockDeviceEventType.DON)
        .log()
  }

  override fun powerOff() {
    // Power off lowers the low, medium and high signals. powerOn() raises only low and high, so
    // medium stays down until don() raises it.
    deviceStateEmitter.emit(DeviceStateEvent.PowerOff)
    fakeLinkedDevice.simulateLow(false)
    fakeLinkedDevice.simulateMedium(false)
    fakeLinkedDevice.simulateHigh(false)
    WearablesSDKMockDeviceEvent(Analytics)
        .setDeviceIdentifier(deviceIdentifier.toString())
        .setDeviceType(fakeLinkedDevice.metadata.deviceType)
        .setEventType(WearablesSDKMockDeviceEventType.POWER_OFF)
        .log()
  }

  override fun powerOn() {
    fakeLinkedDevice.simulateLow(true)
    fakeLinkedDevice.simulateHigh(true)
    deviceStateEmitter.emit(DeviceStateEvent.PowerOn)
    WearablesSDKMockDeviceEvent(Analytics)
        .setDeviceIdentifier(deviceIdentifier.toString())
        .setDeviceType(fakeLinkedDevice.metadata.deviceType)
        .setEventType(WearablesSDKMockDeviceEventType.POWER_ON)
        .log()
  }
}
