package com.meta.wearable.dat.mockdevice.api

import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.mockdevice.api.permissions.MockPermissions

/** Mock DeviceKit must be enabled before use. */
public interface MockDeviceKitInterface {
  /** Device kit core permissions controller. Use this for testing permission flows. */
  public val permissions: MockPermissions

  /**
   * Indicates whether MockDeviceKit is currently enabled.
   *
   * Returns true if MockDeviceKit has been successfully initialized and is available for use.
   */
  public val isEnabled: Boolean

  /** Returns all currently paired devices. */
  public val pairedDevices: Collection<MockDevice>

  /**
   * Pairs a new Meta glasses device with the specified model.
   *
   * Returns a [MockGlasses] instance on success or a [MockDeviceKitError] on failure. Use
   * [GlassesModel.RAYBAN_META] to simulate a Ray-Ban glasses device.
   */
  public fun pairGlasses(model: GlassesModel): DatResult<MockGlasses, MockDeviceKitError>

  /** Unpairs the specified device. */
  public fun unpairDevice(device: MockDevice)

  /**
   * Enables MockDeviceKit for testing with optional configuration overrides.
   *
   * Must be called before using any MockDeviceKit features. Use [MockDeviceKitConfig] to override
   * default behaviors.
   */
  public fun enable(config: MockDeviceKitConfig = MockDeviceKitConfig())

  /** Disables MockDeviceKit. */
  public fun disable()
}
