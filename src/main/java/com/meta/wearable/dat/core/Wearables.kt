package com.meta.wearable.dat.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.contract.ActivityResultContract

import com.facebook.debug.log.BLog
import com.meta.wearable.dat.core.internal.WearablesImpl
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import com.meta.wearable.dat.core.internal.crashreporting.CrashReporter
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.internal.health.DeviceHealthManager
import com.meta.wearable.dat.core.internal.registration.RegistrationManager
import com.meta.wearable.dat.core.internal.session.SessionManager
import com.meta.wearable.dat.core.selectors.DeviceSelector
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.types.DatErrorImpl
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DeviceSessionError
import com.meta.wearable.dat.core.types.DeviceState
import com.meta.wearable.dat.core.types.NavigationError
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.core.types.RegistrationError
import com.meta.wearable.dat.core.types.RegistrationState
import com.meta.wearable.dat.core.types.WearablesError
import com.meta.wearable.dat.core.types.WearablesException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Central coordinator for Meta Wearables Device Access Toolkit.
 *
 * The Wearables SDK provides the essential functionality to manage wearable device lifecycle & DAT
 * Session instances.
 */
public object Wearables {
  private const val TAG = "DAT:CORE:Wearables"

  /**
   * Written only under lock but read without it; volatile makes a completed initialize or reset
   * visible to those unlocked reads.
   */
  @Volatile private var instance: WearablesImpl? = null
  private val lock = Any()

  // Deep link parts for the companion app's DAT destinations
  private const val DAT_DEEP_LINK_SCHEME = "fb-viewapp"
  /**
   * The DAT update links use this authority, while RequestPermissionContract builds its links with
   * "device".
   */
  private const val DEVICE_AUTHORITY = "stella"
  private const val DAT_APP_PATH = "dat"
  private const val DAT_APP_ACTION_PARAM = "action"
  private const val DAT_API_VERSION_PARAM = "minAppVersion"
  private const val DAT_API_VERSION = "272"
  private const val DAT_SDK_VERSION_PARAM = "sdkVersion"
  private const val DAT_SDK_VERSION = "0.8.0.30.0"
  private const val DAT_APP_ID_PARAM = "appId"
  private const val DAT_IS_DEV_MODE_PARAM = "isDevMode"
  private const val DAT_GLASSES_APP_UPDATE_ACTION = "update_dat_app"
  private const val DAT_FIRMWARE_ACTION = "update_firmware"

  /**
   * Identifiers of the wearable devices known to the SDK.
   *
   * The flow is available for observation and represents the current set of devices that are
   * interacting with the SDK.
   */
  public val devices: StateFlow<Set<DeviceIdentifier>>
    get() = getInstance().devices

  /**
   * Get a StateFlow for observing information about a specific device.
   *
   * @param deviceIdentifier The unique identifier of the device.
   * @return A StateFlow that emits updates to the device's state.
   */
  public fun getDeviceState(deviceIdentifier: DeviceIdentifier): StateFlow<DeviceState?> =
      getInstance().getDeviceState(deviceIdentifier)

  /** Information about all available devices. */
  public val devicesMetadata: Map<DeviceIdentifier, StateFlow<Device?>>
    get() = getInstance().devicesMetadata

  /**
   * At the DAT level, you can create sessions and select devices to explicitly target. It requires
   * specifying a [DeviceSelector] to determine which device to connect to.
   *
   * @param deviceSelector the DeviceSelector to use for filtering devices.
   * @return Result containing the created DeviceSession or a DeviceSessionError.
   */
  public fun createSession(
      deviceSelector: DeviceSelector
  ): DatResult<DeviceSession, DeviceSessionError> {
    BLog.d(TAG, "Creating session with device selector: $deviceSelector")
    return getInstance().createSession(deviceSelector)
  }

  public val registrationState: StateFlow<RegistrationState>
    get() = getInstance().registrationState

  public suspend fun checkPermissionStatus(
      permission: Permission
  ): DatResult<PermissionStatus, PermissionError> = getInstance().checkPermissionStatus(permission)

  public val registrationErrorStream: Flow<RegistrationError?>
    get() = getInstance().registrationErrorStream

  /** Start registration flow to connect to the Meta AI app. */
  public fun startRegistration(activity: Activity) {
    getInstance().startRegistration(activity)
  }

  /** A simple ActivityResultContract that handles launching the permission request intent and the result */
  public class RequestPermissionContract :
      ActivityResultContract<Permission, DatResult<PermissionStatus, PermissionError>>() {

    override fun createIntent(context: Context, input: Permission): Intent {
      val datConfiguration = DatConfiguration.fromContext(context)
      val wearablesApplicationId = datConfiguration.thirdPartyWdcApplicationId
      val packageName = context.packageName
      val appName = datConfiguration.thirdPartyAppName
      val permission = input.name
      val uri =
          Uri.Builder()
              .scheme(SCHEME)
              .authority(AUTHORITY)
              .appendPath(PERMISSIONS_PATH)
              .appendPath(REQUEST_PATH)
              .appendQueryParameter(APP_PACKAGE_NAME, packageName)
              .appendQueryParameter(DEVICE_PERMISSION, permission)
              .appendQueryParameter(META_APP_ID, wearablesApplicationId)
              .appendQueryParameter(APP_NAME, appName)
              .build()
      return Intent(Intent.ACTION_VIEW, uri)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Permission,
    ): SynchronousResult<DatResult<PermissionStatus, PermissionError>>? {
      // A PermissionRequestHandler, when set, answers the request synchronously instead of
      // launching the Meta AI app.
      val handler = getInstance().permissionRequestHandler
      // A handler takes precedence and no installed-app check is made; its result is returned
      // without any activity launch.
      if (handler != null) {
        return SynchronousResult(handler.handlePermissionRequest(input))
      }

      // Return early if no app handles the fb-viewapp intent instead of waiting for an
      // activity result.
      val intent = createIntent(context, input)
      if (intent.resolveActivity(context.packageManager) == null) {
        BLog.e(TAG, "No companion app installed to handle permission request")
        return SynchronousResult(DatResult.failure(PermissionError.META_AI_NOT_INSTALLED))
      }

      // Null tells the ActivityResult machinery to launch createIntent and deliver the outcome
      // through parseResult.
      return null
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): DatResult<PermissionStatus, PermissionError> {
      // Only "ALLOW_ALWAYS" and "ALLOW_ONCE" count as granted. A missing intent, a missing extra,
      // a cancelled result or any other string all yield a successful Denied, not a failure. The
      // result code is only logged.
      val allowPermission = intent?.getStringExtra(PERMISSION_GRANTED_PARAM)
      return when (allowPermission) {
        in PERMISSION_GRANTED_RESULT -> DatResult.success(PermissionStatus.Granted)
        else -> {
          BLog.e(
              TAG,
              "Permission request failed with grant state: $allowPermission and result code: $resultCode",
          )
          DatResult.success(PermissionStatus.Denied)
        }
      }
    }

    private companion object {
      // Scheme and authority
      private const val SCHEME = "fb-viewapp"
      private const val AUTHORITY = "device"

      // Path names
      private const val PERMISSIONS_PATH = "permissions"
      private const val REQUEST_PATH = "request"

      // Query parameters
      private const val APP_PACKAGE_NAME = "appPackageName"
      private const val DEVICE_PERMISSION = "devicePermission"
      private const val META_APP_ID = "metaAppId"
      private const val APP_NAME = "appName"
      private const val PERMISSION_GRANTED_PARAM = "permission_granted"

      private val PERMISSION_GRANTED_RESULT = setOf("ALLOW_ALWAYS", "ALLOW_ONCE")
    }
  }

  /** Start unregistration flow to disconnect from the Meta AI app. */
  public fun startUnregistration(activity: Activity) {
    getInstance().startUnregistration(activity)
  }

  /** Returns whether dev mode is enabled in the registration manager. */
  public val isDevMode: Boolean
    get() = getInstance().registrationManager.isDevMode()

  /**
   * Opens the companion app's DAT app update destination. Fails with
   * [NavigationError.NOT_REGISTERED] when the app is not registered.
   */
  public fun openDATGlassesAppUpdate(activity: Activity): DatResult<Unit, NavigationError> {
    // Checked before any link is built, so an unregistered app never reaches the installed-app
    // check. Reading registrationState also throws if the SDK is not initialized.
    if (registrationState.value != RegistrationState.REGISTERED) {
      return DatResult.failure(NavigationError.NOT_REGISTERED)
    }
    val uri = buildDatAppUpdateDeepLink(getInstance().configuration.thirdPartyWdcApplicationId)
    return openCompanionDestination(activity, uri)
  }

  /**
   * Opens the companion app's firmware update destination. Fails with
   * [NavigationError.NOT_REGISTERED] when the app is not registered.
   */
  public fun openFirmwareUpdate(activity: Activity): DatResult<Unit, NavigationError> {
    if (registrationState.value != RegistrationState.REGISTERED) {
      return DatResult.failure(NavigationError.NOT_REGISTERED)
    }
    // Unlike the app update link, this one carries neither appId nor isDevMode.
    val uri = buildDatDeepLink(DAT_FIRMWARE_ACTION)
    return openCompanionDestination(activity, uri)
  }

  /** Deinitialize the SDK instance */
  public fun reset() {
    // Shut down analytics while the SDK instance is still set.
    if (instance != null) {
      Analytics.shutdown()
    }
    // Uninstall the crash reporter before clearing state.
    CrashReporter.shared?.uninstall()
    synchronized(lock) {
      // After this, initialize may be called again and builds a fresh WearablesImpl, so managers
      // set through the internal setters are dropped.
      instance = null
      // Clear the app Context held by DatErrorImpl.
      DatErrorImpl.setAppContext(null)
    }
  }

  private fun buildDatDeepLink(
      action: String,
      appIdValue: String? = null,
      isDevModeValue: Boolean? = null,
  ): Uri {
    val uriBuilder = Uri.Builder().scheme(DAT_DEEP_LINK_SCHEME).authority(DEVICE_AUTHORITY)
    uriBuilder
        .appendPath(DAT_APP_PATH)
        .appendQueryParameter(DAT_APP_ACTION_PARAM, action)
        .appendQueryParameter(DAT_API_VERSION_PARAM, DAT_API_VERSION)
        .appendQueryParameter(DAT_SDK_VERSION_PARAM, DAT_SDK_VERSION)
    appIdValue?.let { id -> uriBuilder.appendQueryParameter(DAT_APP_ID_PARAM, id) }
    isDevModeValue?.let { dev ->
      uriBuilder.appendQueryParameter(DAT_IS_DEV_MODE_PARAM, dev.toString())
    }
    return uriBuilder.build()
  }

  internal fun buildDatAppUpdateDeepLink(appId: String): Uri {
    // A blank or whitespace-only id drops the appId parameter entirely instead of sending an empty
    // value.
    val appIdValue = if (appId.isBlank()) null else appId
    return buildDatDeepLink(
        DAT_GLASSES_APP_UPDATE_ACTION,
        appIdValue = appIdValue,
        isDevModeValue = isDevMode,
    )
  }

  private fun openCompanionDestination(
      activity: Activity,
      uri: Uri,
  ): DatResult<Unit, NavigationError> {
    val intent =
        Intent(Intent.ACTION_VIEW, uri).apply {
          addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
    // Resolving first turns a missing companion app into META_AI_NOT_INSTALLED instead of letting
    // startActivity throw.
    if (intent.resolveActivity(activity.packageManager) == null) {
      return DatResult.failure(NavigationError.META_AI_NOT_INSTALLED)
    }

    activity.startActivity(intent)
    return DatResult.success(Unit)
  }

  internal val context: Context
    get() = getInstance().context

  internal val airshipProvider
    get() = getInstance().airshipProvider

  // for internal modules to call Wearables
  internal fun getInstance(): WearablesImpl {
    // Reads the volatile field once so the null check and the return see the same instance even if
    // reset runs concurrently. Every public member goes through here, so each one throws
    // WearablesException with NOT_INITIALIZED before initialize and after reset.
    val instanceResult = instance
    if (instanceResult != null) {
      return instanceResult
    }
    throw WearablesException(WearablesError.NOT_INITIALIZED)
  }

  internal fun setUsesDamOverride(value: Boolean) {
    getInstance().sessionManager.usesDam = value
  }

  /**
   * Initializes the Wearables SDK instance with default startup options.
   *
   * @param context The application context
   * @return DatResult indicating success or failure of initialization
   */
  public fun initialize(context: Context): DatResult<Unit, WearablesError> {
    return initializeWithOptions(context, StartupOptions())
  }

  internal fun initializeWithOptions(
      context: Context,
      startupOptions: StartupOptions,
  ): DatResult<Unit, WearablesError> =
      synchronized(lock) {
        // A second call keeps the existing instance and fails with ALREADY_INITIALIZED, so the new
        // startupOptions are ignored until reset is called.
        if (instance == null) {
          instance = WearablesImpl.create(context, startupOptions = startupOptions)
          DatResult.success(Unit)
        } else {
          BLog.e(TAG, "Wearables SDK already initialized")
          DatResult.failure(WearablesError.ALREADY_INITIALIZED)
        }
      }

  internal fun initialize(
      context: Context,
      registrationManager: RegistrationManager,
  ): DatResult<Unit, WearablesError> =
      synchronized(lock) {
        // This path always uses default StartupOptions; only the injected RegistrationManager
        // differs.
        if (instance == null) {
          instance =
              WearablesImpl.create(
                  context,
                  registrationManager = registrationManager,
                  startupOptions = StartupOptions(),
              )
          DatResult.success(Unit)
        } else {
          BLog.e(TAG, "Wearables SDK already initialized")
          DatResult.failure(WearablesError.ALREADY_INITIALIZED)
        }
      }

  /**
   * These setters replace the manager on the current instance only; they throw when the SDK is not
   * initialized.
   */
  internal var healthManager: DeviceHealthManager
    get() = getInstance().healthManager
    set(value) {
      getInstance().healthManager = value
    }

  internal var deviceManager: DeviceManager
    get() = getInstance().deviceManager
    set(value) {
      getInstance().deviceManager = value
    }

  internal var sessionManager: SessionManager
    get() = getInstance().sessionManager
    set(value) {
      getInstance().sessionManager = value
    }
}
