/*
 * Builds an attestation bundle in three steps. It fetches a server challenge for the stored
 * session id, saves the session id the server sends back, and then has the key store generate a
 * certificate chain from that challenge. The order matters because the challenge request reads the
 * previous session id from PreferencesStore. The new id is saved before certificate generation, so
 * it persists even if that last step throws.
 */
package com.meta.wearable.dat.core.internal.attestation

import android.content.Context
import com.facebook.debug.log.BLog
import com.meta.wearable.dat.core.internal.attestation.AttestationError.ATTESTATION_CERTIFICATE_NOT_GENERATED
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import com.meta.wearable.dat.core.types.DatResult

internal class AttestationManager(
    context: Context,
    datConfiguration: DatConfiguration = DatConfiguration.fromContext(context),
    private val keyStore: AttestationKeyStore = AttestationKeyStore(context),
    private val client: AttestationClient = AttestationNetworkClient(datConfiguration),
    private val preferences: PreferencesStore = PreferencesStore(context),
) {
  suspend fun createAttestationData(): DatResult<AttestationData, AttestationError> {
    // Step 1: Fetch the challenge
    val challengeResponse =
        client
            .requestChallenge(ChallengeRequest(attestationSessionId = preferences.getSessionId()))
            .onError {
              BLog.e(TAG, "Failed to fetch the challenge: ${it.error}", it.cause)
              // Returning from inside the onError lambda exits createAttestationData itself. So
              // when the fetch fails, the stored session id is left unchanged and the key store is
              // never touched.
              return DatResult.failure(it.error, it.cause)
            }

    // Step 2: Rotate the session id
    preferences.setSessionId(challengeResponse.attestationSessionId)

    // Step 3: Generate certificate chain
    return try {
      val certificateChain = keyStore.generateCertificateChain(challengeResponse.challenge)
      DatResult.success(
          AttestationData(
              attestationSessionId = challengeResponse.attestationSessionId,
              certificateChain = certificateChain,
          )
      )
    } catch (e: Exception) {
      BLog.e(TAG, "Failed to generate the certificate chain", e)
      DatResult.failure(ATTESTATION_CERTIFICATE_NOT_GENERATED, e)
    }
  }

  companion object {
    private const val TAG = "AttestationManager"
  }
}
