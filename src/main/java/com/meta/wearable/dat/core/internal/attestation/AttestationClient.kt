package com.meta.wearable.dat.core.internal.attestation

import com.meta.wearable.dat.core.types.DatResult

/**
 * Interface for communicating with the attestation service to obtain challenges.
 *
 * Abstracts the mechanism by which challenges are requested from the attestation server.
 */
internal interface AttestationClient {
  /**
   * Requests a challenge from the attestation server.
   *
   * @param request The challenge request data, including the attestation session id.
   * @return A [DatResult] containing either the challenge data or an error.
   */
  suspend fun requestChallenge(
      request: ChallengeRequest
  ): DatResult<ChallengeData, AttestationError>
}
