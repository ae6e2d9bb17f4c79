/*
 * Tracks device state and health for the devices DeviceManager publishes. A coroutine collecting
 * DeviceManager.devices diffs the identifiers against the tracked map. New devices get a
 * connection listener and, while connected, an app-manager channel whose state messages update
 * their state flow. Dropped devices lose the listener, the channel and the DWA registration, and
 * their state is reset. rebindChannel attaches to the session's DWA channel, whose events set the
 * thermal level and notify HealthListeners.
 */
package com.meta.wearable.dat.core.internal.health

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.ProtocolException
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.TypedBuffer
import com.lorletix.snappmanager.CompanionDeviceErrorCodeOuterClass.CompanionDeviceErrorCode
import com.lorletix.snappmanager.CompanionDeviceInitOuterClass.CompanionDeviceInit
import com.lorletix.snappmanager.CompanionDeviceInitOuterClass.CompanionDeviceInitResponse
import com.lorletix.snappmanager.CompanionDeviceInitOuterClass.CompanionDeviceSubscriptions
import com.lorletix.snappmanager.CompanionDeviceMessageTypeOuterClass.CompanionDeviceMessageType
import com.lorletix.snappmanager.DeviceStateOuterClass
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.internal.session.SessionManager
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DeviceState
import com.meta.wearable.dat.core.types.ThermalLevel
import com.meta.wearable.dat.dwa.protos.DeviceHealthEvent
import com.meta.wearable.dat.dwa.protos.DwaEvent
import com.meta.wearable.sdk.concurrency.coroutines.WearableCoroutineScopes
import com.meta.wearable.sdk.concurrency.coroutines.WearableDispatchers
import java.io.Closeable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Keeps each device's [DeviceState] and hands the glasses' health events to [HealthListener]s.
 *
 * The state comes from the device's app-manager service (id 28): while a device is connected, a
 * channel to it is initialized with the DEVICE_STATE subscription, and every device state it sends
 * replaces the device's entry. Health and forced-shutdown events come on the device's shared DWA
 * channel, which exists while a session runs; [rebindChannel] follows it as sessions come and go.
 */
class DeviceHealthManager(
    private val deviceManager: DeviceManager,
    private val sessionManager: SessionManager,
) {
  private companion object {
    private const val TAG = "DAT:CORE:DeviceHealthManager"
    private const val APP_MANAGER_SERVICE_ID = 28
  }

  private val lock = Any()
  /**
   * Collection runs on the IO dispatcher for as long as the application scope lives; nothing here
   * cancels it.
   */
  private val scope = WearableCoroutineScopes.applicationScope(dispatcher = WearableDispatchers.io())
  private var started = false
  private val listeners = CopyOnWriteArraySet<HealthListener>()
  /**
   * Entries are never removed, which keeps one flow per device across unlinks.
   */
  private val deviceStates = ConcurrentHashMap<DeviceIdentifier, MutableStateFlow<DeviceState>>()
  // Guarded by lock: the devices followed, each with its app-manager channel while connected.
  private val trackedDevices = mutableMapOf<DeviceIdentifier, TrackedDevice>()
  /**
   * Each value is the Closeable returned by registerCallbacks; closing it detaches from that DWA
   * channel.
   */
  private val dwaRegistrations = ConcurrentHashMap<DeviceIdentifier, Closeable>()

  private inner class TrackedDevice(
      val identifier: DeviceIdentifier,
      val device: LinkedDevice,
  ) : LinkedDevice.ConnectionListener {
    // Written only under lock. It is null until a channel opens and again after the device is
    // dropped.
    var channel: RemoteChannel? = null

    override fun onConnectionChanged(device: LinkedDevice, connected: Boolean) {
      // A disconnect does nothing here. The old channel stays recorded, and once it is no longer
      // open the next connect replaces it.
      if (connected) openStateChannel(this)
    }
  }

  /** Starts following the device manager's devices. Only the first call counts. */
  fun start() {
    synchronized(lock) {
      if (started) return
      started = true
    }
    // Collecting a StateFlow first delivers its current set, so devices linked before start are
    // picked up at once.
    scope.launch { deviceManager.devices.collect { identifiers -> syncDevices(identifiers) } }
  }

  /**
   * The last state [deviceIdentifier] reported; all defaults until it reports one. The same flow is
   * kept for a device across links and unlinks.
   */
  fun getDeviceState(deviceIdentifier: DeviceIdentifier): StateFlow<DeviceState> =
      stateOf(deviceIdentifier).asStateFlow()

  fun addListener(listener: HealthListener) {
    listeners.add(listener)
  }

  fun removeListener(listener: HealthListener) {
    listeners.remove(listener)
  }

  /**
   * Listens to the DWA channel the device's session has now, in place of the one it listened to
   * before; with no session channel for the device it just stops listening.
   */
  fun rebindChannel(device: DeviceIdentifier) {
    // Closing the old registration first stops events from the previous channel, even when no new
    // channel exists.
    dwaRegistrations.remove(device)?.close()
    val dwaChannel = sessionManager.getOrCreateDwaChannel(device) ?: return
    val registration =
        dwaChannel.registerCallbacks(onEvent = { event -> onDwaEvent(device, event) })
    // put returns any registration a concurrent rebind stored meanwhile. That one is closed so
    // only one registration stays attached.
    dwaRegistrations.put(device, registration)?.close()
    BLog.d(TAG, "Health events of $device now follow its session's DWA channel")
  }

  /**
   * Creates the default flow on first use. ConcurrentMap.getOrPut keeps a single flow even if two
   * threads ask at once.
   */
  private fun stateOf(identifier: DeviceIdentifier): MutableStateFlow<DeviceState> =
      deviceStates.getOrPut(identifier) { MutableStateFlow(DeviceState()) }

  private fun syncDevices(identifiers: Set<DeviceIdentifier>) {
    val added = mutableListOf<TrackedDevice>()
    val removed = mutableListOf<TrackedDevice>()
    // Only the diff is computed under the lock. Listener calls and channel closes and opens happen
    // afterwards, working from the collected lists.
    synchronized(lock) {
      trackedDevices.keys.filter { it !in identifiers }.forEach { identifier ->
        trackedDevices.remove(identifier)?.let { removed.add(it) }
      }
      identifiers.filter { it !in trackedDevices }.forEach { identifier ->
        val device = deviceManager.getLinkedDevice(identifier) ?: return@forEach
        TrackedDevice(identifier, device).also {
          trackedDevices[identifier] = it
          added.add(it)
        }
      }
    }
    removed.forEach { tracked ->
      tracked.device.removeConnectionListener(tracked)
      // The channel is swapped out under the lock and closed outside it, so it is closed once.
      // openStateChannel cannot attach a new channel to this removed entry, because its identity
      // check fails.
      val channel = synchronized(lock) { tracked.channel.also { tracked.channel = null } }
      channel?.close()
      dwaRegistrations.remove(tracked.identifier)?.close()
      // An unlinked device has nothing to report any more.
      stateOf(tracked.identifier).value = DeviceState()
      BLog.d(TAG, "Stopped following ${tracked.identifier}")
    }
    added.forEach { tracked ->
      tracked.device.addConnectionListener(tracked)
      if (tracked.device.isConnected) openStateChannel(tracked)
    }
  }

  /** Opens the app-manager channel and subscribes to the device state, unless one is open. */
  private fun openStateChannel(tracked: TrackedDevice) {
    val channel =
        synchronized(lock) {
          // A TrackedDevice that was dropped, or replaced by a newer one, opens nothing.
          if (trackedDevices[tracked.identifier] !== tracked) return
          // An open channel is kept, so repeated connect callbacks do not open a second one.
          if (tracked.channel?.isOpen == true) return
          try {
            tracked.device
                .openChannel(APP_MANAGER_SERVICE_ID, StateChannelListener(tracked.identifier))
                .also { tracked.channel = it }
          } catch (e: ProtocolException) {
            BLog.e(TAG, "Could not open app-manager channel to ${tracked.identifier}: ${e.error}")
            return
          }
        }
    val init =
        CompanionDeviceInit.newBuilder()
            .addSubscriptions(CompanionDeviceSubscriptions.DEVICE_STATE)
            .build()
    try {
      // The buffer type carries the message type and the bytes carry the encoded init message. A
      // RESP_INIT_CHANNEL reply is handled in StateChannelListener.
      channel.send(TypedBuffer(CompanionDeviceMessageType.RECV_INIT_CHANNEL.number, *init.toByteArray()))
    } catch (e: ProtocolException) {
      BLog.e(TAG, "Could not subscribe to the state of ${tracked.identifier}: ${e.error}")
    }
  }

  private fun onDeviceState(identifier: DeviceIdentifier, state: DeviceStateOuterClass.DeviceState) {
    // Each message replaces the stored state, with two exceptions. A message without battery keeps
    // the previous level, and the thermal level changes only when the message reports NORMAL,
    // otherwise keeping the last level. isFolded is true for every hinge state except OPEN.
    stateOf(identifier).update { previous ->
      DeviceState(
          batteryLevel = if (state.hasBattery()) state.battery.level else previous.batteryLevel,
          isCharging =
              state.battery.charge ==
                  DeviceStateOuterClass.DeviceState.BatteryState.ChargingState.CHARGING,
          thermalLevel =
              when (state.thermal.health) {
                DeviceStateOuterClass.DeviceState.ThermalState.ThermalHealthState.NORMAL ->
                    ThermalLevel.NORMAL
                else -> previous.thermalLevel
              },
          isDonned = state.mount == DeviceStateOuterClass.DeviceState.MountState.DON,
          isFolded = state.hinge != DeviceStateOuterClass.DeviceState.HingeState.OPEN,
      )
    }
    BLog.d(TAG, "Device state of $identifier: ${deviceStates[identifier]?.value}")
  }

  private fun onDwaEvent(identifier: DeviceIdentifier, event: DwaEvent) {
    when {
      // A forced shutdown is checked first, so an event carrying both kinds only notifies
      // onForcedShutdown.
      event.hasForcedShutdown() -> {
        val reason = event.forcedShutdown.reason
        BLog.w(TAG, "Forced shutdown of $identifier: $reason")
        listeners.forEach { it.onForcedShutdown(identifier, reason) }
      }
      event.hasDeviceHealthEvent() -> {
        val health = event.deviceHealthEvent
        val thermalLevel =
            when (health.thermalLevel) {
              DeviceHealthEvent.ThermalLevel.THERMAL_LEVEL_CRITICAL -> ThermalLevel.CRITICAL
              DeviceHealthEvent.ThermalLevel.THERMAL_LEVEL_EMERGENCY -> ThermalLevel.EMERGENCY
              else -> ThermalLevel.NORMAL
            }
        val peakPowerLevel =
            when (health.peakPowerLevel) {
              DeviceHealthEvent.PeakPowerLevel.PEAK_POWER_LEVEL_SHUTDOWN -> PeakPowerLevel.SHUTDOWN
              else -> PeakPowerLevel.NORMAL
            }
        // Every health event writes its thermal level, so a NORMAL event clears a critical one in
        // the state flow.
        stateOf(identifier).update { it.copy(thermalLevel = thermalLevel) }
        // Enum values compare in declaration order, so this fires for CRITICAL and any level
        // declared after it. A peak power shutdown alone also fires it.
        if (thermalLevel >= ThermalLevel.CRITICAL || peakPowerLevel == PeakPowerLevel.SHUTDOWN) {
          BLog.w(TAG, "Health critical on $identifier: thermal=$thermalLevel peak=$peakPowerLevel")
          // Listeners run on the thread that delivers the DWA event. CopyOnWriteArraySet lets them
          // be added or removed while this loop runs.
          listeners.forEach { it.onHealthCritical(identifier, thermalLevel, peakPowerLevel) }
        }
      }
    }
  }

  private inner class StateChannelListener(private val identifier: DeviceIdentifier) :
      RemoteChannel.Listener {
    override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
      // Any parse failure is caught and logged, so one bad message does not affect the channel or
      // later messages.
      try {
        when (buffer.type) {
          CompanionDeviceMessageType.RESP_INIT_CHANNEL.number -> {
            val response = CompanionDeviceInitResponse.parseFrom(buffer.bytes)
            // A refused subscription is only logged; the channel stays open and recorded.
            if (response.errorCode != CompanionDeviceErrorCode.SNAPP_SUCCESS) {
              BLog.e(TAG, "State subscription refused by $identifier: ${response.errorCode}")
            }
          }
          // Both the first state and each later update go through onDeviceState.
          CompanionDeviceMessageType.SEND_STATE_DEVICE_STATE_START.number,
          CompanionDeviceMessageType.SEND_STATE_DEVICE_STATE_UPDATE.number ->
              onDeviceState(identifier, DeviceStateOuterClass.DeviceState.parseFrom(buffer.bytes))
          else -> BLog.d(TAG, "Ignoring app-manager message type ${buffer.type} from $identifier")
        }
      } catch (e: Exception) {
        BLog.e(TAG, "Invalid app-manager message type ${buffer.type} from $identifier", e)
      }
    }

    override fun onError(channel: RemoteChannel, error: ProtocolException) {
      BLog.e(TAG, "App-manager channel error from $identifier: ${error.error}")
    }

    /**
     * Closing only logs. The entry still holds the closed channel, and openStateChannel's isOpen
     * check lets the next connect replace it.
     */
    override fun onClosed(channel: RemoteChannel) {
      BLog.d(TAG, "App-manager channel to $identifier closed")
    }
  }
}
