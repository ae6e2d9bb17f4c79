/*
 * The single point where a registration request becomes something to hand to the companion app.
 */
package com.meta.wearable.dat.core.internal.registration

import android.app.Activity
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.RegistrationError

/** Turns a registration or unregistration request into what the companion app must be sent. */
internal interface IntentLauncher {
  /**
   * The nullable parameters are optional parts of the request. The result is either data to act on
   * or a RegistrationError.
   */
  fun buildRegistrationIntent(
      activity: Activity,
      register: Boolean,
      packageName: String,
      applicationName: String,
      metaAppId: String?,
      publicKeySha: String?,
      attestationSessionId: String?,
      attestationCertChain: String?,
      linkingFlowId: String?,
  ): DatResult<RegistrationData, RegistrationError>
}
