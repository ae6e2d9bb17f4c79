/*
 * Stands in for the registration intent launcher. It registers or unregisters the app directly
 * with a fake registrar instead of building an intent.
 */
package com.meta.wearable.dat.mockdevice.internal

import android.app.Activity

import com.meta.wearable.acdc.sdk.fake.FakeACDCSecureRegistrar
import com.meta.wearable.dat.core.internal.registration.IntentLauncher
import com.meta.wearable.dat.core.internal.registration.RegistrationData
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.RegistrationError

internal class FakeIntentLauncher(private val fakeRegistrar: FakeACDCSecureRegistrar) :
    IntentLauncher {

  override fun buildRegistrationIntent(
      activity: Activity,
      register: Boolean,
      packageName: String,
      applicationName: String,
      metaAppId: String?,
      publicKeySha: String?,
      attestationSessionId: String?,
      attestationCertChain: String?,
      linkingFlowId: String?
  ): DatResult<RegistrationData, RegistrationError> {
    // Only the register flag is used; every other argument is ignored. The empty callbacks discard
    // whatever the registrar reports on completion.
    if (register) {
      fakeRegistrar.registerLinkableApp {}
    } else {
      fakeRegistrar.unregisterLinkableApp {}
    }
    // Success with AlreadyHandled is returned for both branches, whatever the registrar did.
    return DatResult.success(RegistrationData.AlreadyHandled)
  }
}
