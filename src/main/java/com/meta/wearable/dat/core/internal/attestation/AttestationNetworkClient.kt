/*
 * Implements AttestationClient over HTTP. It sends a JSON POST carrying the stored session id to
 * the configured endpoint, with the client token as a bearer credential, and turns the JSON reply
 * into ChallengeData. requestChallenge moves the blocking OkHttp call onto the injected
 * dispatcher. It turns thrown exceptions and bad replies into AttestationError results, so callers
 * never see them as exceptions. One OkHttpClient with short timeouts is built per instance and
 * reused for every call.
 */
package com.meta.wearable.dat.core.internal.attestation

import com.meta.wearable.dat.core.internal.attestation.AttestationError.CHALLENGE_NOT_FOUND
import com.meta.wearable.dat.core.internal.attestation.AttestationError.EMPTY_RESPONSE_BODY
import com.meta.wearable.dat.core.internal.attestation.AttestationError.HTTP_REQUEST_FAILED
import com.meta.wearable.dat.core.internal.attestation.AttestationError.NETWORK_ERROR
import com.meta.wearable.dat.core.internal.attestation.AttestationError.TOKEN_NOT_CONFIGURED
import com.meta.wearable.dat.core.internal.attestation.AttestationError.UNEXPECTED_ERROR
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.sdk.concurrency.coroutines.WearableDispatchers
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

internal class AttestationNetworkClient(
    private val configuration: DatConfiguration,
    private val coroutineDispatcher: CoroutineDispatcher = WearableDispatchers.io(),
) : AttestationClient {

  private val httpClient: OkHttpClient = createHttpClient()

  override suspend fun requestChallenge(request: ChallengeRequest): DatResult<ChallengeData, AttestationError> =
      withContext(coroutineDispatcher) {
        try {
          // A blank token is rejected before any request is built, so no call goes out without
          // credentials.
          if (configuration.thirdPartyWdcClientToken.isBlank()) {
            return@withContext DatResult.failure(TOKEN_NOT_CONFIGURED)
          }
          val httpRequest = buildHttpRequest(request)
          // execute blocks the dispatcher thread. use closes the response even when parsing
          // throws, and a malformed JSON body ends up as UNEXPECTED_ERROR through the catch below.
          httpClient.newCall(httpRequest).execute().use { response ->
            parseChallengeResponse(response)
          }
        } catch (error: IOException) {
          // IOException covers connection failures and the timeouts set in createHttpClient. It
          // has to be caught before the broader Exception clause.
          DatResult.failure(NETWORK_ERROR, error)
        } catch (error: Exception) {
          DatResult.failure(UNEXPECTED_ERROR, error)
        }
      }

  private fun parseChallengeResponse(response: Response): DatResult<ChallengeData, AttestationError> {
    if (!response.isSuccessful) {
      val error = IllegalStateException("HTTP status code: ${response.code}")
      return DatResult.failure(HTTP_REQUEST_FAILED, error)
    }
    // The body is read once and then closed. A missing body and a blank body both map to
    // EMPTY_RESPONSE_BODY.
    val responseBodyText = response.body?.use { it.string() }
    if (responseBodyText.isNullOrBlank()) {
      return DatResult.failure(EMPTY_RESPONSE_BODY)
    }
    val responseJson = JSONObject(responseBodyText)
    val challenge = responseJson.optString(CHALLENGE_KEY)
    // optString yields an empty string for an absent key. So a reply without a session id still
    // succeeds, with an empty attestationSessionId, and only a blank challenge is rejected.
    val sessionId = responseJson.optString(ATTESTATION_SESSION_ID_KEY)
    if (challenge.isBlank()) {
      return DatResult.failure(CHALLENGE_NOT_FOUND)
    }
    return DatResult.success(
        ChallengeData(
            challenge = challenge,
            attestationSessionId = sessionId,
        )
    )
  }

  private fun buildHttpRequest(request: ChallengeRequest): Request {
    val reqBody =
        JSONObject().run {
          // When nothing is stored yet, the session id is null and put removes the key, so the
          // body is sent as an empty JSON object.
          put(ATTESTATION_SESSION_ID_KEY, request.attestationSessionId)
          toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        }
    return Request.Builder()
        .run {
          url(configuration.attestationEndpointUrl)
          post(reqBody)
          addHeader(CONTENT_TYPE_HEADER_KEY, CONTENT_TYPE_HEADER_VALUE)
          addHeader(AUTHORIZATION_HEADER_KEY, "Bearer ${configuration.thirdPartyWdcClientToken}")
          build()
        }
  }

  companion object {
    // HTTP headers
    private const val CONTENT_TYPE_HEADER_KEY = "Content-Type"
    private const val CONTENT_TYPE_HEADER_VALUE = "application/json"
    private const val AUTHORIZATION_HEADER_KEY = "Authorization"

    // JSON fields
    private const val CHALLENGE_KEY = "challenge"
    private const val ATTESTATION_SESSION_ID_KEY = "attestation_session_id"

    private fun createHttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            .run {
              connectTimeout(5, TimeUnit.SECONDS)
              readTimeout(3, TimeUnit.SECONDS)
              writeTimeout(3, TimeUnit.SECONDS)
              retryOnConnectionFailure(true)
              build()
            }
  }
}
