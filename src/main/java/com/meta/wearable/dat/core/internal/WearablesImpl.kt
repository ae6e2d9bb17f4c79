/*
 * Builds and holds the wearable-device runtime: the companion's create sets up native loading,
 * error context, configuration, analytics, optional crash reporting, registration, the linked-app
 * provider, device tracking, sessions and health monitoring, then returns one instance wired to
 * them. The instance passes device, metadata, registration and device-state streams straight
 * through from its managers. createSession keeps at most one non-stopped DeviceSession per device
 * identifier in a concurrent map, and each session receives unregisterSession so it can remove its
 * own entry. checkPermissionStatus tries each known device in turn, serializing checks per device
 * with a mutex. Registration and unregistration requests share one object lock.
 */
package com.meta.wearable.dat.core.internal

import android.app.Activity
import android.content.Context
import com.facebook.debug.log.BLog
import com.facebook.soloader.SoLoader
import com.meta.wearable.acdc.airbridge.AirBridgeACDCProvider
import com.meta.wearable.acdc.sdk.ACDC
import com.meta.wearable.acdc.sdk.analytics.noop.NoOpACDCEventLogger
import com.meta.wearable.acdc.sdk.api.LinkedAppManager
import com.meta.wearable.dat.core.StartupOptions
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import com.meta.wearable.dat.core.internal.crashreporting.CrashReporter
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.internal.health.DeviceHealthManager
import com.meta.wearable.dat.core.internal.permissions.PermissionRequestHandler
import com.meta.wearable.dat.core.internal.permissions.PermissionsSession
import com.meta.wearable.dat.core.internal.registration.RegistrationManager
import com.meta.wearable.dat.core.internal.registration.RegistrationManagerImpl
import com.meta.wearable.dat.core.internal.session.SessionManager
import com.meta.wearable.dat.core.selectors.DeviceSelector
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DatErrorImpl
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DeviceSessionError
import com.meta.wearable.dat.core.types.DeviceState
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.core.types.RegistrationError
import com.meta.wearable.dat.core.types.RegistrationState
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The constructor is private, so instances come only from create; the manager fields are var, so
 * they can be swapped after construction.
 */
public class WearablesImpl
private constructor(
    internal val context: Context,
    internal val configuration: DatConfiguration,
    internal var sessionManager: SessionManager,
    internal var registrationManager: RegistrationManager,
    internal var deviceManager: DeviceManager,
    internal var healthManager: DeviceHealthManager,
) {
    companion object {
        private const val TAG = "DAT:CORE:Wearables"

        /**
         * Uses the application context for every step except the ACDC lookup, which receives the
         * caller's context as given.
         */
        internal fun create(
            context: Context,
            registrationManager: RegistrationManager? = null,
            startupOptions: StartupOptions = StartupOptions(),
        ): WearablesImpl {
            val appContext = context.applicationContext
            // Runs before the steps that follow, so native libraries can be loaded by any later
            // component.
            SoLoader.init(appContext, 0)

            DatErrorImpl.setAppContext(appContext)

            val configuration = DatConfiguration.fromContext(appContext)
            Analytics.initialize(appContext, configuration)

            // The reporter is created and installed only when the startup option asks for it;
            // otherwise the field stays null.
            val crashReporter =
                if (startupOptions.enableCrashReporting) {
                    CrashReporter.create(appContext).also { it.install() }
                } else {
                    null
                }

            // With no manager passed in, a RegistrationManagerImpl is built and prepared with the
            // app context only if it reports itself as the default instance.
            val registrationManagerInstance =
                registrationManager
                    ?: RegistrationManagerImpl().also {
                        if (it.isDefaultInstance()) {
                            it.prepareWithContext(appContext)
                        }
                    }

            // Wire dev mode provider to RegistrationManager
            Analytics.setIsDevModeProvider { registrationManagerInstance.isDevMode() }

            // A caller-supplied RegistrationManagerImpl gets the same preparation, so both paths
            // leave a default instance prepared; any other RegistrationManager type is used as
            // given.
            if (registrationManager is RegistrationManagerImpl) {
                if (registrationManager.isDefaultInstance()) {
                    registrationManager.prepareWithContext(appContext)
                }
            }

            // This provider is shared: AirBridge attaches to it and DeviceManager starts from it.
            val linkedAppProvider: LinkedAppManager =
                ACDC.getInstance(context = context, logger = NoOpACDCEventLogger())
            // AirBridgeACDCProvider requires native library - only initialize if available
            try {
                AirBridgeACDCProvider.getInstance(provider = linkedAppProvider)
            } catch (e: UnsatisfiedLinkError) {
                BLog.w(TAG, "AirBridge native library not available, skipping provider init", e)
            }

            // The device manager is started before the session and health managers are built,
            // since both are constructed on top of it.
            val deviceManager = DeviceManager()
            deviceManager.start(linkedAppProvider)

            val sessionManagerInstance =
                SessionManager(
                    deviceManager = deviceManager,
                    appId = configuration.thirdPartyAppId,
                    usesDam = configuration.usesDam,
                    isDevMode = { registrationManagerInstance.isDevMode() },
                )
            // Depends on both the device manager and the session manager, so it must come after
            // them.
            val healthManager = DeviceHealthManager(deviceManager, sessionManagerInstance)
            healthManager.start()

            // Airship support is optional; its factory is loaded reflectively when this build has it.
            val airshipProvider =
                try {
                    // Any failure here yields a null provider: a missing class is logged at debug
                    // level, while other exceptions, such as a missing build method or a failing
                    // constructor, are logged as warnings.
                    val factoryClass = Class.forName("com.meta.wearable.dat.core.internal.airship.AirshipProviderFactory")
                    val factory = factoryClass.getDeclaredConstructor().newInstance()
                    val method = factoryClass.getMethod("build", Context::class.java)
                    method.invoke(factory, appContext)
                } catch (e: ClassNotFoundException) {
                    BLog.d(TAG, "Airship support not available in this build tier")
                    null
                } catch (e: Exception) {
                    BLog.w(TAG, "Failed to initialize AirshipProviderFactory", e)
                    null
                }

            // The crash reporter and Airship provider are not constructor parameters, so they are
            // assigned on the new instance before it is returned.
            return WearablesImpl(
                    appContext,
                    configuration,
                    sessionManagerInstance,
                    registrationManagerInstance,
                    deviceManager,
                    healthManager,
                )
                .apply {
                    this.airshipProvider = airshipProvider
                    this.crashReporter = crashReporter
                }
        }
    }

    // Used only by startRegistration and startUnregistration, so the two never run at the same
    // time on this instance.
    private val lock = Object()
    // Holds the most recent permission session per device; a new check stops the previous one
    // before replacing it.
    private val activePermissionsSessions = ConcurrentHashMap<DeviceIdentifier, PermissionsSession>()
    // One Mutex per device, created on first use and never removed, so checks on the same device
    // run one at a time while different devices don't block each other.
    private val permissionMutexes = ConcurrentHashMap<DeviceIdentifier, Mutex>()
    // Filled by createSession and emptied by each session through unregisterSession.
    internal val sessions = ConcurrentHashMap<DeviceIdentifier, DeviceSession>()
    internal var permissionRequestHandler: PermissionRequestHandler? = null
    internal var crashReporter: CrashReporter? = null
    internal var airshipProvider: Any? = null

    // Passed to each DeviceSession as a callback, so a session drops its own map entry.
    internal fun unregisterSession(device: DeviceIdentifier) {
        sessions.remove(device)
    }

    // Returns the first successful result from any linked device; otherwise the last failure seen.
    // Example: with devices A and B, if A fails with some error and B throws, the result is
    // INTERNAL_ERROR. Devices without a linked-device record are skipped, and if every device is
    // skipped the initial INTERNAL_ERROR is returned. An empty device set gives NO_DEVICE.
    suspend fun checkPermissionStatus(
        permission: Permission
    ): DatResult<PermissionStatus, PermissionError> {
        var lastError: PermissionError = PermissionError.INTERNAL_ERROR
        val deviceIds = deviceManager.devices.value
        if (deviceIds.isEmpty()) {
            return DatResult.failure(PermissionError.NO_DEVICE)
        }
        for (deviceId in deviceIds) {
            val device = deviceManager.getLinkedDevice(deviceId) ?: continue
            val mutex = permissionMutexes.computeIfAbsent(deviceId) { Mutex() }
            var result: DatResult<PermissionStatus, PermissionError>? = null
            mutex.withLock {
                activePermissionsSessions[deviceId]?.stop()
                val session = PermissionsSession(deviceManager, device)
                activePermissionsSessions[deviceId] = session
                result =
                    try {
                        session.checkPermission(permission)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        BLog.e(
                            TAG,
                            "Failed to check permission status for device $deviceId, error: ${e.message}",
                        )
                        null
                    }
            }
            // Copied into a val because result is a var assigned inside the lambda, which blocks
            // smart casts.
            val deviceResult = result
            if (deviceResult == null) {
                lastError = PermissionError.INTERNAL_ERROR
                continue
            }
            if (deviceResult.isSuccess) {
                BLog.d(
                    TAG,
                    "Found permission status ${deviceResult.getOrNull()} for device $deviceId and permission ${permission.androidPermissionName}",
                )
                return deviceResult
            } else if (deviceResult.isFailure) {
                // A failure without an error value is recorded as INTERNAL_ERROR.
                lastError = deviceResult.errorOrNull() ?: PermissionError.INTERNAL_ERROR
                continue
            }
        }
        return DatResult.failure(lastError)
    }

    internal fun createSession(
        deviceSelector: DeviceSelector
    ): DatResult<DeviceSession, DeviceSessionError> {
        BLog.d(TAG, "Creating session for device selector: ${deviceSelector.activeDevice()}")
        // Fails here only when both the device set and the metadata map are empty; either one
        // alone is enough to continue.
        if (
            deviceManager.devices.value.isEmpty() && deviceManager.devicesMetadataMap.isEmpty()
        ) {
            BLog.d(TAG, "No eligible devices found")
            return DatResult.failure(DeviceSessionError.NO_ELIGIBLE_DEVICE)
        }
        val deviceIdentifier =
            deviceSelector.activeDevice()
                ?: run {
                    BLog.d(TAG, "No resolved devices")
                    return DatResult.failure(DeviceSessionError.NO_ELIGIBLE_DEVICE)
                }
        // A device with no metadata entry passes this check; only a known state other than
        // CONNECTED is rejected.
        val deviceState = deviceManager.devicesMetadataMap[deviceIdentifier]?.value
        if (deviceState != null && deviceState.linkState != LinkState.CONNECTED) {
            BLog.d(
                TAG,
                "Resolved device $deviceIdentifier is not connected (${deviceState.linkState})",
            )
            return DatResult.failure(DeviceSessionError.NO_ELIGIBLE_DEVICE)
        }

        val existingSession = sessions[deviceIdentifier]
        // A STOPPED session counts as free and is replaced by a new one; any other state yields
        // SESSION_ALREADY_EXISTS.
        if (existingSession == null || existingSession.state.value == DeviceSessionState.STOPPED) {
            val newSession =
                DeviceSession(
                    deviceIdentifier,
                    sessionManager,
                    ::unregisterSession,
                    healthManager,
                )
            sessions[deviceIdentifier] = newSession
            BLog.d(TAG, "Created session for device $deviceIdentifier")
            return DatResult.success(newSession)
        } else {
            BLog.d(TAG, "Found existing session for device $deviceIdentifier")
            return DatResult.failure(DeviceSessionError.SESSION_ALREADY_EXISTS)
        }
    }

    // A live view of the device manager's flow, not a copy, so collectors see later changes.
    val devices: StateFlow<Set<DeviceIdentifier>>
        get() = deviceManager.devices

    val devicesMetadata: Map<DeviceIdentifier, StateFlow<Device>>
        get() = deviceManager.devicesMetadataMap

    val registrationErrorStream: Flow<RegistrationError>
        get() = registrationManager.registrationErrorStream

    val registrationState: StateFlow<RegistrationState>
        get() = registrationManager.registrationState

    // Delegates to the health manager, which tracks state per identifier.
    fun getDeviceState(deviceIdentifier: DeviceIdentifier): StateFlow<DeviceState> =
        healthManager.getDeviceState(deviceIdentifier)

    // The register flag selects the direction; startUnregistration uses the same call with false
    // under the same lock.
    fun startRegistration(activity: Activity) {
        synchronized(lock) {
            registrationManager.askRegistration(activity, register = true)
        }
    }

    fun startUnregistration(activity: Activity) {
        synchronized(lock) {
            registrationManager.askRegistration(activity, register = false)
        }
    }
}
