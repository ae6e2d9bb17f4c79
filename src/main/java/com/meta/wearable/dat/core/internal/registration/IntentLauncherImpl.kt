/*
 * Encodes a register or unregister request as a deep link and wraps it in an ACTION_VIEW intent.
 * The intent is returned only if an installed activity resolves it; otherwise the failure matches
 * the direction asked for. This implementation never returns AlreadyHandled.
 */
package com.meta.wearable.dat.core.internal.registration

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.facebook.debug.log.BLog
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.RegistrationError

/**
 * Builds the companion app's registration link. A null value leaves its parameter out; any other
 * value, blank included, is sent as it is, so a failed attestation (" ") stays visible.
 */
internal class IntentLauncherImpl : IntentLauncher {

  override fun buildRegistrationIntent(
      activity: Activity,
      register: Boolean,
      packageName: String,
      applicationName: String,
      metaAppId: String?,
      publicKeySha: String?,
      attestationSessionId: String?,
      attestationCertChain: String?,
      linkingFlowId: String?,
  ): DatResult<RegistrationData, RegistrationError> {
    val action =
        if (register) RegistrationManagerImpl.ACTION_REGISTER
        else RegistrationManagerImpl.ACTION_UNREGISTER
    val uriBuilder =
        Uri.Builder()
            .scheme(SCHEME)
            .authority(AUTHORITY)
            .appendPath(DAT_PATH)
            .appendPath(REGISTRATION_PATH)
            .appendQueryParameter(ACTION, action)
            .appendQueryParameter(APP_PACKAGE_NAME, packageName)
            .appendQueryParameter(APP_NAME, applicationName)
    // Optional parameters are appended in this list's order after the required three, so the query
    // order stays the same for every request.
    listOf(
            META_APP_ID to metaAppId,
            PUBLIC_KEY_SHA to publicKeySha,
            ATTESTATION_SESSION_ID to attestationSessionId,
            ATTESTATION_CERT_CHAIN to attestationCertChain,
            LINKING_FLOW_ID to linkingFlowId,
        )
        .forEach { (name, value) -> value?.let { uriBuilder.appendQueryParameter(name, it) } }
    // ACTION_VIEW with the built URI lets whichever app claims this scheme and authority receive
    // the request.
    val intent = Intent(Intent.ACTION_VIEW, uriBuilder.build())

    // With no companion app to take the link, the request fails in the requested direction.
    if (intent.resolveActivity(activity.packageManager) == null) {
      BLog.e(TAG, "No companion app installed to handle the $action request")
      return DatResult.failure(
          if (register) RegistrationError.FAILED_TO_REGISTER
          else RegistrationError.FAILED_TO_UNREGISTER)
    }
    // The intent is returned without being started; launching it is left to the caller.
    return DatResult.success(RegistrationData.LaunchIntent(intent))
  }

  private companion object {
    const val TAG = "DAT:CORE:IntentLauncher"

    // Scheme and authority
    const val SCHEME = "fb-viewapp"
    const val AUTHORITY = "device"

    // Path names
    const val DAT_PATH = "dat"
    const val REGISTRATION_PATH = "registration"

    // Query parameters
    const val ACTION = "action"
    const val APP_PACKAGE_NAME = "appPackageName"
    const val APP_NAME = "appName"
    const val META_APP_ID = "metaAppId"
    const val PUBLIC_KEY_SHA = "publicKeySha"
    const val ATTESTATION_SESSION_ID = "attestationSessionId"
    const val ATTESTATION_CERT_CHAIN = "attestationCertChain"
    const val LINKING_FLOW_ID = "linkingFlowId"
  }
}
