/*
 * Keeps one DATSession per device and, for devices reported as compatible, one SessionChannel,
 * with every map guarded by a single lock. startSession gets or makes the session and wraps it in
 * a SessionHandle whose stop callback calls stopSession. Only when that handle is newly added does
 * it reset the session id and ask the channel to start. stopSession sends a stop request and drops
 * the channel only once the last handle is removed. Messages arriving on a channel are routed by
 * buffer type to the handlers registered for that device, while pause, resume, lease and DWA calls
 * are passed to the existing channel.
 */
package com.meta.wearable.dat.core.internal.session

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.dwa.protos.HeartbeatEvent
import java.util.UUID
import kotlinx.coroutines.flow.StateFlow

class SessionManager(
    private val deviceManager: DeviceManager,
    val appId: String,
    val idGenerator: (DeviceIdentifier) -> String = { UUID.randomUUID().toString().take(8) },
    // Whether sessions are started with DAM enabled, unless overridden per session.
    usesDam: Boolean = false,
    // Whether DEV MODE is requested for sessions started with DAM enabled.
    val isDevMode: () -> Boolean = { false },
) {
  // Default for starts that pass no usesDamOverride; changing it affects only later start
  // requests.
  var usesDam: Boolean = usesDam
    internal set

  // Sessions outlive their channels: stopSession removes the channel but leaves the DATSession in
  // this map.
  private val datSessions = mutableMapOf<DeviceIdentifier, DATSession>()
  private val sessionChannels = mutableMapOf<DeviceIdentifier, SessionChannel>()
  // Inner map is keyed by message type, so registering a second handler for the same type replaces
  // the first.
  private val messageHandlers =
      mutableMapOf<DeviceIdentifier, MutableMap<Int, (TypedBuffer) -> Unit>>()
  // Channel callbacks also take this lock, so message dispatch and channel removal are serialized
  // with start and stop.
  private val lock = Any()

  companion object {
    private const val TAG = "DAT:CORE:SessionManager"

    // Leaves usesDamOverride null, so the usesDam of the manager held by Wearables applies.
    fun startSession(
        device: DeviceIdentifier,
        onSessionStopped: () -> Unit = {},
        onHeartbeat: ((HeartbeatEvent) -> Unit)? = null,
    ): SessionHandle = Wearables.sessionManager.startSession(device, onSessionStopped, onHeartbeat = onHeartbeat)
  }

  private fun rebindHealthChannel(device: DeviceIdentifier) {
    // Failures are only logged at debug level, so a rebind error never escapes a channel callback.
    try {
      Wearables.healthManager.rebindChannel(device)
    } catch (t: Throwable) {
      BLog.d(TAG, "Skipping health channel rebind for $device: ${t.message}")
    }
  }

  fun startSession(
      device: DeviceIdentifier,
      onSessionStopped: () -> Unit = {},
      usesDamOverride: Boolean? = null,
      onHeartbeat: ((HeartbeatEvent) -> Unit)? = null,
  ): SessionHandle {
    synchronized(lock) {
      // Unknown devices yield null here, which fails the COMPATIBLE check below; a handle is still
      // returned.
      val deviceCompatibility =
          deviceManager.getDeviceMetadata(device)?.compatibility
      val session = getOrMakeSession(device)
      val handle =
          SessionHandle(
              state = session.state,
              errors = session.errors,
          ) {
            // it is this same handle, so removal matches what addCapabilitySession added.
            stopSession(device, it)
            onSessionStopped()
          }

      val added = session.addCapabilitySession(handle)
      // On rejection, neither the session id nor any start request is touched.
      if (!added) {
        // Handle was not added; nothing more to start
        return handle
      }

      // Each accepted handle gets a fresh id before the start request; with the default generator,
      // that is the first 8 characters of a random UUID.
      session.resetSessionId(idGenerator(device))
      val effectiveUsesDam = usesDamOverride ?: usesDam
      if (deviceCompatibility == DeviceCompatibility.COMPATIBLE) {
        // An existing channel is reused, so onHeartbeat from a later caller is not wired in.
        var channel = sessionChannels[device]
        if (channel == null) {
          channel =
              SessionChannel(
                  deviceManager = deviceManager,
                  identifier = device,
                  session = session,
                  onMessage = { buffer ->
                    synchronized(lock) {
                      // Types with no registered handler are dropped.
                      messageHandlers[device]?.get(buffer.type)?.invoke(buffer)
                    }
                  },
                  onRebindRequired = { rebindHealthChannel(device) },
                  onSessionChannelRemoved = {
                    synchronized(lock) { sessionChannels.remove(device) }
                    rebindHealthChannel(device)
                  },
                  onHeartbeat = onHeartbeat,
              )
          sessionChannels[device] = channel
        }

        channel.requestStartSession(
            sessionId = SessionId(session.id),
            deviceId = device.identifier,
            appId = appId,
            usesDam = effectiveUsesDam,
            isDevMode = effectiveUsesDam && isDevMode.invoke(),
        )
      } else {
        BLog.e(TAG, "DATSession: startSession: Device is incompatible. Could not start Session.")
      }
      return handle
    } // synchronized
  }

  private fun stopSession(deviceIdentifier: DeviceIdentifier, handle: SessionHandle) {
    synchronized(lock) {
      val session = datSessions[deviceIdentifier] ?: return
      val wasLast = session.removeCapabilitySession(handle)
      // Other handles still hold the session, so the channel stays up.
      if (!wasLast) {
        return
      }
      // The stop request goes out before the channel leaves the map, while it can still be
      // reached.
      sessionChannels[deviceIdentifier]?.requestStopSession(SessionId(session.id))
      // Tear down the channel immediately.
      sessionChannels.remove(deviceIdentifier)
    }
  }

  internal fun pauseSession(device: DeviceIdentifier) {
    synchronized(lock) {
      val session = datSessions[device] ?: return
      sessionChannels[device]?.requestPauseSession(SessionId(session.id))
    }
  }

  internal fun resumeSession(device: DeviceIdentifier) {
    synchronized(lock) {
      val session = datSessions[device] ?: return
      sessionChannels[device]?.requestResumeSession(SessionId(session.id))
    }
  }

  internal fun getOrMakeSession(device: DeviceIdentifier): DATSession =
      synchronized(lock) {
        // A new session gets an initial id here; startSession replaces it before starting.
        datSessions[device]
            ?: DATSession(
                deviceManager = deviceManager,
                initialId = idGenerator(device),
                device = device,
            )
                .also { datSessions[device] = it }
      }

  internal fun getDwaVersionCode(device: DeviceIdentifier): StateFlow<Long> =
      getOrMakeSession(device).dwaVersionCode

  internal fun getDwaVersionName(device: DeviceIdentifier): StateFlow<String?> =
      getOrMakeSession(device).dwaVersionName

  /**
   * Returns a shared DwaCapabilityChannel for the given device, creating and caching it if needed.
   *
   * Returns null if no SessionChannel exists yet for this device (i.e. no active session).
   */
  internal fun getOrCreateDwaChannel(device: DeviceIdentifier): DwaCapabilityChannel? =
      synchronized(lock) { sessionChannels[device]?.getOrCreateSharedDwaChannel() }

  internal fun registerMessageHandler(
      device: DeviceIdentifier,
      handler: (TypedBuffer) -> Unit,
      messageType: Int,
  ) {
    synchronized(lock) {
      messageHandlers.getOrPut(device) { mutableMapOf() }[messageType] = handler
    }
  }

  internal fun reacquireSessionLinkLease(device: DeviceIdentifier) {
    synchronized(lock) { sessionChannels[device]?.reacquireSessionLinkLease() }
  }

  internal fun releaseSessionLinkLease(device: DeviceIdentifier) {
    synchronized(lock) { sessionChannels[device]?.releaseSessionLinkLease() }
  }
}
