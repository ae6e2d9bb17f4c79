package com.meta.wearable.dat.mockdevice.internal.services

import kotlinx.coroutines.flow.SharedFlow

/**
 * Implementation of this interface are responsible for providing access to device state and update
 * notifications of device state fluctuations eg. device powered on, donned, folded etc.
 */
interface DeviceStateProvider {

  /** true if the device is powered on */
  val isPoweredOn: Boolean

  /** true if the device is donned */
  val isDonned: Boolean

  /** true if the device is unfolded */
  val isUnfolded: Boolean

  /**
   * a flow that emits [DeviceStateEvent] updates
   *
   * If you're looking for simple events which may directly be responded to without spinning off
   * into your own coroutine eg. Donning, Doffing, Folding etc...
   *
   * Please use [addSynchronousListener] instead.
   */
  val events: SharedFlow<DeviceStateEvent>

  /**
   * Registers a synchronous listener that gets called on every [events].
   *
   * This listener is guaranteed to be called before [events] - allowing you to setup bidirectional
   * flows eg. My Service responds to Event X by setting Variable Y, and due to variable change, it
   * ends emitting new event Event Z. This will ensure everyone who receives events on [events] will
   * receive events AFTER ALL synchronous listeners have been called - this guarantees that using
   * this pattern, all EventXZ responses are guaranteed to be consistent.
   */
  fun addSynchronousListener(listener: (DeviceStateEvent) -> Unit)
}
