/*
 * Shares one device's DWA gateway connection among any number of callback registrations. Consumers
 * register, then open() gets a RemoteChannel through DeviceManager. sendCapabilityRequest wraps a
 * body in a DwaRequest whose header carries the message id and capability. TransportListener
 * parses incoming buffers and hands each one to every registration. transport is the shared state,
 * guarded by lock, while registrations is a copy-on-write list read without the lock.
 */
package com.meta.wearable.dat.core.internal.session

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.ProtocolException
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaEvent
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.DwaRequestBody
import com.meta.wearable.dat.dwa.protos.DwaRequestHeader
import java.io.Closeable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The channel to a device's DWA gateway (service 6500), one per device and shared by everything
 * that speaks to the gateway: requests go out as type 1, responses (type 2) and events (type 3) go
 * to every registration, which pick out their own.
 *
 * Nothing here throws: a failed open or send, and a protocol error from the device, reach the
 * registrations' onError. Callbacks run on the transport's delivery thread, except the error of a
 * failed open or send, which runs on the caller's.
 */
class DwaCapabilityChannel(
    private val deviceManager: DeviceManager,
    private val identifier: DeviceIdentifier,
) {
  companion object {
    private const val TAG = "DAT:CORE:DwaCapabilityChannel"
    private const val DWA_SERVICE_ID = 6500
    private const val MESSAGE_TYPE_DWA_REQUEST = 1
    private const val MESSAGE_TYPE_DWA_RESPONSE = 2
    private const val MESSAGE_TYPE_DWA_EVENT = 3
  }

  /**
   * One consumer's callbacks; the default no-op lambdas let a consumer supply only the ones it
   * needs.
   */
  private class Registration(
      val onResponse: (DwaApiResponse) -> Unit,
      val onEvent: (DwaEvent) -> Unit,
      val onError: (Exception) -> Unit,
      val onClosed: () -> Unit,
  )

  private val lock = Any()
  /**
   * Copy-on-write, so each fan-out iterates a snapshot. A callback may add or remove a
   * registration without breaking the loop, and one added during a dispatch misses the current
   * message.
   */
  private val registrations = CopyOnWriteArrayList<Registration>()
  /**
   * Null until open() succeeds, and null again after close() or after the device side closes.
   */
  private var transport: RemoteChannel? = null

  val isOpen: Boolean
    get() = synchronized(lock) { transport?.isOpen == true }

  /** Adds a consumer; closing the returned handle removes it. */
  fun registerCallbacks(
      onResponse: (DwaApiResponse) -> Unit = {},
      onEvent: (DwaEvent) -> Unit = {},
      onError: (Exception) -> Unit = {},
      onClosed: () -> Unit = {},
  ): Closeable {
    val registration = Registration(onResponse, onEvent, onError, onClosed)
    registrations.add(registration)
    // Removes by identity; closing the handle a second time finds nothing and has no further
    // effect.
    return Closeable { registrations.remove(registration) }
  }

  /** Opens the channel to the gateway unless it is open already. */
  fun open() {
    val failure =
        synchronized(lock) {
          // An open transport makes open() a no-op; a closed or null one is replaced, so reopening
          // after a drop works.
          if (transport?.isOpen == true) return
          try {
            val device =
                deviceManager.getLinkedDevice(identifier)
                    ?: throw ProtocolException(Error.ServiceNotFound, "Device $identifier not linked")
            // Any previous transport was already not open, and its late onClosed is filtered out
            // in TransportListener because it no longer matches transport.
            transport = device.openChannel(DWA_SERVICE_ID, TransportListener())
            null
          } catch (e: ProtocolException) {
            e
          }
        }
    // The error is delivered after the lock is released, so a callback may call back into this
    // channel.
    if (failure != null) {
      BLog.e(TAG, "Could not open DWA channel to $identifier: ${failure.message}")
      notifyError(failure)
    }
  }

  /** Sends one request to [capability] (or to the gateway itself, for add and remove). */
  fun sendCapabilityRequest(capability: Capability, body: DwaRequestBody, messageId: String) {
    val request =
        DwaRequest.newBuilder()
            .setHeader(
                DwaRequestHeader.newBuilder().setMessageId(messageId).setCapability(capability))
            .setBody(body)
            .build()
    // The send happens outside the lock; if a close() races it, any resulting ProtocolException
    // still reaches onError.
    val channel = synchronized(lock) { transport }
    try {
      // A missing transport is reported to every registration as ServiceLost, like any other send
      // failure.
      channel ?: throw ProtocolException(Error.ServiceLost, "DWA channel to $identifier not open")
      channel.send(TypedBuffer(type = MESSAGE_TYPE_DWA_REQUEST, bytes = request.toByteArray()))
    } catch (e: ProtocolException) {
      BLog.e(TAG, "Could not send DWA request $messageId to $identifier: ${e.message}")
      notifyError(e)
    }
  }

  /** Closes the channel; every registration hears onClosed. */
  fun close() {
    // transport is cleared before closing, so the listener's onClosed for this channel sees a
    // mismatch and returns. Each registration then hears exactly one onClosed, here on the
    // caller's thread. Closing a channel that was never opened does nothing.
    val channel =
        synchronized(lock) {
          val current = transport
          transport = null
          current
        } ?: return
    channel.close()
    registrations.forEach { it.onClosed() }
  }

  private fun notifyError(error: Exception) {
    registrations.forEach { it.onError(error) }
  }

  private inner class TransportListener : RemoteChannel.Listener {
    /**
     * Only types 2 and 3 are parsed; anything else is logged and dropped without notifying the
     * registrations.
     */
    override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
      val message =
          try {
            when (buffer.type) {
              MESSAGE_TYPE_DWA_RESPONSE -> DwaApiResponse.parseFrom(buffer.bytes)
              MESSAGE_TYPE_DWA_EVENT -> DwaEvent.parseFrom(buffer.bytes)
              else -> {
                BLog.w(TAG, "Unexpected DWA message type ${buffer.type} from $identifier")
                return
              }
            }
          } catch (e: Exception) {
            // A parse failure goes to onError as the parsing exception itself, not as a
            // ProtocolException.
            BLog.e(TAG, "Invalid DWA message from $identifier", e)
            notifyError(e)
            return
          }
      when (message) {
        is DwaApiResponse -> registrations.forEach { it.onResponse(message) }
        is DwaEvent -> registrations.forEach { it.onEvent(message) }
      }
    }

    override fun onError(channel: RemoteChannel, error: ProtocolException) {
      BLog.e(TAG, "DWA channel error from $identifier: ${error.error}")
      notifyError(error)
    }

    override fun onClosed(channel: RemoteChannel) {
      // Only the current transport's closing is reported; one replaced by a reopen is stale.
      synchronized(lock) {
        if (transport !== channel) return
        transport = null
      }
      BLog.d(TAG, "DWA channel to $identifier closed")
      registrations.forEach { it.onClosed() }
    }
  }
}
