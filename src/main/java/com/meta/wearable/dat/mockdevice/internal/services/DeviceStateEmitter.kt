package com.meta.wearable.dat.mockdevice.internal.services

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Emits fine grained mock device events.
 * Provides both async [SharedFlow] as well as direct synchronous listener callbacks.
 */
internal class DeviceStateEmitter : DeviceStateProvider {

  /**
   * replay = 0, so collectors that subscribe late miss earlier events. The unlimited buffer lets
   * tryEmit always succeed without suspending, so a slow collector still gets every event.
   */
  private val _events =
      MutableSharedFlow<DeviceStateEvent>(
          replay = 0,
          extraBufferCapacity = Channel.UNLIMITED,
      )
  override val events: SharedFlow<DeviceStateEvent> = _events.asSharedFlow()

  @Volatile
  override var isPoweredOn: Boolean = false
    private set

  @Volatile
  override var isDonned: Boolean = false
    private set

  @Volatile
  override var isUnfolded: Boolean = false
    private set

  private val synchronousListeners = mutableListOf<(DeviceStateEvent) -> Unit>()

  override fun addSynchronousListener(listener: (DeviceStateEvent) -> Unit) {
    synchronousListeners.add(listener)
  }

  fun emit(event: DeviceStateEvent) {
    // Flags are updated before any listener runs, so listeners and collectors read the new state.
    // Session events change no flag.
    when (event) {
      is DeviceStateEvent.PowerOn -> isPoweredOn = true
      is DeviceStateEvent.PowerOff -> isPoweredOn = false
      is DeviceStateEvent.Don -> isDonned = true
      is DeviceStateEvent.Doff -> isDonned = false
      is DeviceStateEvent.Fold -> isUnfolded = false
      is DeviceStateEvent.Unfold -> isUnfolded = true
      is DeviceStateEvent.SessionPaused,
      is DeviceStateEvent.SessionResumed -> {
        // Do nothing.
      }
    }
    // Listeners run on the caller's thread, in registration order, before the flow emission. This
    // order is what DeviceStateProvider promises.
    synchronousListeners.forEach { it(event) }
    _events.tryEmit(event)
  }
}
