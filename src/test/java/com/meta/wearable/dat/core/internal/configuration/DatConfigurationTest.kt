/*
 * Checks how DatConfiguration.fromContext reads the app's manifest meta-data. metaData() returns
 * the mutable Bundle that Robolectric's package manager shadow keeps for this package, so a test
 * can remove or overwrite keys before calling fromContext. This exposes the defaults and how
 * non-string values are read.
 */
package com.meta.wearable.dat.core.internal.configuration

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DatConfigurationTest {
  private val context: Context = RuntimeEnvironment.getApplication()

  /**
   * Changes made to this Bundle are what fromContext reads next, since it is the package's own
   * meta-data held by the shadow.
   */
  private fun metaData() =
      shadowOf(context.packageManager)
          .getInternalMutablePackageInfo(context.packageName)
          .applicationInfo!!
          .metaData

  @Test
  fun readsTheSettingsOfTheManifest() {
    // Only keys with the SDK's prefix are compared, so other meta-data does not matter, while a
    // missing or extra DAT key fails the check.
    val declared = metaData().keySet().filter { it.startsWith("com.meta.wearable.dat.") }.toSet()
    assertEquals(
        setOf(
            DatConfiguration.KEY_WDC_APPLICATION_ID,
            DatConfiguration.KEY_WDC_CLIENT_TOKEN,
            DatConfiguration.KEY_APP_NAME,
            DatConfiguration.KEY_APP_ID,
            DatConfiguration.KEY_USES_DAM,
            DatConfiguration.KEY_ATTESTATION_ENDPOINT_URL,
        ),
        declared,
    )

    val configuration = DatConfiguration.fromContext(context)

    assertEquals("Telvotor", configuration.thirdPartyAppName)
    assertEquals("com.telvotor.app", configuration.thirdPartyAppId)
    assertFalse(configuration.usesDam)
    assertEquals("", configuration.thirdPartyWdcClientToken)
    assertEquals(
        DatConfiguration.DEFAULT_ATTESTATION_ENDPOINT_URL,
        configuration.attestationEndpointUrl,
    )
  }

  @Test
  fun missingOrBlankSettingsTakeTheirDefaults() {
    // The app name, app id and usesDam keys are removed and the endpoint is set blank, so every
    // fallback is reached in one call.
    metaData().apply {
      remove(DatConfiguration.KEY_APP_NAME)
      remove(DatConfiguration.KEY_APP_ID)
      remove(DatConfiguration.KEY_USES_DAM)
      putString(DatConfiguration.KEY_ATTESTATION_ENDPOINT_URL, " ")
    }

    val configuration = DatConfiguration.fromContext(context)

    // The name stays the same with its key removed, so fromContext has another source for it; the
    // id falls back to the package name, and a blank URL counts as missing.
    assertEquals("Telvotor", configuration.thirdPartyAppName)
    assertEquals(context.packageName, configuration.thirdPartyAppId)
    assertFalse(configuration.usesDam)
    assertEquals(
        DatConfiguration.DEFAULT_ATTESTATION_ENDPOINT_URL,
        configuration.attestationEndpointUrl,
    )
  }

  @Test
  fun valuesStoredAsNumbersOrBooleansAreReadAsText() {
    metaData().apply {
      // putInt and putBoolean store non-string values; fromContext still returns the id as the
      // text "123456" and reads the boolean into usesDam.
      putInt(DatConfiguration.KEY_WDC_APPLICATION_ID, 123456)
      putBoolean(DatConfiguration.KEY_USES_DAM, true)
      putString(DatConfiguration.KEY_ATTESTATION_ENDPOINT_URL, "http://localhost:8080/challenge")
    }

    val configuration = DatConfiguration.fromContext(context)

    assertEquals("123456", configuration.thirdPartyWdcApplicationId)
    assertTrue(configuration.usesDam)
    // A non-blank endpoint is kept exactly as given, scheme and port included, in place of the
    // default.
    assertEquals("http://localhost:8080/challenge", configuration.attestationEndpointUrl)
  }
}
