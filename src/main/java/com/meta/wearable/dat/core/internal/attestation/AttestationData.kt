package com.meta.wearable.dat.core.internal.attestation

/** Attestation bundle containing the certificate chain and session ID. */
internal data class AttestationData(
    /** Identifier of this attestation session */
    val attestationSessionId: String,

    /** Certificate chain generated for the attestation challenge */
    val certificateChain: String,
)
