/*
 * Empty extension-registration hook for these display protos; registerAllExtensions adds nothing
 * to the registry.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;

public final class Display {
  private Display() {}

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {}
}
