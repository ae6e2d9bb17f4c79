/*
 * Reads the SDK's settings from the app's manifest meta-data into an immutable configuration.
 * fromContext fetches the application's meta-data bundle and reads each key as text through the
 * text helper. Each missing or blank entry gets its default: an empty string for the WDC id and
 * token, the application label, the package name, false for usesDam, and the unresolvable
 * attestation endpoint.
 */
package com.meta.wearable.dat.core.internal.configuration

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

/**
 * The SDK settings an app declares as `<meta-data>` in its manifest's `<application>`. A missing
 * entry takes its default.
 */
public class DatConfiguration
/**
 * The constructor is internal, so code outside the module obtains instances only through
 * fromContext.
 */
internal constructor(
    /** The app's id in the wearables developer center; sent to the Meta AI app. */
    public val thirdPartyWdcApplicationId: String,
    /** The client token the app authenticates with at the attestation service. */
    public val thirdPartyWdcClientToken: String,
    /** The app's name as shown to the user; defaults to the application label. */
    public val thirdPartyAppName: String,
    /** The app id sent with device session requests; defaults to the package name. */
    public val thirdPartyAppId: String,
    /** Whether sessions run over the DAT app on the glasses (DAM). */
    public val usesDam: Boolean,
    /** Where attestation challenges are requested. */
    public val attestationEndpointUrl: String,
) {
  public companion object {
    public const val KEY_WDC_APPLICATION_ID: String = "com.meta.wearable.dat.WDC_APPLICATION_ID"
    public const val KEY_WDC_CLIENT_TOKEN: String = "com.meta.wearable.dat.WDC_CLIENT_TOKEN"
    public const val KEY_APP_NAME: String = "com.meta.wearable.dat.APP_NAME"
    public const val KEY_APP_ID: String = "com.meta.wearable.dat.APP_ID"
    public const val KEY_USES_DAM: String = "com.meta.wearable.dat.USES_DAM"
    public const val KEY_ATTESTATION_ENDPOINT_URL: String =
        "com.meta.wearable.dat.ATTESTATION_ENDPOINT_URL"

    /** The reserved `.invalid` domain never resolves, so an unset endpoint reaches no server. */
    public const val DEFAULT_ATTESTATION_ENDPOINT_URL: String =
        "https://attestation.invalid/challenge"

    /**
     * JvmStatic lets Java callers write DatConfiguration.fromContext(context) without going
     * through Companion.
     */
    @JvmStatic
    public fun fromContext(context: Context): DatConfiguration {
      val packageManager = context.packageManager
      val applicationInfo =
          packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
      // An application with no meta-data at all has a null bundle. The empty bundle makes every
      // key fall back to its default.
      val metaData = applicationInfo.metaData ?: Bundle.EMPTY
      // usesDam is true only for the text "true" in any letter case. A manifest value of true,
      // stored as a Boolean, reads back as "true" and gives true. A value such as "yes" or "1"
      // gives false.
      return DatConfiguration(
          thirdPartyWdcApplicationId = metaData.text(KEY_WDC_APPLICATION_ID) ?: "",
          thirdPartyWdcClientToken = metaData.text(KEY_WDC_CLIENT_TOKEN) ?: "",
          thirdPartyAppName =
              metaData.text(KEY_APP_NAME) ?: applicationInfo.loadLabel(packageManager).toString(),
          thirdPartyAppId = metaData.text(KEY_APP_ID) ?: context.packageName,
          usesDam = metaData.text(KEY_USES_DAM)?.toBoolean() ?: false,
          attestationEndpointUrl =
              metaData.text(KEY_ATTESTATION_ENDPOINT_URL) ?: DEFAULT_ATTESTATION_ENDPOINT_URL,
      )
    }

    // The manifest compiler stores values that look like numbers or booleans as such, so every
    // value is read back as text. A blank value counts as missing.
    @Suppress("DEPRECATION")
    private fun Bundle.text(key: String): String? = get(key)?.toString()?.takeIf { it.isNotBlank() }
  }
}
