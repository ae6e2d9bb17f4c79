/*
 * Drives the registration state machine through Wearables, using an installed companion-app link
 * target and a registrar that the test completes itself, and checks both the state and the error
 * stream. Each test starts from a fresh initialize in setUp and ends with reset in tearDown, so
 * the shared Wearables state does not carry over from one test to the next. Timers run on
 * Robolectric's paused main looper and are advanced with idleFor. Bluetooth bonding is simulated
 * by setting the adapter's bonded set and broadcasting a bond change. Started links are read back
 * from the activity shadow. state() pairs the current state with every error recorded since setUp,
 * so one assertion covers both.
 */
package com.meta.wearable.dat.core.registration

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import com.meta.wearable.acdc.sdk.fake.FakeACDCSecureRegistrar
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.internal.registration.RegistrationManagerImpl
import com.meta.wearable.dat.core.registration.TestHost.record
import com.meta.wearable.dat.core.types.RegistrationError
import com.meta.wearable.dat.core.types.RegistrationState
import java.time.Duration
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The rules registration rests on, with the companion app stand-in installed and a registrar that
 * the test completes in its place.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationRulesTest {
  private val context: Context = RuntimeEnvironment.getApplication()
  /**
   * This registrar is handed to RegistrationManagerImpl, so calling registerLinkableApp on it is
   * what moves the state to REGISTERED after a successful link result.
   */
  private val registrar = FakeACDCSecureRegistrar()
  private lateinit var activity: ComponentActivity
  /**
   * Filled by the collector started in setUp and never cleared, so each expected list counts every
   * error since setup, not only the errors from the last step.
   */
  private lateinit var errors: MutableList<RegistrationError?>
  private lateinit var errorsJob: Job

  @Before
  fun setUp() {
    TestHost.installCompanionApp(context)
    // Granted before initialize, so the permission is already in place when the SDK is set up.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
    assertTrue(Wearables.initialize(context, RegistrationManagerImpl(registrar = registrar)).isSuccess)
    activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    // Recording begins after initialize, so errors emitted during initialization are not in the
    // list.
    Wearables.registrationErrorStream.record().let { (values, job) ->
      errors = values
      errorsJob = job
    }
  }

  @After
  fun tearDown() {
    // The collector is cancelled before reset, so the coroutine launched in setUp does not outlive
    // the test.
    errorsJob.cancel()
    Wearables.reset()
  }

  @Test
  fun registeringRevertsAfter30Seconds() {
    Wearables.startRegistration(activity)
    // Waiting for the started link also lets registration reach REGISTERING before the clock is
    // advanced.
    startedIntent()

    // 29 999 ms plus 1 ms puts the check exactly 30 000 ms after the start. One millisecond short,
    // the state is still REGISTERING with no error. At the mark it falls back to UNAVAILABLE with
    // FAILED_TO_REGISTER.
    idleFor(29_999)
    assertEquals(RegistrationState.REGISTERING to emptyList<RegistrationError>(), state())
    idleFor(1)
    assertEquals(RegistrationState.UNAVAILABLE to listOf(RegistrationError.FAILED_TO_REGISTER), state())
  }

  @Test
  fun unregisteringTimesOutOrIsCancelledBackToRegistered() {
    Wearables.startRegistration(activity)
    shadowOf(activity).receiveResult(startedIntent(), Activity.RESULT_OK, Intent())
    // An OK result alone does not register the app; this registrar callback completes the
    // registration.
    registrar.registerLinkableApp {}
    assertEquals(RegistrationState.REGISTERED, Wearables.registrationState.value)

    Wearables.startUnregistration(activity)
    assertEquals("unregister", startedIntent().data!!.getQueryParameter("action"))
    assertEquals(RegistrationState.UNREGISTERING, Wearables.registrationState.value)
    // The unregister timeout is also 30 000 ms. When it expires, the state returns to REGISTERED
    // rather than to an unregistered state.
    idleFor(30_000)
    assertEquals(RegistrationState.REGISTERED to listOf(RegistrationError.FAILED_TO_UNREGISTER), state())

    Wearables.startUnregistration(activity)
    // A cancelled result is the second way back to REGISTERED. After it, errors holds one
    // FAILED_TO_UNREGISTER for each failed attempt.
    shadowOf(activity).receiveResult(startedIntent(), Activity.RESULT_CANCELED, null)
    assertEquals(RegistrationState.REGISTERED, Wearables.registrationState.value)
    assertEquals(List(2) { RegistrationError.FAILED_TO_UNREGISTER }, errors)
  }

  @Test
  fun unregisterNeedsARegistrationAndAFailedLinkKeepsIt() {
    // Not registered, with glasses around: nothing is started and the state stays.
    setGlassesBonded(true)
    Wearables.startUnregistration(activity)
    // Idling lets any queued launch run before the check that nothing was started.
    shadowOf(Looper.getMainLooper()).idle()
    assertNull(shadowOf(activity).peekNextStartedActivityForResult())
    // With bonded glasses the unregistered state is AVAILABLE. The refused call reports
    // ALREADY_UNREGISTERED rather than a failure.
    assertEquals(RegistrationState.AVAILABLE to listOf(RegistrationError.ALREADY_UNREGISTERED), state())

    Wearables.startRegistration(activity)
    shadowOf(activity).receiveResult(startedIntent(), Activity.RESULT_OK, Intent())
    registrar.registerLinkableApp {}
    assertEquals(RegistrationState.REGISTERED, Wearables.registrationState.value)

    // Without the companion app no unregister link can be built; the app stays registered.
    shadowOf(context.packageManager)
        .removeActivity(ComponentName("com.facebook.stella", "com.facebook.stella.LinkActivity"))
    Wearables.startUnregistration(activity)
    // The list still starts with the ALREADY_UNREGISTERED from the first step, because errors is
    // never cleared.
    assertEquals(
        RegistrationState.REGISTERED to
            listOf(RegistrationError.ALREADY_UNREGISTERED, RegistrationError.FAILED_TO_UNREGISTER),
        state(),
    )
  }

  @Test
  fun availabilityTogglesOnlyBetweenUnavailableAndAvailable() {
    // A second recorder for states. Its unconfined collector captures the initial UNAVAILABLE and
    // then each change as it happens.
    val (states, job) = Wearables.registrationState.record()
    setGlassesBonded(true)
    setGlassesBonded(false)
    setGlassesBonded(true)
    Wearables.startRegistration(activity)
    val started = startedIntent()
    // While registering, glasses coming and going leave the state alone.
    setGlassesBonded(false)
    setGlassesBonded(true)
    // A cancel rolls back to what detection sees now.
    shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null)
    setGlassesBonded(false)
    job.cancel()

    // Trace: the initial state is UNAVAILABLE; bonding gives AVAILABLE, unbonding gives
    // UNAVAILABLE, bonding again gives AVAILABLE, and the start gives REGISTERING. The two bond
    // changes while registering add nothing. The cancel lands on AVAILABLE because glasses are
    // bonded at that moment, and the final unbonding gives UNAVAILABLE.
    assertEquals(
        listOf(
            RegistrationState.UNAVAILABLE,
            RegistrationState.AVAILABLE,
            RegistrationState.UNAVAILABLE,
            RegistrationState.AVAILABLE,
            RegistrationState.REGISTERING,
            RegistrationState.AVAILABLE,
            RegistrationState.UNAVAILABLE,
        ),
        states,
    )
    // The cancelled registration produced the only error.
    assertEquals(listOf(RegistrationError.FAILED_TO_REGISTER), errors)
  }

  /**
   * toList() takes a snapshot, so the comparison does not read the live list.
   */
  private fun state() = Wearables.registrationState.value to errors.toList()

  /**
   * Advances the paused main looper's clock by ms and runs every task that falls due, which is how
   * the 30-second timers fire without real waiting.
   */
  private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

  /** Glasses bonded to the phone or not, as Bluetooth reports them. */
  private fun setGlassesBonded(bonded: Boolean) {
    val adapter = context.getSystemService(BluetoothManager::class.java)!!.adapter
    val glasses = adapter.getRemoteDevice("00:11:22:AA:BB:CC")
    shadowOf(glasses).setName("Ray-Ban Meta 1A2B")
    // The adapter is enabled on every call, so only the bonded set differs between calls.
    shadowOf(adapter).setEnabled(true)
    shadowOf(adapter).setBondedDevices(if (bonded) setOf(glasses) else emptySet())
    // The broadcast carries only the action, with no device or state extras. Idling the looper
    // afterwards delivers it before the function returns.
    context.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED))
    shadowOf(Looper.getMainLooper()).idle()
  }

  /** The link the SDK started for a result, once it is started. */
  private fun startedIntent(): Intent {
    val shadow = shadowOf(activity)
    // The launch can come from background work, so the looper is idled repeatedly until a started
    // activity appears. nextStartedActivityForResult then consumes it, so each call returns the
    // next launch.
    TestHost.idleUntil { shadow.peekNextStartedActivityForResult() != null }
    return shadow.nextStartedActivityForResult.intent
  }
}
