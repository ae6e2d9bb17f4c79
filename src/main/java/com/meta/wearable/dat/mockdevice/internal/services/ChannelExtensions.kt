package com.meta.wearable.dat.mockdevice.internal.services

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.TypedBuffer

private const val TAG = "MockDeviceChannel"

/**
 * Extension functions for RemoteChannel to handle sends safely.
 * Channels may be closed while sends are in-flight, which would throw exceptions.
 * These wrappers catch and log those errors instead of crashing.
 */
internal fun RemoteChannel.trySend(error: Error) {
  // Catches Exception, not Throwable, so JVM errors still propagate.
  try {
    send(error)
  } catch (e: Exception) {
    // The failure is only logged: the caller gets no signal and nothing is retried.
    BLog.e(TAG, "Failed to send error on channel $id (likely closed): ${e.message}")
  }
}

/**
 * Extension function for RemoteChannel to handle buffer sends safely.
 * Channels may be closed while sends are in-flight, which would throw exceptions.
 * These wrappers catch and log those errors instead of crashing.
 */
internal fun RemoteChannel.trySend(buffer: TypedBuffer) {
  // Same handling as the Error overload: logged, not rethrown, not retried.
  try {
    send(buffer)
  } catch (e: Exception) {
    BLog.e(TAG, "Failed to send on channel $id (likely closed): ${e.message}")
  }
}
