/*
 * Reads one linked device's permission grants, over a new channel for each check. checkPermission
 * first asks DeviceManager whether the device is connected. It then records a deferred answer and
 * opens the channel under the lock, with a listener bound to that deferred, and sends and waits
 * outside the lock. The listener, stop() and a closing channel all complete the same deferred, so
 * whichever comes first decides the result, and a null answer becomes INTERNAL_ERROR. Once stop()
 * has run, every later check that passes the connection test fails at once.
 */
package com.meta.wearable.dat.core.internal.permissions

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.ProtocolException
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.remotepermissions.MessageType
import com.meta.wearable.remotepermissions.PermissionsList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Asks one device's permissions service (id 2552) which permissions the user granted to this app.
 * Each [checkPermission] opens a channel, sends GET_PERMISSIONS and waits for the PERMISSIONS_LIST
 * answer; [stop] closes the channel and ends a check still waiting.
 */
class PermissionsSession(
    private val deviceManager: DeviceManager,
    private val device: LinkedDevice,
) {
  private companion object {
    private const val TAG = "DAT:CORE:PermissionsSession"
    private const val PERMISSIONS_SERVICE_ID = 2552
    private const val RESPONSE_TIMEOUT_MS = 5_000L
  }

  /**
   * Guards channel and pending, which stop() and a finishing check both read and clear.
   */
  private val lock = Any()
  private var channel: RemoteChannel? = null
  private var pending: CompletableDeferred<PermissionsList?>? = null
  /**
   * Set by stop() and never cleared, so a stopped session can't be reused.
   */
  @Volatile private var stopped = false

  /**
   * Granted when the device lists [permission] as granted by the user, Denied when it lists it as
   * not granted or does not list it. Fails with NO_DEVICE when the device manager doesn't see the
   * device connected or its service can't be reached, and INTERNAL_ERROR when it doesn't answer
   * with a list in time.
   */
  suspend fun checkPermission(permission: Permission): DatResult<PermissionStatus, PermissionError> {
    val identifier = DeviceIdentifier(device.metadata.deviceStableId)
    // A null metadata lookup also counts as not connected, since null never equals CONNECTED.
    if (deviceManager.getDeviceMetadata(identifier)?.linkState != LinkState.CONNECTED) {
      BLog.e(TAG, "Device $identifier is not connected")
      return DatResult.failure(PermissionError.NO_DEVICE)
    }
    val answer = CompletableDeferred<PermissionsList?>()
    val opened =
        synchronized(lock) {
          if (stopped) {
            return DatResult.failure(PermissionError.INTERNAL_ERROR)
          }
          // Recorded together with channel inside the lock, so stop() sees both or neither.
          pending = answer
          try {
            device.openChannel(PERMISSIONS_SERVICE_ID, listenerFor(answer)).also { channel = it }
          } catch (e: ProtocolException) {
            BLog.e(TAG, "Could not open the permissions channel: ${e.message}")
            pending = null
            return DatResult.failure(PermissionError.NO_DEVICE, e)
          }
        }

    try {
      opened.send(TypedBuffer(MessageType.GET_PERMISSIONS.value))
      // Null here covers three cases: the 5-second timeout, a malformed list from the listener,
      // and a stop() or channel close that completed the answer with null.
      val list =
          withTimeoutOrNull(RESPONSE_TIMEOUT_MS) { answer.await() }
              ?: run {
                BLog.e(TAG, "No permissions list from $identifier")
                return DatResult.failure(PermissionError.INTERNAL_ERROR)
              }
      // firstOrNull means that if the list names a permission twice, only the first entry counts.
      val entry = list.permissionsList.firstOrNull {
        it.permissionName == permission.androidPermissionName
      }
      return if (entry?.userGranted == true) {
        DatResult.success(PermissionStatus.Granted)
      } else {
        DatResult.success(PermissionStatus.Denied)
      }
    } catch (e: ProtocolException) {
      BLog.e(TAG, "Permissions request failed: ${e.message}")
      return DatResult.failure(PermissionError.INTERNAL_ERROR, e)
    } finally {
      // Runs on every exit, the timeout and early returns included, so the channel opened above is
      // always closed.
      closeChannel(opened, answer)
    }
  }

  /** Closes the channel; a check still waiting ends with INTERNAL_ERROR. */
  fun stop() {
    val toClose =
        synchronized(lock) {
          stopped = true
          pending?.complete(null)
          pending = null
          channel.also { channel = null }
        }
    toClose?.close()
  }

  /**
   * The identity checks leave the fields alone when a later check or stop() has already replaced
   * or cleared them, so one check's cleanup never drops another check's answer or channel.
   */
  private fun closeChannel(opened: RemoteChannel, answer: CompletableDeferred<PermissionsList?>) {
    synchronized(lock) {
      if (pending === answer) pending = null
      if (channel === opened) channel = null
    }
    opened.close()
  }

  /**
   * Each listener completes only its own deferred. CompletableDeferred.complete ignores every call
   * after the first, so a late list or close after the answer changes nothing.
   */
  private fun listenerFor(answer: CompletableDeferred<PermissionsList?>) =
      object : RemoteChannel.Listener {
        override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
          // Other message types leave the check waiting rather than failing it.
          if (buffer.type != MessageType.PERMISSIONS_LIST.value) {
            BLog.d(TAG, "Ignoring message type ${buffer.type}")
            return
          }
          val list =
              try {
                PermissionsList.parseFrom(buffer.bytes)
              } catch (e: Exception) {
                BLog.e(TAG, "Malformed permissions list: ${e.message}")
                null
              }
          // A parse failure completes with null, which ends the check at once with INTERNAL_ERROR
          // instead of waiting for the timeout.
          answer.complete(list)
        }

        override fun onError(channel: RemoteChannel, error: ProtocolException) {
          BLog.e(TAG, "Permissions service answered with ${error.error}")
          answer.complete(null)
        }

        override fun onClosed(channel: RemoteChannel) {
          answer.complete(null)
        }
      }
}
