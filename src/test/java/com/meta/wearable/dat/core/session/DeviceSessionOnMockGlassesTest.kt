/*
 * Runs DeviceSession behaviour end to end against glasses from the device kit. It covers start and
 * stop, refusals when the glasses are off or folded, captouch pauses, sessions ended by the
 * glasses, health events, the DWA version, and the rules for adding and removing capabilities.
 * setUp puts an app id in the manifest and a dev-mode flag in the registration preferences before
 * initialize, then enables the kit. readyGlasses pairs, powers on and dons the glasses, then waits
 * until their metadata reports connected and compatible. Some tests install their own glasses-side
 * Service to record start requests or to send events on the phone's channel. Every wait goes
 * through withTimeout, so a missing transition fails after TIMEOUT_MS instead of hanging.
 */
package com.meta.wearable.dat.core.session

import android.content.Context
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.TypedBuffer
import com.meta.coreux.session.proto.MessageType
import com.meta.coreux.session.proto.SessionStartRequest
import com.meta.wearable.acdc.sdk.fake.api.FakeLinkedDevice
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import com.meta.wearable.dat.core.internal.version.VersionData
import com.meta.wearable.dat.core.selectors.AutoDeviceSelector
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.types.DeviceSessionError
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.dwa.protos.DeviceHealthEvent
import com.meta.wearable.dat.dwa.protos.DwaEvent
import com.meta.wearable.dat.dwa.protos.ForcedShutdownEvent
import com.meta.wearable.dat.dwa.protos.SessionEndReason
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import com.meta.wearable.dat.mockdevice.internal.services.RemoteSessionService
import com.meta.wearable.dat.mockdevice.internal.services.SessionState
import java.io.Closeable
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Device sessions on the mock glasses: paired, powered on, worn and unfolded unless said. */
@RunWith(RobolectricTestRunner::class)
class DeviceSessionOnMockGlassesTest {
  private lateinit var context: Context
  /**
   * Set by readyGlasses or by a test. readyGlasses checks isInitialized so that glasses a test
   * already paired are not paired again.
   */
  private lateinit var glasses: MockGlasses

  @Before
  fun setUp() {
    context = RuntimeEnvironment.getApplication()
    // The app id the settings give, and dev mode as a past registration left it.
    shadowOf(context.packageManager)
        .getInternalMutablePackageInfo(context.packageName)
        .applicationInfo!!
        .metaData
        .putString(DatConfiguration.KEY_APP_ID, APP_ID)
    // commit writes synchronously, so the flag is stored before initialize runs. The start request
    // later carries isDevMode true because of it.
    context.getSharedPreferences("dat_registration", Context.MODE_PRIVATE)
        .edit()
        .putBoolean("is_dev_mode", true)
        .commit()
    assertTrue(Wearables.initialize(context).isSuccess)
    MockDeviceKit.enable()
  }

  @After
  fun tearDown() {
    MockDeviceKit.disable()
    Wearables.reset()
  }

  @Test
  fun startsAndStopsThenTheDeviceTakesANewSession(): Unit = runBlocking {
    readyGlasses()
    // Installed before createSession, so the session's start request reaches the recording
    // wrapper.
    val glassesSide = RecordingSessionService(remoteSessionService()).also { install(it) }
    val session = Wearables.createSession(AutoDeviceSelector()).getOrNull()!!
    // Unconfined, so each state is recorded as it is set, none conflated away.
    val states = async(Dispatchers.Unconfined) { session.state.take(3).toList() }

    session.start()

    // take(3) ends the collection after IDLE, STARTING and STARTED.
    assertEquals(
        listOf(DeviceSessionState.IDLE, DeviceSessionState.STARTING, DeviceSessionState.STARTED),
        withTimeout(TIMEOUT_MS) { states.await() },
    )
    // single fails unless exactly one start request was received.
    val request = glassesSide.startRequests.single()
    assertEquals(APP_ID, request.appId)
    assertTrue(request.usesDam)
    assertTrue(request.isDevMode)
    // The glasses-side state is awaited too, so the stop below acts on a session the glasses
    // consider running.
    glassesSide.inner.sessionState.awaitValue(SessionState.RUNNING)

    session.stop()

    // STOPPED is read immediately after stop returns, without waiting.
    assertEquals(DeviceSessionState.STOPPED, session.state.value)
    glassesSide.inner.sessionState.awaitValue(SessionState.STOPPED)
    // A new session is allowed once the old one has stopped. A startRequests count of 2 shows its
    // start reached the same wrapper.
    val next = Wearables.createSession(AutoDeviceSelector()).getOrNull()!!
    next.start()
    next.state.awaitValue(DeviceSessionState.STARTED)
    assertEquals(2, glassesSide.startRequests.size)
  }

  @Test
  fun createSessionNeedsAConnectedDeviceWithoutALiveSession(): Unit = runBlocking {
    // No glasses are paired at all.
    assertEquals(DeviceSessionError.NO_ELIGIBLE_DEVICE, createError())

    glasses = MockDeviceKit.pairGlasses(GlassesModel.RAYBAN_META).getOrNull()!!
    // The glasses are paired but readyGlasses has not brought them up, so there is still no
    // eligible device.
    assertEquals(DeviceSessionError.NO_ELIGIBLE_DEVICE, createError())

    startedSession()
    // A started session on the same glasses blocks a second session.
    assertEquals(DeviceSessionError.SESSION_ALREADY_EXISTS, createError())
  }

  @Test
  fun doffedOrFoldedGlassesRefuseTheStart(): Unit = runBlocking {
    readyGlasses()
    // doff and fold are tried in turn on the same glasses. The don at the end of each pass puts
    // them back on for the next pass.
    for (takeOff in listOf<() -> Unit>(glasses::doff, glasses::fold)) {
      takeOff()
      val session = Wearables.createSession(AutoDeviceSelector()).getOrNull()!!
      // The error collector starts before start is called, so the first error cannot be missed.
      val error = firstError(session)

      session.start()

      // The refusal's own error, or the session's end, whichever the session passes on first.
      assertTrue(
          withTimeout(TIMEOUT_MS) { error.await() } in
              setOf(DeviceSessionError.NO_ELIGIBLE_DEVICE, DeviceSessionError.SESSION_ENDED_BY_DEVICE))
      // Whichever error comes first, the session ends in STOPPED.
      session.state.awaitValue(DeviceSessionState.STOPPED)
      glasses.don()
    }
  }

  @Test
  fun captouchPausesAndResumes(): Unit = runBlocking {
    val session = startedSession()

    // States are awaited rather than read, because the captouch change reaches the session
    // asynchronously.
    glasses.services.captouch.pause()
    session.state.awaitValue(DeviceSessionState.PAUSED)
    glasses.services.captouch.resume()
    session.state.awaitValue(DeviceSessionState.STARTED)
  }

  @Test
  fun glassesEndingTheSessionStopIt(): Unit = runBlocking {
    readyGlasses()
    // Three ways for the glasses to end a session: captouch stop, taking them off, and powering
    // them off. Each pass starts a new session through startedSession, which also powers the
    // glasses on again.
    for (end in listOf(glasses.services.captouch::stop, glasses::doff, glasses::powerOff)) {
      val session = startedSession()
      val error = firstError(session)

      end()

      assertTrue(
          withTimeout(TIMEOUT_MS) { error.await() } in
              setOf(DeviceSessionError.SESSION_ENDED_BY_DEVICE, DeviceSessionError.DEVICE_DISCONNECTED))
      session.state.awaitValue(DeviceSessionState.STOPPED)
      // don puts the glasses back on after a doff so the next pass can start.
      glasses.don()
    }
  }

  @Test
  fun dwaVersionOfTheStartResponseReachesTheSessionManager(): Unit = runBlocking {
    startedSession()

    val manager = Wearables.sessionManager
    // The name is expected to equal VersionData.MIN_DWA_VERSION and the code to be 1, both taken
    // from the start response.
    assertEquals(VersionData.MIN_DWA_VERSION, manager.getDwaVersionName(glasses.deviceIdentifier).value)
    assertEquals(1L, manager.getDwaVersionCode(glasses.deviceIdentifier).value)
  }

  @Test
  fun healthEventsOfTheGlassesReachTheSession(): Unit = runBlocking {
    readyGlasses()
    // Installed before the session starts, so channel is set when the phone connects to this
    // service.
    val dwa = GlassesDwa().also { install(it) }
    val session = startedSession()
    // Waits for the phone to connect, because channel stays null until onConnected runs.
    val channel = withTimeout(TIMEOUT_MS) { dwa.channel.first { it != null } }!!

    // Declared with var because the second event needs a fresh first-error collector.
    var error = firstError(session)
    channel.sendEvent {
      setDeviceHealthEvent(
          DeviceHealthEvent.newBuilder()
              .setThermalLevel(DeviceHealthEvent.ThermalLevel.THERMAL_LEVEL_CRITICAL))
    }
    assertEquals(DeviceSessionError.THERMAL_CRITICAL, withTimeout(TIMEOUT_MS) { error.await() })
    // A critical thermal level is reported as THERMAL_CRITICAL, but the session stays STARTED.
    assertEquals(DeviceSessionState.STARTED, session.state.value)

    error = firstError(session)
    channel.sendEvent {
      setForcedShutdown(
          ForcedShutdownEvent.newBuilder().setReason(SessionEndReason.SESSION_END_REASON_BATTERY_LOW))
    }
    // A forced shutdown for low battery reports BATTERY_CRITICAL and ends the session.
    assertEquals(DeviceSessionError.BATTERY_CRITICAL, withTimeout(TIMEOUT_MS) { error.await() })
    session.state.awaitValue(DeviceSessionState.STOPPED)
  }

  @Test
  fun capabilitiesAreAddedAndRemovedOnlyWhileStarted(): Unit = runBlocking {
    readyGlasses()
    val session = Wearables.createSession(AutoDeviceSelector()).getOrNull()!!
    // addCapabilityByType uses this factory to build a Probe for Probe::class.
    session.registerCapabilityFactory(
        Probe::class,
        object : CapabilityFactory<Unit, Probe> {
          override fun create(session: DeviceSession, config: Unit) = Probe()
        },
    )
    // Before start the session is IDLE, and both add and remove are refused with SESSION_IDLE.
    assertEquals(DeviceSessionError.SESSION_IDLE, session.addCapabilityByType(Probe::class, Unit).errorOrNull())
    assertEquals(DeviceSessionError.SESSION_IDLE, session.removeCapabilityByType(Probe::class).errorOrNull())

    session.start()
    session.state.awaitValue(DeviceSessionState.STARTED)
    val probe = session.addCapabilityByType(Probe::class, Unit).getOrNull()!!
    // Only one capability per type is allowed, so a second add is refused.
    assertEquals(
        DeviceSessionError.CAPABILITY_ALREADY_ADDED,
        session.addCapabilityByType(Probe::class, Unit).errorOrNull(),
    )
    assertTrue(session.removeCapabilityByType(Probe::class).isSuccess)
    // Removing a capability closes it.
    assertTrue(probe.closed)
    assertEquals(
        DeviceSessionError.CAPABILITY_NOT_FOUND,
        session.removeCapabilityByType(Probe::class).errorOrNull(),
    )

    session.stop()
    // After stop, both calls are refused with SESSION_ALREADY_STOPPED instead.
    assertEquals(
        DeviceSessionError.SESSION_ALREADY_STOPPED,
        session.addCapabilityByType(Probe::class, Unit).errorOrNull(),
    )
    assertEquals(
        DeviceSessionError.SESSION_ALREADY_STOPPED,
        session.removeCapabilityByType(Probe::class).errorOrNull(),
    )
  }

  /** Pairs glasses (unless paired), powers them on and puts them on; waits until usable. */
  private suspend fun readyGlasses() {
    if (!::glasses.isInitialized) {
      glasses = MockDeviceKit.pairGlasses(GlassesModel.RAYBAN_META).getOrNull()!!
    }
    glasses.powerOn()
    glasses.don()
    // The firmware is read after the glasses connect; a session starts only on compatible ones.
    withTimeout(TIMEOUT_MS) {
      // getValue throws if the device has no entry in the map. The flow's value may be null, hence
      // the safe call.
      Wearables.devicesMetadata.getValue(glasses.deviceIdentifier).first {
        it?.compatibility == DeviceCompatibility.COMPATIBLE && it.linkState == LinkState.CONNECTED
      }
    }
  }

  private suspend fun startedSession(): DeviceSession {
    readyGlasses()
    val session = Wearables.createSession(AutoDeviceSelector()).getOrNull()!!
    session.start()
    session.state.awaitValue(DeviceSessionState.STARTED)
    return session
  }

  /**
   * Returns the creation error, or null when a session was created.
   */
  private fun createError() = Wearables.createSession(AutoDeviceSelector()).errorOrNull()

  /**
   * Undispatched, so the collector has subscribed to errors before this returns and before the
   * caller triggers anything.
   */
  private fun CoroutineScope.firstError(
      session: DeviceSession
  ): Deferred<DeviceSessionError> =
      async(start = CoroutineStart.UNDISPATCHED) { session.errors.first() }

  /**
   * Suspends until the flow shows value and fails after TIMEOUT_MS. On a StateFlow whose current
   * value already matches, it returns at once.
   */
  private suspend fun <T> Flow<T>.awaitValue(value: T) =
      withTimeout(TIMEOUT_MS) { first { it == value } }

  /** Puts [service] on the glasses in place of the kit's service with the same id. */
  private fun install(service: Service) {
    // The linked device is reached through Wearables.deviceManager; the cast fails if it is not a
    // FakeLinkedDevice.
    val device = Wearables.deviceManager.getLinkedDevice(glasses.deviceIdentifier) as FakeLinkedDevice
    device.simulatedWearableConnection.register(service)
  }

  // The kit keeps its session service private; the glasses' captouch acts on this same instance.
  private fun remoteSessionService(): RemoteSessionService =
      glasses.services.javaClass
          .getDeclaredField("remoteSessionService")
          .apply { isAccessible = true }
          .get(glasses.services) as RemoteSessionService

  private fun RemoteChannel.sendEvent(event: DwaEvent.Builder.() -> Unit) {
    // The event is serialized to bytes and sent with type DWA_EVENT; the spread passes those bytes
    // as the vararg of TypedBuffer.
    send(TypedBuffer(DWA_EVENT, *DwaEvent.newBuilder().apply(event).build().toByteArray()))
  }

  /** The kit's session service, with the start requests it received kept. */
  private class RecordingSessionService(val inner: RemoteSessionService) : Service(inner.id) {
    /**
     * A thread-safe list, since buffers arrive from the connection while the test reads the list.
     */
    val startRequests = CopyOnWriteArrayList<SessionStartRequest>()

    override fun onConnected(channel: RemoteChannel) = inner.onConnected(channel)

    override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
      // A buffer is recorded when its type equals the ordinal of SESSION_START_REQUEST. Every
      // buffer is then forwarded, so the kit's service still answers.
      if (buffer.type == MessageType.SESSION_START_REQUEST.ordinal) {
        startRequests += SessionStartRequest.parseFrom(buffer.bytes)
      }
      inner.onReceived(channel, buffer)
    }

    override fun onDisconnected(channel: RemoteChannel) = inner.onDisconnected(channel)
  }

  /** The glasses' DWA gateway as far as health goes: the phone's channel, to send events on. */
  private class GlassesDwa : Service(6500) {
    val channel = MutableStateFlow<RemoteChannel?>(null)

    override fun onConnected(channel: RemoteChannel) {
      this.channel.value = channel
    }
  }

  private class Probe : Closeable {
    /**
     * Set by close, which removeCapabilityByType calls.
     */
    var closed = false

    override fun close() {
      closed = true
    }
  }

  private companion object {
    /**
     * Written as the app id in setUp and expected back in the start request.
     */
    const val APP_ID = "com.example.sessions"
    const val DWA_EVENT = 3
    const val TIMEOUT_MS = 10_000L
  }
}
