/*
 * The current registration state is a StateFlow that always holds a value. Errors are separate
 * events on a SharedFlow, so an error can be reported along with a state change without being part
 * of the state.
 */
package com.meta.wearable.dat.core.internal.registration

import android.app.Activity
import com.meta.wearable.dat.core.types.RegistrationError
import com.meta.wearable.dat.core.types.RegistrationState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** Registration of this app with the companion app, as Wearables sees it. */
internal interface RegistrationManager {
  /**
   * A new collector receives the latest state at once.
   */
  val registrationState: StateFlow<RegistrationState>

  val registrationErrorStream: SharedFlow<RegistrationError>

  /** Starts registration when [register] is true, unregistration otherwise. */
  fun askRegistration(activity: Activity, register: Boolean)

  fun isDevMode(): Boolean

  /** Moves to [registrationState]; a non-null [error] is also sent to registrationErrorStream. */
  fun setRegistration(registrationState: RegistrationState, error: RegistrationError? = null)
}
