// Stands in for the attestation service the SDK's AttestationNetworkClient calls: a tiny HTTP
// server on the loopback address (an ephemeral port chosen when it starts) that answers a POSTed
// challenge request, made with a bearer token, with a fresh challenge and a new attestation
// session id, as JSON.
package com.meta.wearable.dat.attestation.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class AttestationServer {
  /** One answered request: what the client sent and what it was given. */
  data class Challenge(
      val token: String,
      val receivedSessionId: String?,
      val challenge: String,
      val issuedSessionId: String,
  )

  private val server =
      HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext(PATH, ::handle)
      }

  /** The requests answered so far, oldest first. */
  val challenges: MutableList<Challenge> = CopyOnWriteArrayList()

  /** Where challenges are requested, e.g. for the SDK's attestation endpoint setting. */
  val url: String
    get() = "http://${server.address.address.hostAddress}:${server.address.port}$PATH"

  fun start(): AttestationServer = apply { server.start() }

  fun stop() = server.stop(0)

  private fun handle(exchange: HttpExchange) {
    try {
      val token =
          exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim().orEmpty()
      when {
        exchange.requestMethod != "POST" -> exchange.sendResponseHeaders(405, -1)
        token.isEmpty() -> exchange.sendResponseHeaders(401, -1)
        else -> {
          val request = JSONObject(exchange.requestBody.readBytes().toString(Charsets.UTF_8).ifBlank { "{}" })
          val answered =
              Challenge(
                  token = token,
                  receivedSessionId = request.optString(SESSION_ID_KEY).ifEmpty { null },
                  challenge = UUID.randomUUID().toString(),
                  issuedSessionId = UUID.randomUUID().toString(),
              )
          challenges += answered
          val body =
              JSONObject()
                  .put("challenge", answered.challenge)
                  .put(SESSION_ID_KEY, answered.issuedSessionId)
                  .toString()
                  .toByteArray(Charsets.UTF_8)
          exchange.responseHeaders.add("Content-Type", "application/json")
          exchange.sendResponseHeaders(200, body.size.toLong())
          exchange.responseBody.write(body)
        }
      }
    } finally {
      exchange.close()
    }
  }

  private companion object {
    const val PATH = "/challenge"
    const val SESSION_ID_KEY = "attestation_session_id"
  }
}
