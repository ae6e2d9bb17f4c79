/*
 * Lists the ways the attestation flow can fail. Each constant carries a fixed description, and
 * that description is also passed to a DatErrorImpl, which supplies the localized text.
 */
package com.meta.wearable.dat.core.internal.attestation

import android.content.Context
import com.meta.wearable.dat.core.types.DatError
import com.meta.wearable.dat.core.types.DatErrorImpl

/** Errors that can occur during the attestation flow */
enum class AttestationError(override val description: String) : DatError {
  TOKEN_NOT_CONFIGURED("App client token is not configured"),
  HTTP_REQUEST_FAILED("HTTP request to attestation service failed"),
  EMPTY_RESPONSE_BODY("Empty response body from attestation service"),
  CHALLENGE_NOT_FOUND("Challenge not found in attestation response"),
  NETWORK_ERROR("Network error occurred during attestation"),
  ATTESTATION_CERTIFICATE_NOT_GENERATED("Failed to generate attestation certificate"),
  UNEXPECTED_ERROR("Unexpected error occurred during attestation");

  /**
   * Built once per constant from its description. getLocalizedDescription delegates to it rather
   * than formatting text itself.
   */
  private val datError = DatErrorImpl(description)

  override fun getLocalizedDescription(context: Context): String {
    return datError.getLocalizedDescription(context)
  }
}
