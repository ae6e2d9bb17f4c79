package com.meta.wearable.dat.core.internal.attestation

/** Data transfer object for challenge response from the attestation server */
internal data class ChallengeData(
    val challenge: String,
    val attestationSessionId: String,
)
