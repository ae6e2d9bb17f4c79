/*
 * Checks the Wearables lifecycle: before initialize, its members throw WearablesException with
 * NOT_INITIALIZED; one initialize gives an empty device list, empty metadata and dev mode off; a
 * second initialize returns ALREADY_INITIALIZED; and reset() brings back the uninitialized state,
 * so initialize succeeds again.
 */
package com.meta.wearable.dat.core

import com.meta.wearable.dat.core.types.WearablesError
import com.meta.wearable.dat.core.types.WearablesException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WearablesInitializeTest {
  @After
  fun tearDown() = Wearables.reset()

  @Test
  fun initializeBuildsTheSdkOnceUntilReset() {
    val notInitialized = assertThrows(WearablesException::class.java) { Wearables.devices }
    assertEquals(WearablesError.NOT_INITIALIZED, notInitialized.error)

    val context = RuntimeEnvironment.getApplication()
    assertTrue(Wearables.initialize(context).isSuccess)
    assertTrue(Wearables.devices.value.isEmpty())
    assertTrue(Wearables.devicesMetadata.isEmpty())
    assertFalse(Wearables.isDevMode)
    assertEquals(
        WearablesError.ALREADY_INITIALIZED, Wearables.initialize(context).errorOrNull())

    Wearables.reset()
    // After reset, registrationState throws just as devices did before the first initialize.
    assertThrows(WearablesException::class.java) { Wearables.registrationState }
    assertTrue(Wearables.initialize(context).isSuccess)
  }
}
