// Stands in for the wearable transport library's connection to one device (what
// com.facebook.wearable.datax runs over a device link): device-side services registered by id, and
// the channels the phone opens to them. Everything sent is delivered in order on a delivery thread
// per direction, so neither end ever runs inside the other's call.
package com.facebook.wearable.datax

import android.util.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class Connection {
  private val lock = Any()
  private val services = HashMap<Int, Service>()
  private val channels = LinkedHashSet<ChannelPair>()
  private var nextChannelId = 1
  private var linkUp = false
  private val toDevice = SerialQueue()
  private val toPhone = SerialQueue()

  val isConnected: Boolean
    get() = synchronized(lock) { linkUp }

  /** Registers [service] under its id; a service already there is unregistered first. */
  fun register(service: Service) {
    synchronized(lock) {
      services[service.id]?.takeIf { it !== service }?.let { unregisterLocked(it) }
      services[service.id] = service
    }
  }

  /** Takes [service] off: its channels close on both ends, then it gets onUnregister. */
  fun unregister(service: Service) {
    synchronized(lock) { if (services[service.id] === service) unregisterLocked(service) }
  }

  /**
   * Opens a channel from the phone to the service registered under [serviceId]; the service gets
   * onConnected before anything sent on it.
   *
   * @throws ProtocolException with [Error.ServiceNotFound] when the link is down or no service is
   *   registered under that id.
   */
  fun openChannel(serviceId: Int, listener: RemoteChannel.Listener): RemoteChannel {
    synchronized(lock) {
      if (!linkUp) throw ProtocolException(Error.ServiceNotFound, "Device not connected")
      val service =
          services[serviceId]
              ?: throw ProtocolException(Error.ServiceNotFound, "No service with id $serviceId")
      val pair = ChannelPair(nextChannelId++, service, listener)
      channels.add(pair)
      toDevice.post { service.onConnected(pair.deviceEnd) }
      return pair.phoneEnd
    }
  }

  /** Brings the link up or down; taking it down closes every open channel on both ends. */
  fun setConnected(connected: Boolean) {
    synchronized(lock) {
      linkUp = connected
      if (!connected) {
        channels.toList().forEach { it.close(notifyPhone = true, notifyDevice = true) }
      }
    }
  }

  private fun unregisterLocked(service: Service) {
    services.remove(service.id)
    channels
        .filter { it.service === service }
        .forEach { it.close(notifyPhone = true, notifyDevice = true) }
    toDevice.post { service.onUnregister() }
  }

  internal inner class ChannelPair(
      val id: Int,
      val service: Service,
      private val listener: RemoteChannel.Listener,
  ) {
    val phoneEnd = RemoteChannel(id, this, isPhoneEnd = true)
    val deviceEnd = RemoteChannel(id, this, isPhoneEnd = false)
    private var open = true
    // Set when the phone closes its own end: what the device sent before is no longer handed over.
    @Volatile private var closedByPhone = false

    val isOpen: Boolean
      get() = synchronized(lock) { open }

    fun deliver(fromPhone: Boolean, buffer: TypedBuffer?, error: Error?) {
      // Queued under the lock, so a message sent before a close is delivered before the close.
      synchronized(lock) {
        if (!open) throw ProtocolException(Error.ServiceLost, "Channel $id is closed")
        if (fromPhone) {
          toDevice.post {
            if (buffer != null) {
              service.onReceived(deviceEnd, buffer)
            } else {
              Log.w(TAG, "Service ${service.id} got protocol error $error on channel $id")
            }
          }
        } else {
          toPhone.post {
            if (closedByPhone) return@post
            if (buffer != null) {
              listener.onReceived(phoneEnd, buffer)
            } else if (error != null) {
              listener.onError(phoneEnd, ProtocolException(error))
            }
          }
        }
      }
    }

    fun close(notifyPhone: Boolean, notifyDevice: Boolean) {
      synchronized(lock) {
        if (!open) return
        open = false
        channels.remove(this)
        if (!notifyPhone) closedByPhone = true
        if (notifyDevice) toDevice.post { service.onDisconnected(deviceEnd) }
        if (notifyPhone) toPhone.post { listener.onClosed(phoneEnd) }
      }
    }
  }

  /** Runs its tasks one at a time, in order, on the shared delivery threads. */
  private class SerialQueue {
    private val tasks = ArrayDeque<() -> Unit>()
    private var running = false

    fun post(task: () -> Unit) {
      synchronized(this) {
        tasks.addLast(task)
        if (running) return
        running = true
      }
      pool.execute(::drain)
    }

    private fun drain() {
      while (true) {
        val task =
            synchronized(this) {
              tasks.removeFirstOrNull() ?: run {
                running = false
                return
              }
            }
        // Anything a callback throws is logged, so one failure does not stall the channel.
        try {
          task()
        } catch (e: Throwable) {
          Log.e(TAG, "Channel callback failed", e)
        }
      }
    }
  }

  private companion object {
    const val TAG = "datax"
    val pool: ExecutorService =
        Executors.newCachedThreadPool { runnable ->
          Thread(runnable, "datax-delivery").apply { isDaemon = true }
        }
  }
}
