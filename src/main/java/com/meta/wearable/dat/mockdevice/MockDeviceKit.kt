/*
 * Singleton that attaches mock glasses to an already initialized Wearables SDK and detaches them
 * again. enable saves the SDK's DAM flag and permission handler, attaches a fake registrar, forces
 * DAM on and sends permission requests to mockPermissions. disable unpairs every device and puts
 * the saved values back. pairGlasses builds a fake linked device whose services and glasses share
 * one state emitter, records it in devices and links it through ACDC. All mutable state is guarded
 * by one lock, and pairing fails until enable has run.
 */
package com.meta.wearable.dat.mockdevice

import com.facebook.debug.log.BLog
import com.meta.wearable.acdc.sdk.ACDC
import com.meta.wearable.acdc.sdk.analytics.noop.NoOpACDCEventLogger
import com.meta.wearable.acdc.sdk.api.LinkedAppManager
import com.meta.wearable.acdc.sdk.fake.FakeACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.fake.api.FakeLinkedDevice
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.internal.WearablesImpl
import com.meta.wearable.dat.core.internal.permissions.PermissionRequestHandler
import com.meta.wearable.dat.core.internal.registration.RegistrationManagerImpl
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDevice
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitConfig
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitError
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitInterface
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import com.meta.wearable.dat.mockdevice.api.permissions.MockPermissions
import com.meta.wearable.dat.mockdevice.internal.FakeIntentLauncher
import com.meta.wearable.dat.mockdevice.internal.MockGlassesImpl
import com.meta.wearable.dat.mockdevice.internal.MockGlassesServicesImpl
import com.meta.wearable.dat.mockdevice.internal.MockPermissionsImpl
import com.meta.wearable.dat.mockdevice.internal.services.DeviceStateEmitter
import java.util.UUID

/**
 * Entry point of the mock glasses kit. Enabling it on an initialized SDK registers through a fake
 * registrar, turns DAM on so streams take the path the mock glasses serve, and answers permission
 * requests from [permissions]. Paired glasses are linked to the SDK and serve its requests in
 * process; they connect once powered on.
 */
public object MockDeviceKit : MockDeviceKitInterface {
  private const val TAG = "MockDeviceKit"

  /** Build number the glasses report, above every firmware minimum the SDK has. */
  private const val FIRMWARE_VERSION = "999999"

  /**
   * Guards wearables, devices and the saved originals; every member that reads or changes them
   * takes it.
   */
  private val lock = Any()
  private val mockPermissions = MockPermissionsImpl()
  /**
   * Maps each paired device to the fake linked device the SDK sees, so unpairing can unlink the
   * same object that was linked. Insertion order is kept, so pairedDevices lists devices in
   * pairing order.
   */
  private val devices = LinkedHashMap<MockDevice, FakeLinkedDevice>()

  /** The SDK instance the kit is attached to; null while disabled. */
  private var wearables: WearablesImpl? = null
  /**
   * Saved by enable so that disable can restore the SDK's own setting.
   */
  private var originalUsesDam = false
  private var originalPermissionRequestHandler: PermissionRequestHandler? = null

  override val permissions: MockPermissions = mockPermissions

  override val isEnabled: Boolean
    get() = synchronized(lock) { wearables != null }

  override val pairedDevices: Collection<MockDevice>
    get() = synchronized(lock) { devices.keys.toList() }

  /** @throws com.meta.wearable.dat.core.types.WearablesException when the SDK is not initialized. */
  override fun enable(config: MockDeviceKitConfig) {
    synchronized(lock) {
      // A second enable while enabled does nothing, so the originals saved by the first call are
      // not overwritten with the kit's own values.
      if (wearables != null) return
      val instance = Wearables.getInstance()
      // If the registration manager is not a RegistrationManagerImpl, the as? cast gives null and
      // no fake registrar is attached, but the rest of enable still runs.
      val registrar = FakeACDCSecureRegistrar()
      (instance.registrationManager as? RegistrationManagerImpl)
          ?.attachFake(registrar, FakeIntentLauncher(registrar))
      // Read before the override is set, so the value saved is the SDK's own.
      originalUsesDam = instance.sessionManager.usesDam
      Wearables.setUsesDamOverride(true)
      originalPermissionRequestHandler = instance.permissionRequestHandler
      instance.permissionRequestHandler = mockPermissions
      wearables = instance
      BLog.d(TAG, "Enabled")
    }
  }

  override fun disable() {
    synchronized(lock) {
      // Disabling while disabled returns at once.
      val instance = wearables ?: return
      // Iterates a copy of the keys because unpairDevice removes entries from devices, and
      // removing while iterating the live key set would throw ConcurrentModificationException.
      // unpairDevice takes the lock again, which works because JVM monitors are reentrant.
      devices.keys.toList().forEach(::unpairDevice)
      (instance.registrationManager as? RegistrationManagerImpl)?.detachFake()
      instance.sessionManager.usesDam = originalUsesDam
      // Restores the handler saved by enable, then clears the saved reference so the kit no longer
      // holds it.
      instance.permissionRequestHandler = originalPermissionRequestHandler
      originalPermissionRequestHandler = null
      wearables = null
      BLog.d(TAG, "Disabled")
    }
  }

  override fun pairGlasses(model: GlassesModel): DatResult<MockGlasses, MockDeviceKitError> {
    synchronized(lock) {
      // Returns a NotEnabled failure instead of throwing when enable has not run.
      val instance = wearables ?: return DatResult.failure(MockDeviceKitError.NotEnabled)
      // Each pairing gets a fresh random UUID string, so pairing the same model twice gives two
      // distinct devices.
      val fakeLinkedDevice = FakeLinkedDevice(UUID.randomUUID().toString(), model.acdcDeviceType)
      // One emitter for the glasses and their services, so state changes reach every service.
      val deviceStateEmitter = DeviceStateEmitter()
      // Services receive a reference to mockPermissions.isGranted, not a snapshot of the current
      // grants.
      val services =
          MockGlassesServicesImpl(
              fakeLinkedDevice,
              instance.context,
              FIRMWARE_VERSION,
              mockPermissions::isGranted,
              deviceStateEmitter,
          )
      val glasses = MockGlassesImpl(fakeLinkedDevice, services, deviceStateEmitter)
      // Recorded so that unpairDevice can find the linked device it must unlink.
      devices[glasses] = fakeLinkedDevice
      linkedAppManager(instance).link(fakeLinkedDevice)
      BLog.d(TAG, "Paired $model as ${glasses.deviceIdentifier}")
      return DatResult.success(glasses)
    }
  }

  /** Powers the device off, which closes its channels, then unlinks it from the SDK. */
  override fun unpairDevice(device: MockDevice) {
    synchronized(lock) {
      // An unknown or already unpaired device returns at once, so a second call does nothing.
      val fakeLinkedDevice = devices.remove(device) ?: return
      device.powerOff()
      // With the kit disabled there is no SDK instance, so the device is powered off and removed
      // but not unlinked.
      wearables?.let { linkedAppManager(it).unlink(fakeLinkedDevice) }
      BLog.d(TAG, "Unpaired ${device.deviceIdentifier}")
    }
  }

  /**
   * Fetches the ACDC instance for the SDK's context on every call, with a logger that records
   * nothing.
   */
  private fun linkedAppManager(instance: WearablesImpl): LinkedAppManager =
      ACDC.getInstance(context = instance.context, logger = NoOpACDCEventLogger())
}
