package com.meta.wearable.dat.core.internal.attestation

/** Body of a challenge request; a null session id means none has been stored yet. */
internal data class ChallengeRequest(
    val attestationSessionId: String?,
)
