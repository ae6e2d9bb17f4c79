package com.meta.wearable.dat.core.internal.registration

import android.content.Intent

/** What an [IntentLauncher] made of a registration request. */
internal sealed class RegistrationData {
  /** The intent to start for a result. */
  data class LaunchIntent(val intent: Intent) : RegistrationData()

  /** The request was carried out already; nothing is left to launch. */
  data object AlreadyHandled : RegistrationData()
}
