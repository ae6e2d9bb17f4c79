/*
 * Each createSession call builds a new Session from the context provider and connection service,
 * passing both through unchanged.
 */
package com.meta.wearable.dat.camera.internal

import com.facebook.wearable.mediastream.sessionx.data.models.SessionConfigs
import com.facebook.wearable.mediastream.sessionx.services.connection.context.ContextProvider
import com.facebook.wearable.mediastream.sessionx.services.connection.jni.ConnectionServiceHybrid
import com.facebook.wearable.mediastream.sessionx.session.Session
import com.facebook.wearable.mediastream.sessionx.session.intf.ISession

/**
 * Makes the media session library's session on the app's connection. That session (a stand-in in
 * this build) carries no media, so sessionConfigs' media settings are not passed on.
 */
class DefaultSessionFactory : SessionFactory {
  /**
   * The library Session is returned as ISession, so callers depend only on the interface.
   */
  override fun createSession(
      contextProvider: ContextProvider,
      connectionService: ConnectionServiceHybrid,
      sessionConfigs: SessionConfigs,
  ): ISession = Session(contextProvider, connectionService)
}
