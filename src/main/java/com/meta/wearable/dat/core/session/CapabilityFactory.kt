/*
 * Lets a session build each kind of capability from its own config type.
 */
package com.meta.wearable.dat.core.session

import java.io.Closeable

/** Builds a capability of type [C] for a session from its configuration. */
public interface CapabilityFactory<in Config, out C : Closeable> {
  public fun create(session: DeviceSession, config: Config): C
}
