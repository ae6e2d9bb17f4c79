/*
 * Mocks an app manager for a companion device over a channel. Incoming typed buffers are
 * dispatched by message type to handlers that parse a protobuf request and reply on the same
 * channel with a protobuf response. Channel init always answers success, and device-state
 * subscribers then also get a fake device state. Start and stop requests succeed only for the two
 * streaming app IDs and otherwise answer SNAPP_UNSUPPORTED_APP. The service holds no fields
 * besides its log tag, so each message is handled on its own and a stop needs no earlier start.
 */
package com.meta.wearable.dat.mockdevice.internal.services

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.mockdevice.internal.MockDeviceError
import com.lorletix.snappmanager.CompanionDeviceAppIDOuterClass
import com.lorletix.snappmanager.CompanionDeviceAppLifecycle
import com.lorletix.snappmanager.CompanionDeviceErrorCodeOuterClass
import com.lorletix.snappmanager.CompanionDeviceInitOuterClass
import com.lorletix.snappmanager.CompanionDeviceMessageTypeOuterClass

class SmartglassesAppmanagerService : Service(28) {
  override fun onConnected(channel: RemoteChannel) {
    BLog.d(TAG, "New connection. Channel id=${channel.id}")
    // Connect and disconnect are always passed to log as successful events, with no error
    // attached.
    log(true, WearablesSDKMockServiceEventType.SERVICE_CONNECT)
  }

  override fun onDisconnected(channel: RemoteChannel) {
    BLog.d(TAG, "Channel disconnected. Channel id=${channel.id}")
    log(true, WearablesSDKMockServiceEventType.SERVICE_DISCONNECT)
  }

  /**
   * Any Exception from a handler stops here, including a protobuf parse failure on malformed bytes
   * or a failed send. The sender then gets no error reply, only a local log line.
   */
  override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
    try {
      handleMessage(channel, buffer)
    } catch (e: Exception) {
      // Failures are likely the result of the channel having been closed
      BLog.e(TAG, "Error handling message on channel ${channel.id} (likely closed): ${e.message}")
    }
  }

  private fun handleMessage(channel: RemoteChannel, buffer: TypedBuffer) {
    // forNumber returns null for a number the enum does not know. So unknown types reach the else
    // branch just like known types with no handler; for example, a RESP_INIT_CHANNEL sent to this
    // service is rejected too.
    val type = CompanionDeviceMessageTypeOuterClass.CompanionDeviceMessageType.forNumber(buffer.type)
    BLog.d(TAG, "Received message with type=$type")
    when (type) {
      CompanionDeviceMessageTypeOuterClass.CompanionDeviceMessageType.RECV_INIT_CHANNEL -> handleInitChannel(channel, buffer)
      CompanionDeviceMessageTypeOuterClass.CompanionDeviceMessageType.RECV_START_SNAPP -> handleStartSnapp(channel, buffer)
      CompanionDeviceMessageTypeOuterClass.CompanionDeviceMessageType.RECV_STOP_SNAPP -> handleStopSnapp(channel, buffer)
      else -> {
        val errorMessage = "Unsupported message type=$type"
        BLog.d(TAG, errorMessage)
        // The sender gets Error.UnknownType rather than a typed protobuf response, and the failure
        // is logged with APP_MANAGEMENT_UNSUPPORTED_MESSAGE_TYPE.
        channel.trySend(Error.UnknownType)
        log(
            false,
            WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
            DatErrorAnalytics.fromDatError(MockDeviceError.APP_MANAGEMENT_UNSUPPORTED_MESSAGE_TYPE)
                .withInternalError(errorMessage),
            errorMessage,
        )
      }
    }
  }

  private fun handleInitChannel(channel: RemoteChannel, buffer: TypedBuffer) {
    // The subscription list only decides whether device state is pushed. The init reply is
    // SNAPP_SUCCESS whatever the list holds, even when it is empty.
    val initRequest = CompanionDeviceInitOuterClass.CompanionDeviceInit.parseFrom(buffer.bytes)
    BLog.d(TAG, "Init channel with subscriptions: ${initRequest.subscriptionsList}")
    val initResponse =
        CompanionDeviceInitOuterClass.CompanionDeviceInitResponse.newBuilder()
            .setErrorCode(
                CompanionDeviceErrorCodeOuterClass.CompanionDeviceErrorCode.SNAPP_SUCCESS
            )
            .build()
    // The init response is sent before any device state, so a subscribing client sees
    // RESP_INIT_CHANNEL first and SEND_STATE_DEVICE_STATE_START second.
    channel.trySend(
        TypedBuffer(
            CompanionDeviceMessageTypeOuterClass.CompanionDeviceMessageType
                .RESP_INIT_CHANNEL
                .number,
            *initResponse.toByteArray(),
        )
    )
    BLog.d(TAG, "Channel initialized successfully")
    // Subscribers to device state get a fake state right away
    if (
        initRequest.subscriptionsList.contains(
            CompanionDeviceInitOuterClass.CompanionDeviceSubscriptions.DEVICE_STATE
        )
    ) {
      // The fake state is fetched on every init, so a channel that inits twice with DEVICE_STATE
      // gets it twice. This service sends no later state updates.
      val fakeState = DeviceStateHelpers.fakeDeviceState()
      channel.send(
          TypedBuffer(
              CompanionDeviceMessageTypeOuterClass.CompanionDeviceMessageType
                  .SEND_STATE_DEVICE_STATE_START
                  .number,
              *fakeState.toByteArray(),
          )
      )
      BLog.d(TAG, "Sent fake device state")
    }
  }

  private fun handleStartSnapp(channel: RemoteChannel, buffer: TypedBuffer) {
    val startAppRequest =
        CompanionDeviceAppLifecycle.CompanionDeviceStartApp.parseFrom(buffer.bytes)
    BLog.d(TAG, "Start SNAPP request for appID=${startAppRequest.appID}")
    // A rejected ID still gets a RESP_START_SNAPP reply carrying SNAPP_UNSUPPORTED_APP, so the
    // client gets an answer either way. The rejection is also logged with
    // APP_MANAGEMENT_UNSUPPORTED_APP_ID.
    if (isStreamingApp(startAppRequest.appID)) {
      val startAppResponse =
          CompanionDeviceAppLifecycle.CompanionDeviceStartAppResponse.newBuilder()
              .setErrorCode(
                  CompanionDeviceErrorCodeOuterClass.CompanionDeviceErrorCode.SNAPP_SUCCESS
              )
              .build()
      channel.send(
          TypedBuffer(
              CompanionDeviceMessageTypeOuterClass.CompanionDeviceMessageType
                  .RESP_START_SNAPP
                  .number,
              *startAppResponse.toByteArray(),
          )
      )
      BLog.d(TAG, "StreamingSDK started successfully")
    } else {
      val errorMessage = "Unsupported appID=${startAppRequest.appID}"
      BLog.d(TAG, errorMessage)
      val errorResponse =
          CompanionDeviceAppLifecycle.CompanionDeviceStartAppResponse.newBuilder()
              .setErrorCode(
                  CompanionDeviceErrorCodeOuterClass.CompanionDeviceErrorCode
                      .SNAPP_UNSUPPORTED_APP
              )
              .build()
      channel.send(
          TypedBuffer(
              CompanionDeviceMessageTypeOuterClass.CompanionDeviceMessageType
                  .RESP_START_SNAPP
                  .number,
              *errorResponse.toByteArray(),
          )
      )
      log(
          false,
          WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
          DatErrorAnalytics.fromDatError(MockDeviceError.APP_MANAGEMENT_UNSUPPORTED_APP_ID)
              .withInternalError(errorMessage),
          errorMessage,
      )
    }
  }

  /**
   * True for exactly STREAMING_SDK and WARP_STREAMING_SDK. Adding an ID here makes it succeed for
   * both start and stop, since both handlers call this check.
   */
  private fun isStreamingApp(appID: CompanionDeviceAppIDOuterClass.CompanionDeviceAppID): Boolean =
      appID == CompanionDeviceAppIDOuterClass.CompanionDeviceAppID.STREAMING_SDK ||
          appID == CompanionDeviceAppIDOuterClass.CompanionDeviceAppID.WARP_STREAMING_SDK

  private fun handleStopSnapp(channel: RemoteChannel, buffer: TypedBuffer) {
    // The stop request is decoded with the start-app message, and the reply is built as a
    // start-app response sent under RESP_STOP_SNAPP. Both directions of a stop therefore use the
    // start message layouts.
    val stopAppRequest =
        CompanionDeviceAppLifecycle.CompanionDeviceStartApp.parseFrom(buffer.bytes)
    BLog.d(TAG, "Stop SNAPP request for appID=${stopAppRequest.appID}")
    // Stop accepts the same apps as start. Any other appID gets SNAPP_UNSUPPORTED_APP.
    if (isStreamingApp(stopAppRequest.appID)) {
      val stopAppResponse =
          CompanionDeviceAppLifecycle.CompanionDeviceStartAppResponse.newBuilder()
              .setErrorCode(
                  CompanionDeviceErrorCodeOuterClass.CompanionDeviceErrorCode.SNAPP_SUCCESS
              )
              .build()
      // Nothing is torn down on stop, since the service keeps no app state. The reply is the same
      // success a start gets, only under the stop message type.
      channel.send(
          TypedBuffer(
              CompanionDeviceMessageTypeOuterClass.CompanionDeviceMessageType
                  .RESP_STOP_SNAPP
                  .number,
              *stopAppResponse.toByteArray(),
          )
      )
      BLog.d(TAG, "StreamingSDK started successfully")
    } else {
      val errorMessage = "Unsupported appID=${stopAppRequest.appID}"
      BLog.d(TAG, errorMessage)
      val errorResponse =
          CompanionDeviceAppLifecycle.CompanionDeviceStartAppResponse.newBuilder()
              .setErrorCode(
                  CompanionDeviceErrorCodeOuterClass.CompanionDeviceErrorCode
                      .SNAPP_UNSUPPORTED_APP
              )
              .build()
      channel.send(
          TypedBuffer(
              CompanionDeviceMessageTypeOuterClass.CompanionDeviceMessageType
                  .RESP_STOP_SNAPP
                  .number,
              *errorResponse.toByteArray(),
          )
      )
      // Rejected stops are logged with the same APP_MANAGEMENT_UNSUPPORTED_APP_ID error as
      // rejected starts, so the log alone does not show which request was refused.
      log(
          false,
          WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
          DatErrorAnalytics.fromDatError(MockDeviceError.APP_MANAGEMENT_UNSUPPORTED_APP_ID)
              .withInternalError(errorMessage),
          errorMessage,
      )
    }
  }

  private companion object {
    private const val TAG = "SGAppmanagerMockService"
  }
}
