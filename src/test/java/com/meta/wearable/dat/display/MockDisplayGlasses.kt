/*
 * Builds a complete test rig. It initializes Wearables, enables the MockDeviceKit, pairs glasses
 * and puts them on, worn and unfolded, and optionally installs a DisplayGlassesService on the
 * device. It then waits until the device is connected and compatible, and starts a device session.
 * Set-up runs entirely in init, in the order shown, and close() undoes it: stop the session,
 * disable the kit, reset the SDK. A failure anywhere in init runs close() and rethrows. The
 * top-level await and awaitTrue block the calling thread for at most 5 s and are shared by the
 * display tests.
 */
package com.meta.wearable.dat.display

import android.app.Application
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.selectors.AutoDeviceSelector
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.display.testing.DisplayGlassesService
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.RuntimeEnvironment

/**
 * Mock glasses paired through the MockDeviceKit, powered on, worn and unfolded, with [standIn] (if
 * any) installed in place of the kit's DWA gateway, and a device session STARTED on them. [close]
 * stops the session, disables the kit and resets the SDK; a failed set-up does the same.
 */
internal class MockDisplayGlasses(standIn: DisplayGlassesService? = DisplayGlassesService()) {
  val app: Application = RuntimeEnvironment.getApplication()
  val glasses: MockGlasses
  val standIn: DisplayGlassesService?
  private var startedSession: DeviceSession? = null
  /**
   * The getter throws if it is read before init has set startedSession; close() uses the nullable
   * field, so it still works when set-up fails before a session exists.
   */
  val session: DeviceSession
    get() = startedSession!!

  init {
    try {
      Wearables.initialize(app)
      MockDeviceKit.enable()
      glasses = MockDeviceKit.pairGlasses(GlassesModel.RAYBAN_META).getOrNull()!!
      glasses.powerOn()
      glasses.don()
      glasses.unfold()
      // install returns the installed service, which is kept so tests can read its received
      // requests; with a null argument the kit's own gateway stays in place.
      this.standIn = standIn?.install(app, glasses.deviceIdentifier)
      // A session starts only once the glasses are connected and their firmware is known to fit.
      await(Wearables.devicesMetadata.getValue(glasses.deviceIdentifier)) {
        it?.linkState == LinkState.CONNECTED &&
            it.compatibility == DeviceCompatibility.COMPATIBLE
      }
      val created = Wearables.createSession(AutoDeviceSelector())
      // A failed createSession stops set-up with the error in the message.
      startedSession = checkNotNull(created.getOrNull()) { "No session: ${created.errorOrNull()}" }
      // start() returns before the session is running, so the next line waits for STARTED.
      session.start()
      await(session.state) { it == DeviceSessionState.STARTED }
    } catch (e: Throwable) {
      // Clean up whatever set-up managed to do, so the next test starts from a reset SDK and a
      // disabled kit.
      close()
      throw e
    }
  }

  fun close() {
    // The session is stopped before the kit is disabled, and the SDK is reset last.
    startedSession?.stop()
    MockDeviceKit.disable()
    Wearables.reset()
  }
}

/** Waits (up to 5 s) for the first value of [flow] matching [predicate]. */
internal fun <T> await(flow: Flow<T>, predicate: (T) -> Boolean): T = runBlocking {
  // withTimeout throws a TimeoutCancellationException after 5000 ms, which fails the test instead
  // of hanging it.
  withTimeout(5_000) { flow.first(predicate) }
}

/** Waits (up to 5 s) until [condition] holds. */
internal fun awaitTrue(condition: () -> Boolean) {
  // Polls every 10 ms against a wall-clock deadline and throws IllegalStateException once 5 s have
  // passed.
  val deadline = System.currentTimeMillis() + 5_000
  while (!condition()) {
    check(System.currentTimeMillis() < deadline) { "Condition not met within 5 s" }
    Thread.sleep(10)
  }
}
