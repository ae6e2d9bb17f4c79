/*
 * Glasses models with display names. Every model except UNKNOWN has a minimum firmware entry in
 * VersionData.FIRMWARE_VERSIONS.
 */
package com.meta.wearable.dat.core.types

/** Models of glasses the SDK knows, each with a name fit for display. */
public enum class DeviceType(public val description: String) {
  RAYBAN_META("Ray-Ban Meta"),
  RAYBAN_META_OPTICS("Ray-Ban Meta Optics"),
  OAKLEY_META_HSTN("Oakley Meta HSTN"),
  OAKLEY_META_VANGUARD("Oakley Meta Vanguard"),
  META_RAYBAN_DISPLAY("Meta Ray-Ban Display"),
  META_GLASSES("Meta Glasses"),
  /** A linked device whose type the SDK does not recognize. */
  UNKNOWN("Unknown device"),
}
