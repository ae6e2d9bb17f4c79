/*
 * Produces attestation evidence for a server challenge. It generates an EC signing key pair whose
 * attestation embeds the challenge, then reads the key's certificate chain back from the Android
 * KeyStore. Finally it serializes the chain as a single line of text.
 */
package com.meta.wearable.dat.core.internal.attestation

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyPairGenerator
import java.security.KeyStore

/**
 * Makes a key in the Android KeyStore whose attestation carries the server's challenge, and gives
 * its certificate chain. Each call replaces the key under the app's alias. Where the Android
 * KeyStore is missing (Robolectric), the call throws.
 */
internal class AttestationKeyStore(context: Context) {
  /**
   * The alias is fixed per package, so every call works on the same KeyStore entry.
   */
  private val alias = "$KEY_ALIAS_PREFIX${context.packageName}"

  /**
   * The challenge is attested as its UTF-8 bytes. The chain, leaf first, is each certificate's DER
   * encoding in Base64, joined by commas.
   */
  fun generateCertificateChain(challenge: String): String {
    val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, ANDROID_KEY_STORE)
    generator.initialize(
        KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN)
            .setDigests(KeyProperties.DIGEST_SHA256)
            .setAttestationChallenge(challenge.toByteArray(Charsets.UTF_8))
            .build())
    generator.generateKeyPair()

    // The Android KeyStore must be loaded, here with a null parameter, before its entries can be
    // read.
    val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
    val chain =
        keyStore.getCertificateChain(alias)
            ?: throw IllegalStateException("No certificate chain for the attestation key")
    // NO_WRAP keeps each encoding free of line breaks. Base64 output never contains a comma, so
    // the separator cannot clash with certificate data.
    return chain.joinToString(CHAIN_SEPARATOR) {
      Base64.encodeToString(it.encoded, Base64.NO_WRAP)
    }
  }

  private companion object {
    const val ANDROID_KEY_STORE = "AndroidKeyStore"
    const val KEY_ALIAS_PREFIX = "dat_attestation_"
    const val CHAIN_SEPARATOR = ","
  }
}
