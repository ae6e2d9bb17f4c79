package com.meta.wearable.dat.mockdevice

import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.types.DeviceState
import com.meta.wearable.dat.core.types.DeviceType
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.core.types.ThermalLevel
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The kit's glasses as the SDK sees them: listed devices, their metadata and their state. */
@RunWith(RobolectricTestRunner::class)
class MockDeviceKitTest {
  @Before
  fun setUp() {
    assertTrue(Wearables.initialize(RuntimeEnvironment.getApplication()).isSuccess)
  }

  @After
  fun tearDown() {
    MockDeviceKit.disable()
    Wearables.reset()
  }

  @Test
  fun pairedGlassesAreListedWithMetadataThatFollowsPowerUntilUnpaired(): Unit = runBlocking {
    assertEquals(
        MockDeviceKitError.NotEnabled,
        MockDeviceKit.pairGlasses(GlassesModel.RAYBAN_META).errorOrNull(),
    )
    MockDeviceKit.enable()
    val glasses = MockDeviceKit.pairGlasses(GlassesModel.OAKLEY_META_HSTN).getOrNull()!!
    val id = glasses.deviceIdentifier
    assertTrue(id in Wearables.devices.value)
    val metadata = Wearables.devicesMetadata.getValue(id)
    assertEquals(LinkState.DISCONNECTED, metadata.value!!.linkState)

    glasses.powerOn()
    // "999999" is the build number the kit's glasses report.
    assertEquals(
        Device(DeviceType.OAKLEY_META_HSTN, "999999", DeviceCompatibility.COMPATIBLE, LinkState.CONNECTED),
        metadata.awaitFirst { it?.compatibility == DeviceCompatibility.COMPATIBLE },
    )
    glasses.powerOff()
    metadata.awaitFirst { it?.linkState == LinkState.DISCONNECTED }

    MockDeviceKit.unpairDevice(glasses)
    assertFalse(id in Wearables.devices.value)
    assertNull(Wearables.devicesMetadata[id])

    val others = listOf(GlassesModel.RAYBAN_META, GlassesModel.META_GLASSES).map {
      MockDeviceKit.pairGlasses(it).getOrNull()!!
    }
    assertEquals(others.map { it.deviceIdentifier }.toSet(), Wearables.devices.value)
    MockDeviceKit.disable()
    assertTrue(Wearables.devices.value.isEmpty())
    assertTrue(MockDeviceKit.pairedDevices.isEmpty())
  }

  @Test
  fun deviceStateCarriesWhatTheAppManagerServiceSends(): Unit = runBlocking {
    MockDeviceKit.enable()
    val glasses = MockDeviceKit.pairGlasses(GlassesModel.RAYBAN_META).getOrNull()!!
    val state = Wearables.getDeviceState(glasses.deviceIdentifier)
    assertEquals(DeviceState(), state.value)

    glasses.powerOn()
    // The kit's app-manager service reports battery 75 % charging, thermal normal, doffed, open.
    assertEquals(
        DeviceState(batteryLevel = 75, isCharging = true, thermalLevel = ThermalLevel.NORMAL),
        state.awaitFirst { it?.batteryLevel != null },
    )
    MockDeviceKit.unpairDevice(glasses)
    state.awaitFirst { it == DeviceState() }
  }

  private suspend fun <T> Flow<T>.awaitFirst(predicate: (T) -> Boolean): T =
      withTimeout(5000) { first(predicate) }
}
