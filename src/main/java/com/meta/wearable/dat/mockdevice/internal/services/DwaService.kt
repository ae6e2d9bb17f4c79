/*
 * Mock device service that answers DWA requests and pushes capability events over one remote
 * channel. Incoming buffers of the request type are parsed as DwaRequest and handed to a
 * CapabilityRouter whose handlers come from the module registry. The router's DwaApiResponse is
 * sent back on the same channel. Capability modules reach the host through sendCapabilityEvent,
 * which writes to whichever channel connected last. A disconnect of that channel clears it and
 * resets the router and modules, while disconnects of older channels change nothing.
 */
package com.meta.wearable.dat.mockdevice.internal.services

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.TypedBuffer
import com.google.protobuf.ByteString
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEventType
import com.meta.wearable.dat.dwa.gateway.routing.CapabilityModuleRegistry
import com.meta.wearable.dat.dwa.gateway.routing.CapabilityRouter
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaEvent
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorInfo
import com.meta.wearable.dat.dwa.protos.ResponseStatus

class DwaService(
    sessionStateObserver: SessionStateObserver,
    deviceStateObserver: DeviceStateProvider = DeviceStateEmitter(),
    isPermissionGranted: (String) -> Boolean = { true },
) : Service(6500) {
  private companion object {
    private const val TAG = "DwaService"
    private const val MOCK_APP_PACKAGE = "com.meta.wearable.dat.mockdevice"
    private const val MESSAGE_TYPE_DWA_REQUEST = 1
    private const val MESSAGE_TYPE_DWA_RESPONSE = 2
    private const val MESSAGE_TYPE_DWA_EVENT = 3
  }

  // Holds the most recently connected channel, or null. It is @Volatile so a change made in the
  // connect or disconnect callback is seen by sendCapabilityEvent when that is called from another
  // thread.
  @Volatile private var activeChannel: RemoteChannel? = null

  // Modules receive a reference to sendCapabilityEvent, so the events they emit travel over
  // activeChannel and are dropped while it is null.
  private val moduleRegistry =
      CapabilityModuleRegistry(
          createCapabilityModules(
              sendCapabilityEvent = ::sendCapabilityEvent,
              sessionStateObserver = sessionStateObserver,
              deviceStateObserver = deviceStateObserver,
              isPermissionGranted = isPermissionGranted,
          )
      )
  // Permission checks use the same isPermissionGranted callback as the modules.
  // PermissionBridgeClientImpl ignores the app package, so only the permission name decides the
  // outcome.
  private val capabilityRouter =
      CapabilityRouter(
              moduleRegistry.createHandlerMap(),
              PermissionBridgeClientImpl(isPermissionGranted),
          )
          .also { it.setConnectedAppPackage(MOCK_APP_PACKAGE) }

  override fun onConnected(channel: RemoteChannel) {
    BLog.d(TAG, "New connection. Channel id=${channel.id}")
    // A new connection replaces any earlier one without tearing the earlier one down.
    activeChannel = channel
    log(success = true, eventType = WearablesSDKMockServiceEventType.SERVICE_CONNECT)
  }

  override fun onDisconnected(channel: RemoteChannel) {
    BLog.d(TAG, "Channel disconnected. Channel id=${channel.id}")
    // Comparing with the active channel turns a late disconnect of a replaced channel into a
    // no-op, so it cannot clear the newer connection.
    if (activeChannel == channel) {
      // Cleared before deactivation so that any event sent during teardown hits the null check in
      // sendCapabilityEvent and is dropped instead of going to this channel.
      activeChannel = null
      capabilityRouter.deactivateAll()
      moduleRegistry.onDisconnect()
      log(success = true, eventType = WearablesSDKMockServiceEventType.SERVICE_DISCONNECT)
    } else {
      BLog.d(TAG, "Ignoring stale channel disconnect")
    }
  }

  override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
    when (buffer.type) {
      MESSAGE_TYPE_DWA_REQUEST -> {
        val request =
            try {
              DwaRequest.parseFrom(buffer.bytes)
            } catch (e: Exception) {
              BLog.e(TAG, "Failed to parse DwaRequest", e)
              // No message id could be read from the payload, so the error response carries an
              // empty request id and is marked non-recoverable.
              sendResponse(
                  channel,
                  DwaApiResponse.newBuilder()
                      .setRequestMessageId("")
                      .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
                      .setError(
                          ErrorInfo.newBuilder()
                              .setCode(ErrorCode.ERROR_CODE_INVALID_REQUEST)
                              .setMessage("Invalid DWA request payload")
                              .setRecoverable(false)
                              .build()
                      )
                      .build(),
              )
              // Returns from onReceived itself, so routing is skipped.
              return
            }

        // The reply goes to the channel the request arrived on, which is not necessarily
        // activeChannel.
        sendResponse(channel, capabilityRouter.route(request))
      }

      else -> {
        BLog.d(TAG, "Unsupported message type: ${buffer.type}")
        channel.trySend(com.facebook.wearable.datax.Error.UnknownType)
        log(
            success = false,
            eventType = WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
            error = "Unsupported message type: ${buffer.type}",
        )
      }
    }
  }

  private fun sendCapabilityEvent(capability: Capability, capabilityEventPayload: ByteArray) {
    val channel = activeChannel ?: return
    channel.trySend(
        TypedBuffer(
            type = MESSAGE_TYPE_DWA_EVENT,
            bytes =
                DwaEvent.newBuilder()
                    .setCapability(capability)
                    .setCapabilityEventPayload(ByteString.copyFrom(capabilityEventPayload))
                    .build()
                    .toByteArray(),
        )
    )
  }

  private fun sendResponse(channel: RemoteChannel, response: DwaApiResponse) {
    channel.trySend(
        TypedBuffer(
            type = MESSAGE_TYPE_DWA_RESPONSE,
            bytes = response.toByteArray(),
        )
    )
  }
}
