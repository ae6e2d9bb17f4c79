// Stands in for com.facebook.wearable.mediastream.sessionx.services.connection.context.ContextProvider
// (how the native media session library gets the app's Context).
package com.facebook.wearable.mediastream.sessionx.services.connection.context

import android.content.Context

interface ContextProvider {
  val context: Context
}
