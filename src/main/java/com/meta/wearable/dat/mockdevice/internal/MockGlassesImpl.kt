/*
 * Adds fold and unfold to the mock device for glasses. Wear and power actions are delegated to a
 * MockDeviceImpl built on the same fake device and emitter. Fold and unfold follow the delegate's
 * pattern: toggle the medium signal, emit a state event, then log analytics.
 */
package com.meta.wearable.dat.mockdevice.internal

import com.meta.wearable.acdc.sdk.fake.api.FakeLinkedDevice
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockDeviceEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockDeviceEventType
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.mockdevice.api.MockDevice
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import com.meta.wearable.dat.mockdevice.api.MockGlassesServices
import com.meta.wearable.dat.mockdevice.internal.services.DeviceStateEmitter
import com.meta.wearable.dat.mockdevice.internal.services.DeviceStateEvent

internal class MockGlassesImpl(
    private val fakeLinkedDevice: FakeLinkedDevice,
    override val services: MockGlassesServices,
    private val deviceStateEmitter: DeviceStateEmitter = DeviceStateEmitter(),
    private val mockDeviceDelegate: MockDeviceImpl =
        MockDeviceImpl(fakeLinkedDevice, deviceStateEmitter)
) : MockDevice by mockDeviceDelegate, MockGlasses {
  override fun don() {
    // Unfolding first means the medium signal is raised and Unfold is emitted before the delegate
    // raises medium again and emits Don.
    unfold()
    mockDeviceDelegate.don()
  }

  override fun doff() {
    mockDeviceDelegate.doff()
  }

  override fun fold() {
    // Doffing first means the Doff event and its analytics come before Fold. The medium signal is
    // then lowered a second time.
    mockDeviceDelegate.doff()
    deviceStateEmitter.emit(DeviceStateEvent.Fold)
    fakeLinkedDevice.simulateMedium(false)
    WearablesSDKMockDeviceEvent(Analytics)
        .setDeviceIdentifier(deviceIdentifier.toString())
        .setDeviceType(fakeLinkedDevice.metadata.deviceType)
        .setEventType(WearablesSDKMockDeviceEventType.FOLD)
        .log()
  }

  override fun unfold() {
    fakeLinkedDevice.simulateMedium(true)
    deviceStateEmitter.emit(DeviceStateEvent.Unfold)
    WearablesSDKMockDeviceEvent(Analytics)
        .setDeviceIdentifier(deviceIdentifier.toString())
        .setDeviceType(fakeLinkedDevice.metadata.deviceType)
        .setEventType(WearablesSDKMockDeviceEventType.UNFOLD)
        .log()
  }

  override fun powerOff() {
    mockDeviceDelegate.powerOff()
  }

  override fun powerOn() {
    mockDeviceDelegate.powerOn()
  }
}
