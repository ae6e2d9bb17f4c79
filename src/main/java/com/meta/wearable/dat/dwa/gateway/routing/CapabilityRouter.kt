/*
 * Dispatches each DwaRequest by its body case. Add and remove requests change which handlers are
 * active, and payload requests go to the handler named in the header. The handler map is fixed at
 * construction and the handlers hold their own activation state, so the connected app package is
 * the only state the router keeps. Every path ends in one response built through response, which
 * echoes the message id. Errors are never marked recoverable, and an unknown or unsupported
 * capability gets status UNSUPPORTED instead of ERROR.
 */
package com.meta.wearable.dat.dwa.gateway.routing

import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.core.PermissionBridgeClient
import com.meta.wearable.dat.dwa.core.PermissionCheckOutcome
import com.meta.wearable.dat.dwa.protos.AddCapabilityRequest
import com.meta.wearable.dat.dwa.protos.AddCapabilityResponse
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.DwaRequestBody
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorInfo
import com.meta.wearable.dat.dwa.protos.RemoveCapabilityResponse
import com.meta.wearable.dat.dwa.protos.ResponseStatus

/**
 * Routes the connected app's DWA requests to the capability handlers. Adding a capability checks
 * that a handler exists, that it supports the requested version, that it is available and that the
 * app holds its required permissions, then activates it. Capability payloads reach only an active
 * handler. Every request gets one response carrying the request's message id.
 */
class CapabilityRouter(
    private val handlers: Map<Capability, CapabilityHandler>,
    private val permissionBridgeClient: PermissionBridgeClient,
) {
  /**
   * Volatile, so a package set on one thread is seen by route on another. It must be set before an
   * add request, or the permission checks ask about the wrong app.
   */
  @Volatile private var connectedAppPackage: String = ""

  /** The app whose permissions are checked when it adds a capability. */
  fun setConnectedAppPackage(appPackage: String) {
    connectedAppPackage = appPackage
  }

  fun route(request: DwaRequest): DwaApiResponse {
    val messageId = request.header.messageId
    val body = request.body
    // A remove request names its capability in its body, while payload routing reads it from the
    // header. Any other body case, including a body with nothing set, gets INVALID_REQUEST.
    return when (body.bodyCase) {
      DwaRequestBody.BodyCase.ADD_CAPABILITY -> addCapability(messageId, body.addCapability)
      DwaRequestBody.BodyCase.REMOVE_CAPABILITY ->
          removeCapability(messageId, body.removeCapability.capability)
      DwaRequestBody.BodyCase.CAPABILITY_PAYLOAD -> routePayload(request)
      else ->
          error(
              messageId,
              request.header.capability,
              ErrorCode.ERROR_CODE_INVALID_REQUEST,
              "DWA request has no body",
          )
    }
  }

  /** Deactivates every active handler, as when the app disconnects. */
  fun deactivateAll() {
    // The filter builds its list first, so only handlers that were active at that moment are
    // deactivated and inactive ones are never asked to deactivate.
    handlers.values.filter { it.isActive }.forEach { it.deactivate() }
  }

  /**
   * The first failing check answers, in this order: no handler, version out of range, unavailable,
   * then missing permissions. The permission bridge is queried only after the earlier checks pass.
   */
  private fun addCapability(messageId: String, add: AddCapabilityRequest): DwaApiResponse {
    val capability = add.capability
    val handler = handlers[capability] ?: return unsupported(messageId, capability)
    // The range is inclusive: with minVersion 1 and maxVersion 3, version 3 passes, and version 4
    // gets UNSUPPORTED with a message naming 1..3.
    if (add.version !in handler.minVersion..handler.maxVersion) {
      return unsupported(
          messageId,
          capability,
          "$capability version ${add.version} is not supported " +
              "(${handler.minVersion}..${handler.maxVersion})",
      )
    }
    if (!handler.isAvailable) {
      return error(
          messageId,
          capability,
          ErrorCode.ERROR_CODE_CAPABILITY_UNAVAILABLE,
          "$capability is not available",
      )
    }
    // Every required permission is checked rather than stopping at the first miss, so the error
    // lists all of them. An empty set makes no bridge calls and passes.
    val missing =
        handler.requiredPermissions.filter {
          permissionBridgeClient.checkPermission(connectedAppPackage, it) !=
              PermissionCheckOutcome.Granted
        }
    if (missing.isNotEmpty()) {
      return error(
          messageId,
          capability,
          ErrorCode.ERROR_CODE_PERMISSION_DENIED,
          "Missing permissions for $capability: ${missing.joinToString()}",
      )
    }
    // Adding an already active capability is not an error and does not activate it again. The
    // response reports isActive as read after activate.
    if (!handler.isActive) {
      handler.activate()
    }
    return ok(messageId, capability)
        .setAddCapability(AddCapabilityResponse.newBuilder().setActive(handler.isActive))
        .build()
  }

  private fun removeCapability(messageId: String, capability: Capability): DwaApiResponse {
    val handler = handlers[capability] ?: return unsupported(messageId, capability)
    // Removing an inactive capability still answers OK, with removed set to false. Removed is true
    // only when this call did the deactivating.
    val wasActive = handler.isActive
    if (wasActive) {
      handler.deactivate()
    }
    return ok(messageId, capability)
        .setRemoveCapability(RemoveCapabilityResponse.newBuilder().setRemoved(wasActive))
        .build()
  }

  private fun routePayload(request: DwaRequest): DwaApiResponse {
    val messageId = request.header.messageId
    val capability = request.header.capability
    // A known but inactive capability gets NOT_ACTIVE with ERROR status, unlike an unknown one,
    // which gets UNSUPPORTED.
    val handler = handlers[capability] ?: return unsupported(messageId, capability)
    if (!handler.isActive) {
      return error(
          messageId,
          capability,
          ErrorCode.ERROR_CODE_CAPABILITY_NOT_ACTIVE,
          "$capability is not active",
      )
    }
    // The handler's response is rebuilt with the header's capability, replacing any capability the
    // handler set.
    return handler
        .handle(request, request.body.capabilityPayload.toByteArray())
        .toBuilder()
        .setCapability(capability)
        .build()
  }

  /** A capability number this build does not know is left out of the response. */
  private fun response(messageId: String, capability: Capability): DwaApiResponse.Builder =
      DwaApiResponse.newBuilder().setRequestMessageId(messageId).also {
        // Protobuf lite setters store the enum's number, which UNRECOGNIZED cannot give, so the
        // field is left at its default instead.
        if (capability != Capability.UNRECOGNIZED) it.setCapability(capability)
      }

  private fun ok(messageId: String, capability: Capability): DwaApiResponse.Builder =
      response(messageId, capability).setStatus(ResponseStatus.RESPONSE_STATUS_OK)

  /**
   * Status defaults to ERROR; only unsupported passes UNSUPPORTED.
   */
  private fun error(
      messageId: String,
      capability: Capability,
      code: ErrorCode,
      message: String,
      status: ResponseStatus = ResponseStatus.RESPONSE_STATUS_ERROR,
  ): DwaApiResponse =
      response(messageId, capability)
          .setStatus(status)
          .setError(
              ErrorInfo.newBuilder().setCode(code).setMessage(message).setRecoverable(false).build()
          )
          .build()

  /**
   * The default message names the capability, as in "X is not supported" for a capability X that
   * has no handler.
   */
  private fun unsupported(
      messageId: String,
      capability: Capability,
      message: String = "$capability is not supported",
  ): DwaApiResponse =
      error(
          messageId,
          capability,
          ErrorCode.ERROR_CODE_CAPABILITY_UNSUPPORTED,
          message,
          ResponseStatus.RESPONSE_STATUS_UNSUPPORTED,
      )
}
