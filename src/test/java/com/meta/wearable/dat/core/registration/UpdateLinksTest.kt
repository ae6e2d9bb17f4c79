/*
 * Checks the two companion-app update links that Wearables opens. Before registration they refuse
 * with NOT_REGISTERED; once registered they refuse with META_AI_NOT_INSTALLED if nothing handles
 * the link, and otherwise start an ACTION_VIEW intent. Registration goes through the device kit
 * enabled in setUp, and register() only waits on registrationState. The expected URIs fix the
 * query parameters and their order.
 */
package com.meta.wearable.dat.core.registration

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import com.meta.wearable.dat.core.types.NavigationError
import com.meta.wearable.dat.core.types.RegistrationState
import com.meta.wearable.dat.mockdevice.MockDeviceKit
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

/** The companion app's update destinations, opened once the app is registered (through the kit). */
@RunWith(RobolectricTestRunner::class)
class UpdateLinksTest {
  private val context: Context = RuntimeEnvironment.getApplication()
  private lateinit var activity: ComponentActivity

  @Before
  fun setUp() {
    // Set before initialize, so this is the appId the update link carries.
    TestHost.setManifestValue(context, DatConfiguration.KEY_WDC_APPLICATION_ID, APP_ID)
    assertTrue(Wearables.initialize(context).isSuccess)
    // Enabled after initialize; tearDown disables it before reset, in the reverse order.
    MockDeviceKit.enable()
    activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
  }

  @After
  fun tearDown() {
    MockDeviceKit.disable()
    Wearables.reset()
  }

  @Test
  fun linksNeedRegistrationThenTheCompanionApp() {
    assertEquals(NavigationError.NOT_REGISTERED, Wearables.openDATGlassesAppUpdate(activity).errorOrNull())
    assertEquals(NavigationError.NOT_REGISTERED, Wearables.openFirmwareUpdate(activity).errorOrNull())

    register()
    assertEquals(
        NavigationError.META_AI_NOT_INSTALLED, Wearables.openDATGlassesAppUpdate(activity).errorOrNull())
    assertEquals(NavigationError.META_AI_NOT_INSTALLED, Wearables.openFirmwareUpdate(activity).errorOrNull())
    // Neither refused call started an activity.
    assertNull(shadowOf(activity).nextStartedActivity)
  }

  @Test
  fun registeredLinksOpenTheCompanionApp() {
    TestHost.installCompanionApp(context)
    // Registration is checked before the companion app.
    assertEquals(NavigationError.NOT_REGISTERED, Wearables.openFirmwareUpdate(activity).errorOrNull())
    // nextStartedActivity is consumed here, so the first link startedLink reads later is the one
    // started after registration.
    assertNull(shadowOf(activity).nextStartedActivity)
    register()

    assertTrue(Wearables.openDATGlassesAppUpdate(activity).isSuccess)
    // The app-update link carries appId and isDevMode; the firmware link below has neither.
    assertEquals(
        "fb-viewapp://stella/dat?action=update_dat_app&minAppVersion=272&sdkVersion=0.8.0.30.0" +
            "&appId=$APP_ID&isDevMode=false",
        startedLink(),
    )
    assertTrue(Wearables.openFirmwareUpdate(activity).isSuccess)
    assertEquals(
        "fb-viewapp://stella/dat?action=update_firmware&minAppVersion=272&sdkVersion=0.8.0.30.0",
        startedLink(),
    )
    // A blank app id leaves the parameter out.
    assertNull(Wearables.buildDatAppUpdateDeepLink(" ").getQueryParameter("appId"))
  }

  private fun register() {
    Wearables.startRegistration(activity)
    // No result is delivered to the activity here. The test polls until the state reaches
    // REGISTERED and fails after TestHost's timeout.
    TestHost.idleUntil { Wearables.registrationState.value == RegistrationState.REGISTERED }
  }

  private fun startedLink(): String {
    // Each call takes the next started activity off the shadow's queue.
    val intent = shadowOf(activity).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, intent.action)
    return intent.data.toString()
  }

  private companion object {
    const val APP_ID = "1234567890"
  }
}
