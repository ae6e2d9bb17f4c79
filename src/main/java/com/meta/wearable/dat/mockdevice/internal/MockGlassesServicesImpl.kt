/*
 * Wires the mock glasses' services around one shared DeviceStateEmitter and one
 * RemoteSessionService, then registers them on the fake linked device's simulated connection. The
 * DWA and media streaming services both get that session service, the emitter and the permission
 * check. The camera kit wraps the media streaming service, and the captouch kit wraps the session
 * service, so state changes made through either kit reach the registered services. Registration
 * runs in init, after every property initializer, so each service already exists when it is
 * registered.
 */
package com.meta.wearable.dat.mockdevice.internal

import android.content.Context
import com.meta.wearable.acdc.sdk.fake.api.FakeLinkedDevice
import com.meta.wearable.dat.mockdevice.api.MockGlassesServices
import com.meta.wearable.dat.mockdevice.api.camera.MockCameraKit
import com.meta.wearable.dat.mockdevice.api.captouch.MockCaptouchKit
import com.meta.wearable.dat.mockdevice.internal.services.DeviceStateEmitter
import com.meta.wearable.dat.mockdevice.internal.services.DwaService
import com.meta.wearable.dat.mockdevice.internal.services.PeerBuildInfoService
import com.meta.wearable.dat.mockdevice.internal.services.PermissionsService
import com.meta.wearable.dat.mockdevice.internal.services.RemoteSessionService
import com.meta.wearable.dat.mockdevice.internal.services.SmartglassesAppmanagerService
import com.meta.wearable.dat.mockdevice.internal.services.captouch.MockCaptouchKitImpl
import com.meta.wearable.dat.mockdevice.internal.services.mediastream.MediaStreamingWarpService

internal class MockGlassesServicesImpl(
    fakeLinkedDevice: FakeLinkedDevice,
    appContext: Context,
    firmwareVersion: String,
    isPermissionGranted: (String) -> Boolean = { true },
    deviceStateEmitter: DeviceStateEmitter = DeviceStateEmitter(),
) : MockGlassesServices {

  // Must stay declared before the services and kits that take it as a constructor argument,
  // because Kotlin runs property initializers in declaration order.
  private val remoteSessionService =
      RemoteSessionService(
          deviceStateEmitter,
      )
  private val dwaService: DwaService =
      DwaService(
          remoteSessionService,
          deviceStateEmitter,
          isPermissionGranted,
      )
  private val mediaStreamingWarpService =
      MediaStreamingWarpService(
          appContext,
          remoteSessionService,
          deviceStateEmitter,
          isPermissionGranted,
      )

  override val camera: MockCameraKit =
      MockCameraKitImpl(
          mediaStreamingWarpService = mediaStreamingWarpService,
      )

  override val captouch: MockCaptouchKit = MockCaptouchKitImpl(remoteSessionService)

  // The init block is declared after the properties, so it runs once all of them are built.
  init {
    fakeLinkedDevice.simulatedWearableConnection.run {
      register(SmartglassesAppmanagerService())
      register(remoteSessionService)
      register(dwaService)
      register(mediaStreamingWarpService)
      // PermissionsService gets the same predicate as the DWA and media streaming services, so all
      // three agree on which permissions are granted.
      register(PermissionsService(isPermissionGranted))
      register(PeerBuildInfoService(firmwareVersion))
    }
  }
}
