package com.meta.wearable.dat.core.internal.version

import com.meta.wearable.dat.core.types.DeviceType

/** Versions the SDK requires of the glasses. */
public object VersionData {
  /** The oldest DAT app (DWA) version on the glasses the SDK works with. */
  public const val MIN_DWA_VERSION: String = "1.0.0"

  /**
   * The oldest firmware each device type must run: the SoC build number the device reports, as
   * decimal text. A type missing here has no minimum.
   */
  public val FIRMWARE_VERSIONS: Map<DeviceType, String> =
      mapOf(
          DeviceType.RAYBAN_META to "1000",
          DeviceType.RAYBAN_META_OPTICS to "1000",
          DeviceType.OAKLEY_META_HSTN to "1000",
          DeviceType.OAKLEY_META_VANGUARD to "1000",
          DeviceType.META_RAYBAN_DISPLAY to "1000",
          DeviceType.META_GLASSES to "1000",
      )
}
