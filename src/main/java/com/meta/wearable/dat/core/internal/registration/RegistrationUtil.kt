/*
 * Derives a lowercase hex SHA-256 fingerprint of a registrar's public key.
 */
package com.meta.wearable.dat.core.internal.registration

import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import java.security.MessageDigest

internal object RegistrationUtil {
  /**
   * SHA-256 of the registrar's public key (its X.509 encoding), as lowercase hex. Null with no
   * registrar.
   */
  fun computePublicKeySha(registrar: ACDCSecureRegistrar?): String? {
    val encodedKey = registrar?.publicKey?.encoded ?: return null
    // Each byte becomes two hex digits, so the result is 64 characters. A negative byte such as -1
    // formats as "ff", not "-1".
    return MessageDigest.getInstance("SHA-256").digest(encodedKey).joinToString("") {
      "%02x".format(it)
    }
  }
}
