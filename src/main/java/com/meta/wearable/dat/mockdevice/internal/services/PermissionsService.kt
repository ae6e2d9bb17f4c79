/*
 * Mock remote-permissions service that replies to each GET_PERMISSIONS request with one
 * PermissionsList. The list marks the six standard permissions as granted and gives the three
 * dangerous ones whatever state isGranted returns at that moment. Any other message type is
 * answered with an UnknownType error and logged as a failed HANDLE_MESSAGE with
 * PERMISSIONS_UNSUPPORTED_MESSAGE_TYPE. Nothing is cached between requests or tied to a
 * connection, so callers see changes to isGranted on their next request.
 */
package com.meta.wearable.dat.mockdevice.internal.services

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.mockdevice.internal.MockDeviceError
import com.meta.wearable.remotepermissions.MessageType
import com.meta.wearable.remotepermissions.PermissionEntry
import com.meta.wearable.remotepermissions.PermissionsList

/**
 * Permissions service for mock device
 *
 * Responds to incoming requests:
 * - GET_PERMISSIONS → PERMISSIONS_LIST (standard permissions granted, dangerous permissions per
 *   [isGranted])
 */
class PermissionsService(private val isGranted: (String) -> Boolean = { true }) : Service(2552) {

  companion object {
    private const val TAG: String = "PermissionsMockService"

    /** Standard permissions, always reported as granted. */
    internal val STANDARD_PERMISSIONS: List<String> =
        listOf(
            "android.permission.CONNECTION_BLE",
            "android.permission.CONNECTION_BTC",
            "android.permission.CONNECTION_WIFI",
            "android.permission.AI_ACTIONS",
            "android.permission.MEDIASTREAM",
            "android.permission.CAPTURE",
        )

    /**
     * Permissions whose granted flag is taken from isGranted on each request rather than fixed.
     */
    internal val DANGEROUS_PERMISSIONS: List<String> =
        listOf(
            "android.permission.CAMERA",
            "android.permission.MICROPHONE",
            "android.permission.SPEECH",
        )
  }

  // Entries are added in list order, standard first. For example, if isGranted returns false only
  // for MICROPHONE, the reply holds nine entries, eight of them granted.
  private fun handleGetPermissions(channel: RemoteChannel) {
    BLog.d(TAG, "Handling GET_PERMISSIONS request")

    val response = PermissionsList.newBuilder()

    for (permission in STANDARD_PERMISSIONS) {
      response.addPermissions(
          PermissionEntry.newBuilder().setPermissionName(permission).setUserGranted(true)
      )
    }

    // Add dangerous permissions with the state reported by isGranted
    for (permission in DANGEROUS_PERMISSIONS) {
      // Evaluated anew on every request, so a changed answer from the callback appears in the next
      // PERMISSIONS_LIST.
      val granted = isGranted(permission)
      response.addPermissions(
          PermissionEntry.newBuilder().setPermissionName(permission).setUserGranted(granted)
      )
    }

    val responseData = response.build()

    // Sent on the channel the request came from, typed PERMISSIONS_LIST.
    channel.trySend(
        TypedBuffer(
            type = MessageType.PERMISSIONS_LIST.value,
            bytes = responseData.toByteArray(),
        )
    )
    BLog.d(TAG, "Sent PERMISSIONS_LIST response with ALL_PERMISSIONS")
  }

  private fun handleMessage(channel: RemoteChannel, buffer: TypedBuffer) {
    when (buffer.type) {
      MessageType.GET_PERMISSIONS.value -> {
        BLog.d(TAG, "Received GET_PERMISSIONS request")
        handleGetPermissions(channel)
      }
      else -> {
        BLog.d(TAG, "Unsupported message type: ${buffer.type}")
        // The requester receives only a generic UnknownType error. The offending type number
        // appears only in logs and analytics.
        channel.trySend(com.facebook.wearable.datax.Error.UnknownType)
        log(
            success = false,
            eventType = WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
            datError =
                DatErrorAnalytics.fromDatError(MockDeviceError.PERMISSIONS_UNSUPPORTED_MESSAGE_TYPE)
                    .withInternalError("Unsupported message type: ${buffer.type}"),
            error = "Unsupported message type: ${buffer.type}",
        )
      }
    }
  }

  // Connection callbacks only log, because the service holds no channel.
  override fun onConnected(channel: RemoteChannel) {
    BLog.d(TAG, "New connection. Channel id=${channel.id}")
    log(success = true, eventType = WearablesSDKMockServiceEventType.SERVICE_CONNECT)
  }

  override fun onDisconnected(channel: RemoteChannel) {
    BLog.d(TAG, "Channel disconnected. Channel id=${channel.id}")
    log(success = true, eventType = WearablesSDKMockServiceEventType.SERVICE_DISCONNECT)
  }

  override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
    handleMessage(channel, buffer)
  }
}
