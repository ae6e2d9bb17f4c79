/*
 * Drives Wearables.startRegistration and startUnregistration from a Robolectric ComponentActivity
 * with MockDeviceKit enabled. TestHost.record collects a flow's values into a list and returns the
 * collecting job, which is kept in jobs so tearDown can cancel it before disabling the kit.
 * TestHost.idleUntil is given the condition each step must reach. The tests assert the full
 * sequence of registration states, and the errors for requests that ask for the state already
 * held.
 */
package com.meta.wearable.dat.core.registration

import androidx.activity.ComponentActivity
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.registration.TestHost.record
import com.meta.wearable.dat.core.types.RegistrationError
import com.meta.wearable.dat.core.types.RegistrationState
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Registration with the mock kit enabled: its fake registrar plays the companion app. */
@RunWith(RobolectricTestRunner::class)
class RegistrationOnMockKitTest {
  private lateinit var activity: ComponentActivity
  private val jobs = mutableListOf<Job>()

  @Before
  fun setUp() {
    assertTrue(Wearables.initialize(RuntimeEnvironment.getApplication()).isSuccess)
    MockDeviceKit.enable()
    // The activity is built through setup() before any registration call, since each call is given
    // it.
    activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
  }

  @After
  fun tearDown() {
    jobs.forEach { it.cancel() }
    MockDeviceKit.disable()
    Wearables.reset()
  }

  @Test
  fun registersThenUnregisters() {
    // Recording starts before startRegistration, so the starting UNAVAILABLE value is first in the
    // list.
    val (states, job) = Wearables.registrationState.record()
    jobs += job

    Wearables.startRegistration(activity)
    TestHost.idleUntil { states.last() == RegistrationState.REGISTERED }
    assertFalse(Wearables.isDevMode)
    Wearables.startUnregistration(activity)
    TestHost.idleUntil { states.last() == RegistrationState.UNAVAILABLE }

    // Bluetooth detection sees no glasses on the Robolectric host, so unregistering ends UNAVAILABLE.
    assertEquals(
        listOf(
            RegistrationState.UNAVAILABLE,
            RegistrationState.REGISTERING,
            RegistrationState.REGISTERED,
            RegistrationState.UNREGISTERING,
            RegistrationState.UNAVAILABLE,
        ),
        states,
    )
  }

  @Test
  fun askingForTheStateItIsInReportsAlreadyDone() {
    val (errors, job) = Wearables.registrationErrorStream.record()
    jobs += job

    // Unregistering while not registered reports ALREADY_UNREGISTERED; the next start registers
    // normally, and a second start once REGISTERED reports ALREADY_REGISTERED.
    Wearables.startUnregistration(activity)
    Wearables.startRegistration(activity)
    TestHost.idleUntil { Wearables.registrationState.value == RegistrationState.REGISTERED }
    Wearables.startRegistration(activity)

    assertEquals(
        listOf(RegistrationError.ALREADY_UNREGISTERED, RegistrationError.ALREADY_REGISTERED),
        errors,
    )
    // The repeated request leaves the state unchanged.
    assertEquals(RegistrationState.REGISTERED, Wearables.registrationState.value)
  }
}
