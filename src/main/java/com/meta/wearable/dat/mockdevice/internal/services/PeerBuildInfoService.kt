/*
 * Mock peer build info service that answers a GET_INFO request on the same channel with a
 * DeviceInfo. Its SoC build number is a fixed template around the constructor's socBuildNumber.
 * Any other message type gets an UnknownType error and a failed HANDLE_MESSAGE analytics record.
 * The service keeps no per-connection state, so connect and disconnect only log.
 */
package com.meta.wearable.dat.mockdevice.internal.services

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.TypedBuffer
import com.meta.peerbuildinfo.DeviceInfo
import com.meta.peerbuildinfo.InfoType
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.mockdevice.internal.MockDeviceError

class PeerBuildInfoService(private val socBuildNumber: String = "") : Service(100) {

  companion object {
    private const val TAG: String = "PeerBuildInfoMockService"
  }

  private fun handleGetBuildInfo(channel: RemoteChannel) {
    BLog.d(TAG, "Handling GET_INFO request")

    // The default SoCBuildInfo, with the version set to the highest value, to be able to
    // be compatible with any new version
    BLog.d(TAG, "Sending a SoCBuildInfo with the maximum build Version to make mockdevice always compatible")
    // socBuildNumber is inserted as given between fixed segments. For example, "123" yields
    // "r/x/z:1/s/123:d/t:2", and any colon or slash in the value becomes part of the string.
    val socBuildInfoString =
      "r/x/z" + ":1/s/$socBuildNumber" + ":d/t" + ":2"
    val deviceInfo = DeviceInfo.newBuilder().setSocBuildNumber(socBuildInfoString).build()
    // Tagged with the DEVICE_INFO code and sent back on the requesting channel. The send result is
    // not examined.
    channel.trySend(
      TypedBuffer(
        type = InfoType.DEVICE_INFO.code,
        bytes = deviceInfo.toByteArray(),
      ),
    )
    BLog.d(TAG, "Sent deviceInfo")
  }

  private fun handleMessage(channel: RemoteChannel, buffer: TypedBuffer) {
    when (buffer.type) {
      InfoType.GET_INFO.code -> {
        BLog.d(TAG, "Received GET_INFO request")
        handleGetBuildInfo(channel)
      }
      else -> {
        // Built once and reused for the log line, the internal error detail and the analytics
        // error text.
        val errorMessage = "Unsupported message type: ${buffer.type}"
        BLog.d(TAG, errorMessage)
        channel.trySend(com.facebook.wearable.datax.Error.UnknownType)
        log(
            success = false,
            eventType = WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
            datError =
                DatErrorAnalytics.fromDatError(
                        MockDeviceError.PEER_BUILDING_INFO_UNSUPPORTED_MESSAGE_TYPE
                    )
                    .withInternalError(errorMessage),
            error = errorMessage,
        )
      }
    }
  }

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
