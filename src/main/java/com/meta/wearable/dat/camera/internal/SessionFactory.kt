/*
 * An abstraction for building an ISession from a context provider, a connection service and
 * session configs; each implementation chooses which of the three it uses, and each call yields a
 * session.
 */
package com.meta.wearable.dat.camera.internal

import com.facebook.wearable.mediastream.sessionx.data.models.SessionConfigs
import com.facebook.wearable.mediastream.sessionx.services.connection.context.ContextProvider
import com.facebook.wearable.mediastream.sessionx.services.connection.jni.ConnectionServiceHybrid
import com.facebook.wearable.mediastream.sessionx.session.intf.ISession

/** Makes the media session an XMS coordinator runs. */
interface SessionFactory {
  fun createSession(
      contextProvider: ContextProvider,
      connectionService: ConnectionServiceHybrid,
      sessionConfigs: SessionConfigs,
  ): ISession
}
