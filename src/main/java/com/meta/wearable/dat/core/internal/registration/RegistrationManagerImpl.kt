/*
 * Tracks whether this app is registered with the wearable companion and drives the register and
 * unregister flows, publishing a state flow and a separate error stream. prepareWithContext wires
 * a Bluetooth detection provider, a registrar and an attestation manager, then subscribes to both.
 * Their callbacks, activity results and per-attempt timeouts all funnel into setRegistration,
 * which logs analytics, publishes the state and arms or cancels the timeout. askRegistration moves
 * the state to REGISTERING or UNREGISTERING before launching the registration intent. All mutable
 * fields are guarded by one lock, and attachFake and detachFake swap the registrar and intent
 * launcher at runtime.
 */
package com.meta.wearable.dat.core.internal.registration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.facebook.debug.log.BLog
import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.registrar.ACDCSecureRegistrarImpl
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKRegisterEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKRegisterEventType
import com.meta.wearable.dat.core.internal.attestation.AttestationManager
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.types.RegistrationError
import com.meta.wearable.dat.core.types.RegistrationState
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * When a context is given, construction prepares at once; otherwise prepareWithContext must be
 * called before device detection or registrar monitoring does anything. An injected registrar or
 * attestation manager is kept by that preparation.
 */
internal class RegistrationManagerImpl(
    context: Context? = null,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    private var registrar: ACDCSecureRegistrar? = null,
    private var attestationManager: AttestationManager? = null,
) : RegistrationManager {
  /**
   * Stays null until prepareWithContext runs, so it also marks whether the instance has been
   * prepared; isDefaultInstance reads it for that.
   */
  private var deviceDetectionProvider: DeviceDetectionProvider? = null
  private var intentLauncher: IntentLauncher = IntentLauncherImpl()
  /**
   * SupervisorJob keeps a failing child, such as an attestation or timeout coroutine, from
   * cancelling the availability collector or other children.
   */
  private val scope = CoroutineScope(SupervisorJob() + dispatcher)
  /**
   * Guards every mutable field below. JVM monitors are reentrant, so setRegistration can be called
   * from blocks that already hold it.
   */
  private val lock = Any()
  private val _registrationState = MutableStateFlow(RegistrationState.UNAVAILABLE)
  override val registrationState: StateFlow<RegistrationState> = _registrationState.asStateFlow()
  /**
   * With no replay, a collector only sees errors emitted after it subscribes. The buffer of 16
   * with DROP_OLDEST lets tryEmit never fail: a seventeenth unconsumed error pushes out the oldest
   * one.
   */
  private val _registrationErrors =
      MutableSharedFlow<RegistrationError>(
          replay = 0,
          extraBufferCapacity = 16,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )
  override val registrationErrorStream: SharedFlow<RegistrationError> =
      _registrationErrors.asSharedFlow()
  private var registrarMonitor: Subscription? = null
  private var registrationLauncher: ActivityResultLauncher<Intent>? = null
  /**
   * At most one timeout is pending; setRegistration cancels it before every accepted change.
   */
  private var stateTimeoutJob: Job? = null
  private var devMode: Boolean = false
  /**
   * A fresh UUID per askRegistration call, so the started event and the later completed or failed
   * event share one id.
   */
  private var linkingFlowId: String? = null

  // Dev mode preferences
  private var prefs: SharedPreferences? = null

  /**
   * Saved by attachFake and restored by detachFake; meaningful only while fakeAttached is true.
   */
  private var originalRegistrar: ACDCSecureRegistrar? = null
  private var originalIntentLauncher: IntentLauncher? = null
  private var originalAttestationManager: AttestationManager? = null
  private var originalDevMode: Boolean = false
  private var fakeAttached: Boolean = false

  init {
    if (context != null) {
      prepareWithContext(context)
    }
  }

  /**
   * AVAILABLE only when the provider exists, has started and currently finds a target device;
   * otherwise UNAVAILABLE. This decides where a failed registration lands.
   */
  private fun getAppropriateErrorState(error: RegistrationError): RegistrationState {
    val provider = deviceDetectionProvider
    return if (provider != null && provider.isStarted() && provider.checkForTargetDevices()) {
      RegistrationState.AVAILABLE
    } else {
      RegistrationState.UNAVAILABLE
    }
  }

  private fun launchIntent(
      activity: Activity,
      register: Boolean,
      applicationId: String,
      applicationName: String,
      thirdPartyWdcApplicationId: String?,
      publicKeySha: String?,
      attestationSessionId: String?,
      attestationCertChain: String?,
      linkingFlowId: String?,
  ) {
    // On LaunchIntent the activity is started for a result. On AlreadyHandled nothing changes
    // here, so the transient state stays until the registrar monitor or the timeout moves it.
    intentLauncher
        .buildRegistrationIntent(
            activity,
            register,
            applicationId,
            applicationName,
            thirdPartyWdcApplicationId,
            publicKeySha,
            attestationSessionId,
            attestationCertChain,
            linkingFlowId,
        )
        .onSuccess { result ->
          when (result) {
            is RegistrationData.LaunchIntent -> launchIntentForResult(activity, result.intent, register)
            is RegistrationData.AlreadyHandled -> {
              // No action needed - task was reordered to front
            }
          }
        }
        .onFailure { error, _ ->
          // A failed unregister leaves the app registered.
          val stateToUse =
              if (register) getAppropriateErrorState(error) else RegistrationState.REGISTERED
          // For example, a failed register while a started provider sees a device yields AVAILABLE
          // plus the error, and with no provider it yields UNAVAILABLE.
          setRegistration(stateToUse, error)
          BLog.e(TAG, "Failed to launch registration intent: $error")
        }
  }

  private fun launchIntentForResult(activity: Activity, intent: Intent, register: Boolean) {
    try {
      // The registry key is fixed, so only one launcher exists at a time. The previous one is
      // unregistered first so an older callback cannot fire for this launch.
      if (activity is ComponentActivity) {
        synchronized(lock) {
          // Unregister any previous launcher
          registrationLauncher?.unregister()
          registrationLauncher =
              activity.activityResultRegistry.register(
                  "dat_registration_result",
                  ActivityResultContracts.StartActivityForResult(),
              ) { result ->
                synchronized(lock) {
                  BLog.d(
                      TAG,
                      "Activity result: resultCode=${result.resultCode}, currentState=${_registrationState.value}",
                  )
                  // A completed result does not set REGISTERED itself; that comes from the
                  // registrar monitor or, failing that, the timeout. Here only the dev mode flag
                  // is captured.
                  if (result.resultCode != Activity.RESULT_CANCELED) {
                    // A missing extra or null result data counts as false.
                    devMode = result.data?.getBooleanExtra(PREF_IS_DEV_MODE, false) ?: false

                    // Persist the dev mode state
                    prefs?.edit()?.apply {
                      putBoolean(PREF_IS_DEV_MODE, devMode)
                      apply()
                    }
                    BLog.d(TAG, "Captured isDevMode=$devMode from registration result")

                    // Unregister the launcher after a non-cancelled result
                    registrationLauncher?.unregister()
                    registrationLauncher = null
                  } else {
                    BLog.d(TAG, "Registration activity was cancelled by user")
                    // Only a state still in transition is reverted. If the registrar monitor
                    // already moved it, the cancel changes nothing.
                    when (_registrationState.value) {
                      RegistrationState.REGISTERING -> {
                        val stateToUse =
                            getAppropriateErrorState(RegistrationError.FAILED_TO_REGISTER)
                        setRegistration(stateToUse, RegistrationError.FAILED_TO_REGISTER)
                      }

                      RegistrationState.UNREGISTERING -> {
                        setRegistration(
                            RegistrationState.REGISTERED,
                            RegistrationError.FAILED_TO_UNREGISTER,
                        )
                      }

                      else -> {
                        BLog.d(TAG, "State already transitioned, no revert needed")
                      }
                    }

                    // Clean up launcher on cancelled result
                    registrationLauncher?.unregister()
                    registrationLauncher = null
                  }
                }
              }
          registrationLauncher?.launch(intent)
        }
      } else {
        // The result of this fallback is never observed here, so state changes rely on the
        // registrar monitor or the timeout.
        @Suppress("DEPRECATION") activity.startActivityForResult(intent, 0)
      }

      // Disable transition animations
      @Suppress("DEPRECATION") activity.overridePendingTransition(0, 0)
    } catch (e: Exception) {
      BLog.e(TAG, "Failed to launch registration intent", e)
      // Any launch failure maps to the error for the requested direction and leaves the transient
      // state at once. A failed unregister goes back to REGISTERED.
      val error =
          if (register) RegistrationError.FAILED_TO_REGISTER
          else RegistrationError.FAILED_TO_UNREGISTER
      val stateToUse =
          if (register) getAppropriateErrorState(error) else RegistrationState.REGISTERED
      setRegistration(stateToUse, error)
    }
  }

  /**
   * Scanning runs while unregistered and stops once registered. A transient state leaves the
   * scanner as it was, so it resumes or stops when the flow settles.
   */
  private fun manageDeviceDetection(registrationState: RegistrationState) {
    deviceDetectionProvider?.run {
      when (registrationState) {
        RegistrationState.UNAVAILABLE,
        RegistrationState.AVAILABLE -> {
          BLog.d(TAG, "Starting device detection for state: $registrationState")
          this@run.start()
        }

        RegistrationState.REGISTERED -> {
          BLog.d(TAG, "Stopping device detection - device is registered")
          this@run.stop()
        }

        RegistrationState.REGISTERING,
        RegistrationState.UNREGISTERING -> {
          BLog.d(TAG, "Keeping device detection state during transition: $registrationState")
        }
      }
    }
  }

  /**
   * Availability changes only toggle between UNAVAILABLE and AVAILABLE. Changes arriving during a
   * flow or while registered are ignored, since the registrar monitor owns those states.
   */
  private fun setupAvailabilityMonitoring() {
    deviceDetectionProvider?.let { provider ->
      BLog.d(TAG, "Setting up device detection monitoring")
      provider.deviceAvailabilityStream
          .onEach { isAvailable ->
            synchronized(lock) {
              val currentState = _registrationState.value
              BLog.d(
                  TAG,
                  "Availability changed to: $isAvailable, current state: $currentState",
              )
              when (currentState) {
                RegistrationState.UNAVAILABLE ->
                    if (isAvailable) {
                      BLog.d(TAG, "Transitioning from Unavailable to Available")
                      setRegistration(RegistrationState.AVAILABLE)
                    }

                RegistrationState.AVAILABLE ->
                    if (!isAvailable) {
                      BLog.d(TAG, "Transitioning from Available to Unavailable")
                      setRegistration(RegistrationState.UNAVAILABLE)
                    }
                RegistrationState.REGISTERING,
                RegistrationState.REGISTERED,
                RegistrationState.UNREGISTERING ->
                    BLog.d(
                        TAG,
                        "Ignoring availability change while in $currentState state",
                    )
              }
            }
          }
          .launchIn(scope)

      // At preparation the state is usually still UNAVAILABLE, so scanning starts here. Later
      // starts come from manageDeviceDetection.
      if (_registrationState.value == RegistrationState.UNAVAILABLE) {
        provider.start()
      }
    }
  }

  /**
   * The subscription is kept so attachFake and detachFake can dispose it before subscribing to a
   * different registrar.
   */
  private fun setupRegistrarMonitoring() {
    registrar?.let { registrar ->
      BLog.d(TAG, "Setting up ACDC registrar monitoring")
      registrarMonitor = registrar.monitorState { registered ->
        synchronized(lock) {
          // An unregistered report uses the same device check as getAppropriateErrorState to
          // choose AVAILABLE or UNAVAILABLE.
          val newState =
              if (registered) {
                RegistrationState.REGISTERED
              } else {
                val provider = deviceDetectionProvider
                if (provider != null && provider.isStarted() && provider.checkForTargetDevices()) {
                  RegistrationState.AVAILABLE
                } else {
                  RegistrationState.UNAVAILABLE
                }
              }
          // No error is passed. For example, a false report while REGISTERING moves to UNAVAILABLE
          // and logs an unexpected transition with no analytics step; a repeat of the current
          // state is dropped by setRegistration.
          setRegistration(newState)
        }
      }
    }
  }

  /**
   * Both directions log a started event first, then either begin the transient state and launch,
   * or report that nothing needs doing.
   */
  override fun askRegistration(activity: Activity, register: Boolean) {
    synchronized(lock) {
      // Reset dev mode to false at the start of each new registration attempt
      // The real value will be captured if the user completes registration
      devMode = false

      val applicationId = activity.packageName
      val config = DatConfiguration.fromContext(activity)
      val thirdPartyWdcApplicationId = config.thirdPartyWdcApplicationId
      val applicationName = activity.applicationInfo.loadLabel(activity.packageManager).toString()

      // The unregister case compares against the current value only when it is AVAILABLE. For
      // example, unregistering while REGISTERING compares with UNAVAILABLE, differs, and so
      // proceeds to UNREGISTERING.
      val stateToCompare =
          if (register) RegistrationState.REGISTERED
          else if (_registrationState.value == RegistrationState.AVAILABLE)
              RegistrationState.AVAILABLE
          else RegistrationState.UNAVAILABLE
      val errorToSet =
          if (register) RegistrationError.ALREADY_REGISTERED
          else RegistrationError.ALREADY_UNREGISTERED
      val normalStateToSet =
          if (register) RegistrationState.REGISTERING else RegistrationState.UNREGISTERING

      // Assigned before the started event so that event and the terminal event logged by
      // setRegistration carry the same id.
      linkingFlowId = UUID.randomUUID().toString()
      val registerStep =
          if (register) WearablesSDKRegisterEventType.STARTED_REGISTRATION
          else WearablesSDKRegisterEventType.STARTED_UNREGISTRATION

      WearablesSDKRegisterEvent(Analytics)
          .setAppLinkingFlowId(linkingFlowId)
          .setRegistrationStep(registerStep)
          .log()

      // Registering while already REGISTERED, or unregistering while UNAVAILABLE or AVAILABLE, sets
      // no transient state. It reports ALREADY_REGISTERED or ALREADY_UNREGISTERED instead and
      // re-emits the current state.
      if (_registrationState.value != stateToCompare) {
        setRegistration(normalStateToSet)

        // Computed for both directions and passed to the intent builder; a null registrar goes
        // straight into the utility.
        val publicKeySha = RegistrationUtil.computePublicKeySha(registrar)

        if (register) {
          // Attestation runs in a coroutine, so launchIntent for registration executes after this
          // synchronized block has returned and without the lock. With no attestation manager both
          // attestation values stay null.
          scope.launch {
            // Generate attestation data for registration
            val attestationResult = attestationManager?.createAttestationData()
            var attestationSessionId: String? = null
            var attestationCertChain: String? = null
            if (attestationResult != null) {
              attestationResult
                  .onSuccess {
                    attestationSessionId = it.attestationSessionId
                    attestationCertChain = it.certificateChain
                  }
                  .onFailure { error, _ ->
                    BLog.e(TAG, "Attestation failed: $error")
                    attestationSessionId = " "
                    attestationCertChain = " "
                  }
            }

            launchIntent(
                activity,
                register,
                applicationId,
                applicationName,
                thirdPartyWdcApplicationId,
                publicKeySha,
                attestationSessionId,
                attestationCertChain,
                linkingFlowId,
            )
          }
        } else {
          // Unregistering needs no attestation, so the intent is built synchronously while the
          // lock is still held.
          launchIntent(
              activity,
              register,
              applicationId,
              applicationName,
              thirdPartyWdcApplicationId,
              publicKeySha,
              null,
              null,
              linkingFlowId,
          )
        }
      } else {
        val action = if (register) ACTION_REGISTER else ACTION_UNREGISTER
        BLog.e(TAG, "Application is already ${action}ed with Meta Wearables")
        // The error makes setRegistration accept the call even though the state is unchanged, so
        // collectors get the error and a re-set of the same state.
        setRegistration(stateToCompare, errorToSet)
      }
    }
  }

  /**
   * Reflects the last completed registration result or the persisted value, and reads false from
   * the start of a new attempt until its result arrives.
   */
  override fun isDevMode(): Boolean = synchronized(lock) { devMode }

  /**
   * A second call returns early, so monitoring is never subscribed twice. A failing
   * AttestationManager constructor leaves it null, and registration then proceeds with null
   * attestation values.
   */
  internal fun prepareWithContext(context: Context) {
    synchronized(lock) {
      if (deviceDetectionProvider != null) {
        BLog.d(TAG, "Already prepared")
        return
      }

      deviceDetectionProvider = BluetoothDeviceDetectionProvider(context)
      // Create registrar lazily when needed, passing it the context
      if (registrar == null) {
        registrar = ACDCSecureRegistrarImpl(context)
      }
      if (attestationManager == null) {
        try {
          attestationManager = AttestationManager(context)
        } catch (e: Exception) {
          BLog.w(TAG, "Failed to initialize AttestationManager: ${e.message}")
        }
      }

      // Restore dev mode from preferences
      prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
      devMode = prefs?.getBoolean(PREF_IS_DEV_MODE, false) ?: false
      BLog.d(TAG, "Restored isDevMode=$devMode from preferences")

      // Compute the public key SHA
      RegistrationUtil.computePublicKeySha(registrar)

      // Setup monitoring now that ACDC SDK is initialized
      setupAvailabilityMonitoring()
      setupRegistrarMonitoring()
    }
  }

  /**
   * A call with the same state and no error is a no-op. Otherwise the order is: cancel the
   * timeout, log analytics from the previous state, publish the state, emit the error, arm a new
   * timeout, adjust detection.
   */
  override fun setRegistration(registrationState: RegistrationState, error: RegistrationError?) {
    BLog.d(TAG, "Setting registration state to $registrationState")
    synchronized(lock) {
      val currentState = _registrationState.value
      if (registrationState != currentState || error != null) {
        // Cancel any existing timeout first
        stateTimeoutJob?.cancel()
        stateTimeoutJob = null

        // The step depends on the previous state. For example, REGISTERING to REGISTERED without
        // error gives COMPLETED_REGISTRATION, and REGISTERING to AVAILABLE with FAILED_TO_REGISTER
        // gives FAILED_REGISTRATION; leaving a stable state logs nothing.
        val stepType =
            when (currentState) {
              RegistrationState.REGISTERING -> {
                when {
                  (registrationState == RegistrationState.REGISTERED && error == null) ->
                      WearablesSDKRegisterEventType.COMPLETED_REGISTRATION

                  (error != null) -> WearablesSDKRegisterEventType.FAILED_REGISTRATION
                  else -> {
                    BLog.e(
                        TAG,
                        "Unexpected state transition: Registering -> $registrationState without error",
                    )
                    null
                  }
                }
              }

              RegistrationState.UNREGISTERING -> {
                when {
                  (error != null) -> WearablesSDKRegisterEventType.FAILED_UNREGISTRATION
                  (registrationState == RegistrationState.UNAVAILABLE ||
                      registrationState == RegistrationState.AVAILABLE) ->
                      WearablesSDKRegisterEventType.COMPLETED_UNREGISTRATION

                  else -> {
                    BLog.e(
                        TAG,
                        "Unexpected state transition: Unregistering -> $registrationState without error",
                    )
                    null
                  }
                }
              }

              else -> null
            }

        if (stepType != null) {
          WearablesSDKRegisterEvent(Analytics)
              .setAppLinkingFlowId(linkingFlowId)
              .setRegistrationStep(stepType)
              .apply {
                if (error != null) {
                  setDatError(DatErrorAnalytics.fromDatError(error))
                }
              }
              .log()
        }

        // The state is published before the error, so an error collector that reads
        // registrationState already sees the outcome.
        _registrationState.value = registrationState
        if (error != null) {
          _registrationErrors.tryEmit(error)
        }

        // Set up timeout for transient states
        when (registrationState) {
          RegistrationState.REGISTERING -> {
            BLog.d(
                TAG,
                "Starting timeout for registering state - will revert to unavailable after 30 seconds",
            )
            // After TIMEOUT_MS a stuck registration becomes UNAVAILABLE with FAILED_TO_REGISTER;
            // an accepted call to setRegistration before then cancels it.
            stateTimeoutJob =
                scope.launch {
                  delay(TIMEOUT_MS)
                  synchronized(lock) {
                    BLog.d(
                        TAG,
                        "Timeout reached - reverting from registering to unavailable",
                    )
                    // Rechecked under the lock in case the state changed after the delay finished
                    // but before cancellation could reach this coroutine.
                    if (_registrationState.value == RegistrationState.REGISTERING) {
                      setRegistration(
                          RegistrationState.UNAVAILABLE,
                          RegistrationError.FAILED_TO_REGISTER,
                      )
                    }
                  }
                }
          }
          RegistrationState.UNREGISTERING -> {
            BLog.d(
                TAG,
                "Starting timeout for unregistering state - will revert to registered after 30 seconds",
            )
            // A stuck unregistration falls back to REGISTERED with FAILED_TO_UNREGISTER after
            // TIMEOUT_MS.
            stateTimeoutJob =
                scope.launch {
                  delay(TIMEOUT_MS)
                  synchronized(lock) {
                    BLog.d(
                        TAG,
                        "Timeout reached - reverting from unregistering to registered",
                    )
                    if (_registrationState.value == RegistrationState.UNREGISTERING) {
                      setRegistration(
                          RegistrationState.REGISTERED,
                          RegistrationError.FAILED_TO_UNREGISTER,
                      )
                    }
                  }
                }
          }
          else -> {
            // No timeout needed for other states
          }
        }

        // Runs after every accepted change, including the timeout's own transitions.
        manageDeviceDetection(registrationState)
      }
    }
  }

  /**
   * A second attach while already attached is ignored, so the saved originals are never
   * overwritten by fakes. Attestation is dropped, so fake registrations pass null attestation
   * values; state and device detection are left untouched.
   */
  internal fun attachFake(
      fakeRegistrar: ACDCSecureRegistrar,
      fakeIntentLauncher: IntentLauncher,
  ) {
    synchronized(lock) {
      if (!fakeAttached) {
        fakeAttached = true
        originalRegistrar = registrar
        originalIntentLauncher = intentLauncher
        originalAttestationManager = attestationManager
        originalDevMode = devMode

        registrarMonitor?.dispose()
        registrarMonitor = null
        registrar = fakeRegistrar
        intentLauncher = fakeIntentLauncher
        attestationManager = null
        setupRegistrarMonitoring()
      }
    }
  }

  /**
   * Restores exactly what attachFake saved, including the dev mode flag, then re-subscribes to the
   * original registrar; a call while nothing is attached does nothing.
   */
  internal fun detachFake() {
    synchronized(lock) {
      if (!fakeAttached) {
        return
      }
      fakeAttached = false

      registrarMonitor?.dispose()
      registrarMonitor = null
      registrar = originalRegistrar
      originalRegistrar = null
      originalIntentLauncher?.let { intentLauncher = it }
      originalIntentLauncher = null
      attestationManager = originalAttestationManager
      originalAttestationManager = null
      devMode = originalDevMode
      setupRegistrarMonitoring()
    }
  }

  /**
   * True until prepareWithContext has run; read without the lock.
   */
  internal fun isDefaultInstance(): Boolean = deviceDetectionProvider == null

  companion object {
    const val TAG = "DAT:CORE:RegistrationManager"
    /**
     * Shared by both transient states.
     */
    private const val TIMEOUT_MS = 30_000L // 30 seconds
    /**
     * Used only to build the log message, for example producing "registered".
     */
    const val ACTION_REGISTER = "register"
    const val ACTION_UNREGISTER = "unregister"
    private const val PREFS_NAME = "dat_registration"
    /**
     * Used both as the preferences key and as the boolean extra read from the registration result.
     */
    private const val PREF_IS_DEV_MODE = "is_dev_mode"
  }
}
