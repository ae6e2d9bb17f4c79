/*
 * Ties a closeable capability to its session. Close runs the subclass cleanup under the object's
 * lock and then asks the session to drop the capability.
 */
package com.meta.wearable.dat.core.session

import java.io.Closeable
import kotlin.reflect.KClass

/**
 * Base of a capability added to a [DeviceSession]. Closing it runs [onClose] and takes it out of
 * its session; once that succeeded, further closes do nothing. If [onClose] throws, the
 * capability stays in its session, so stopping the session closes it again.
 */
public abstract class Capability(internal val parentSession: DeviceSession) : Closeable {

  /** The capability interface the session keeps this capability under. */
  public abstract val capabilityType: KClass<*>

  @Volatile private var closed = false

  /** Releases what the capability holds. Called by [close] until it succeeds. */
  protected abstract fun onClose()

  override fun close() {
    synchronized(this) {
      if (closed) return
      onClose()
      closed = true
    }
    // Only the call that set closed reaches this line, so the session is asked to remove the
    // capability once.
    parentSession.removeCapability(capabilityType)
  }
}
