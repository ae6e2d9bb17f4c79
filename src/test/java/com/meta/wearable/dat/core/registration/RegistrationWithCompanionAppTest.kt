/*
 * Runs registration through the default manager against an attestation server that each test
 * starts, with the SDK's manifest settings pointed at that server. setUp writes the endpoint,
 * client token and application id into the manifest meta-data before initialize. tearDown cancels
 * the error recorder, resets Wearables and stops the server. The tests check the registration
 * link's query parameters, the challenge requests the server received, and the session id kept in
 * PreferencesStore across attempts.
 */
package com.meta.wearable.dat.core.registration

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import com.meta.wearable.dat.attestation.server.AttestationServer
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.internal.attestation.PreferencesStore
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import com.meta.wearable.dat.core.registration.TestHost.record
import com.meta.wearable.dat.core.types.RegistrationError
import com.meta.wearable.dat.core.types.RegistrationState
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The real registration path, without the mock kit: attestation against the stand-in server this
 * test starts on the loopback address, then the companion app's registration link.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationWithCompanionAppTest {
  private val context: Context = RuntimeEnvironment.getApplication()
  /**
   * Started when the test instance is built, before setUp runs, so server.url is available to
   * write into the manifest.
   */
  private val server = AttestationServer().start()
  private lateinit var activity: ComponentActivity
  private lateinit var errors: MutableList<RegistrationError?>
  private lateinit var errorsJob: Job

  @Before
  fun setUp() {
    // These three writes come before initialize so the values are already in place when the SDK is
    // set up.
    TestHost.setManifestValue(context, DatConfiguration.KEY_ATTESTATION_ENDPOINT_URL, server.url)
    TestHost.setManifestValue(context, DatConfiguration.KEY_WDC_CLIENT_TOKEN, CLIENT_TOKEN)
    TestHost.setManifestValue(context, DatConfiguration.KEY_WDC_APPLICATION_ID, APP_ID)
    assertTrue(Wearables.initialize(context).isSuccess)
    activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    Wearables.registrationErrorStream.record().let { (values, job) ->
      errors = values
      errorsJob = job
    }
  }

  @After
  fun tearDown() {
    errorsJob.cancel()
    Wearables.reset()
    server.stop()
  }

  @Test
  fun withoutTheCompanionAppRegistrationFallsBack() {
    val (states, job) = Wearables.registrationState.record()
    Wearables.startRegistration(activity)
    // No link can be started without the companion app, so the first recorded error marks the end
    // of the attempt. idleUntil polls for it while the other work continues off the main looper.
    TestHost.idleUntil { errors.isNotEmpty() }
    job.cancel()

    assertEquals(listOf(RegistrationError.FAILED_TO_REGISTER), errors)
    assertEquals(
        listOf(RegistrationState.UNAVAILABLE, RegistrationState.REGISTERING, RegistrationState.UNAVAILABLE),
        states,
    )
    // The challenge was asked with the app's token and no session yet; the new session is stored.
    val challenge = server.challenges.single()
    // A first attempt sends no session id, so receivedSessionId is null.
    assertEquals(CLIENT_TOKEN to null, challenge.token to challenge.receivedSessionId)
    // The id the server issued is what PreferencesStore now returns.
    assertEquals(challenge.issuedSessionId, PreferencesStore(context).getSessionId())
  }

  @Test
  fun withTheCompanionAppTheLinkIsStartedAndACancelRollsBack() {
    TestHost.installCompanionApp(context)

    Wearables.startRegistration(activity)
    val started = startedIntent()
    val link = started.data!!

    // Only the part before the query is compared. Each parameter is checked on its own below, so
    // their order does not matter.
    assertEquals("fb-viewapp://device/dat/registration", link.toString().substringBefore('?'))
    assertEquals("register", link.getQueryParameter("action"))
    assertEquals(context.packageName, link.getQueryParameter("appPackageName"))
    assertEquals("Telvotor", link.getQueryParameter("appName"))
    assertEquals(APP_ID, link.getQueryParameter("metaAppId"))
    // Exactly 64 lowercase hex characters, the length of a SHA-256 digest written in hex.
    assertTrue(link.getQueryParameter("publicKeySha")!!.matches(Regex("[0-9a-f]{64}")))
    assertTrue(link.getQueryParameter("linkingFlowId")!!.matches(UUID))
    // The Android key store is missing under Robolectric, so attestation fails after the session
    // is stored and the link carries the failure values (" ").
    assertEquals(" ", link.getQueryParameter("attestationSessionId"))
    assertEquals(" ", link.getQueryParameter("attestationCertChain"))
    // The session id is stored even though attestation fails afterwards.
    assertEquals(server.challenges.single().issuedSessionId, PreferencesStore(context).getSessionId())

    shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null)
    assertEquals(listOf(RegistrationError.FAILED_TO_REGISTER), errors)
    // No glasses are bonded in this test, so cancelling returns the state to UNAVAILABLE.
    assertEquals(RegistrationState.UNAVAILABLE, Wearables.registrationState.value)

    // The next attempt asks with the stored session id.
    Wearables.startRegistration(activity)
    startedIntent()
    // challenges[1] is the second attempt's request, and it carries the id issued to the first
    // attempt.
    assertEquals(server.challenges[0].issuedSessionId, server.challenges[1].receivedSessionId)
  }

  @Test
  fun aCompletedResultRecordsDevMode() {
    TestHost.installCompanionApp(context)

    Wearables.startRegistration(activity)
    val started = startedIntent()
    // The is_dev_mode extra of the OK result is what isDevMode reflects.
    shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("is_dev_mode", true))

    assertTrue(Wearables.isDevMode)
    // The registered state comes from the registrar, not from the result.
    assertEquals(RegistrationState.REGISTERING, Wearables.registrationState.value)
    // A completed result adds no error.
    assertTrue(errors.isEmpty())
  }

  /** The link the SDK started for a result, once it is started. */
  private fun startedIntent(): Intent {
    val shadow = shadowOf(activity)
    TestHost.idleUntil { shadow.peekNextStartedActivityForResult() != null }
    // Also asserts that every started link is an ACTION_VIEW intent.
    return shadow.nextStartedActivityForResult.intent.also {
      assertEquals(Intent.ACTION_VIEW, it.action)
    }
  }

  private companion object {
    const val CLIENT_TOKEN = "client-token-for-tests"
    const val APP_ID = "1234567890"
    /**
     * Lowercase hex in 8-4-4-4-12 groups, the textual UUID layout.
     */
    val UUID = Regex("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}")
  }
}
