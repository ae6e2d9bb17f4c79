/*
 * Tests DATSession and SessionManager directly, with no glasses involved. The tests cover how
 * internal SessionError values map to public DeviceSessionError values, which errors stop the
 * session and its handles, which state updates count for the current session id, and whether
 * concurrent callers of getDwaVersionCode get one shared flow.
 */
package com.meta.wearable.dat.core.session

import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.internal.session.DATSession
import com.meta.wearable.dat.core.internal.session.SessionError
import com.meta.wearable.dat.core.internal.session.SessionHandle
import com.meta.wearable.dat.core.internal.session.SessionManager
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DeviceSessionError
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The per-device session the session channel drives: its public errors, its session id and the one
 * session the manager keeps per device.
 */
@RunWith(RobolectricTestRunner::class)
class DATSessionTest {
  /**
   * JUnit builds a new class instance for each test method, so every test gets a fresh session
   * whose id starts as "first".
   */
  private val session = DATSession(DeviceManager(), initialId = "first", device = DeviceIdentifier("glasses"))

  @Test
  fun channelErrorsBecomePublicSessionErrors(): Unit = runBlocking {
    val expected =
        mapOf(
            SessionError.START_ERROR_GENERIC to DeviceSessionError.UNEXPECTED_ERROR,
            SessionError.START_ERROR_UNAUTHORIZED to DeviceSessionError.CAPABILITY_DENIED,
            SessionError.START_ERROR_DEVICE_UNAVAILABLE to DeviceSessionError.NO_ELIGIBLE_DEVICE,
            SessionError.START_ERROR_DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED to
                DeviceSessionError.DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED,
            SessionError.START_ERROR_DWA_UNAVAILABLE to DeviceSessionError.DWA_UNAVAILABLE,
            SessionError.STOP_ERROR_GENERIC to DeviceSessionError.UNEXPECTED_ERROR,
            SessionError.STOP_ERROR_SESSION_UNAVAILABLE to DeviceSessionError.SESSION_ENDED_BY_DEVICE,
            SessionError.PAUSE_ERROR_GENERIC to DeviceSessionError.UNEXPECTED_ERROR,
            SessionError.PAUSE_ERROR_INVALID_STATE to DeviceSessionError.UNEXPECTED_ERROR,
            SessionError.PAUSE_ERROR_SESSION_UNAVAILABLE to DeviceSessionError.SESSION_ENDED_BY_DEVICE,
            SessionError.RESUME_ERROR_GENERIC to DeviceSessionError.UNEXPECTED_ERROR,
            SessionError.RESUME_ERROR_INVALID_STATE to DeviceSessionError.UNEXPECTED_ERROR,
            SessionError.RESUME_ERROR_SESSION_UNAVAILABLE to DeviceSessionError.SESSION_ENDED_BY_DEVICE,
        )
    // Started undispatched so the collector subscribes before any error is emitted. take ends the
    // collection after exactly one value per emitted error.
    val errors =
        async(start = CoroutineStart.UNDISPATCHED) { session.errors.take(expected.size).toList() }

    // mapOf keeps insertion order, so the errors are emitted in the same order as the expected
    // values list.
    expected.keys.forEach(session::emitError)

    // Several internal errors share one public error: all four *_GENERIC errors and both
    // *_INVALID_STATE errors become UNEXPECTED_ERROR.
    assertEquals(expected.values.toList(), errors.await())
  }

  @Test
  fun onlyATerminalErrorStopsTheHandlesAndTheSession() {
    val stopped = mutableListOf<SessionHandle>()
    // Each handle's stop callback adds that handle to stopped, so the list shows which handles
    // were stopped and in what order.
    val handles = List(2) { SessionHandle(session.state, session.errors) { stopped += it } }
    assertTrue(session.addCapabilitySession(handles[0]))
    // Only the first add returns true, yet the terminal error below stops both handles.
    assertFalse(session.addCapabilitySession(handles[1]))
    session.onStateUpdate("first", DeviceSessionState.STARTED)

    // emitError only publishes the error: a pause error leaves the session STARTED and stops no
    // handle.
    session.emitError(SessionError.PAUSE_ERROR_INVALID_STATE)
    assertEquals(DeviceSessionState.STARTED, session.state.value)
    assertTrue(stopped.isEmpty())

    // processError with a start error is terminal. The state goes to STOPPED and each handle's
    // stop callback runs, in the order the handles were created.
    session.processError(SessionError.START_ERROR_UNAUTHORIZED)
    assertEquals(DeviceSessionState.STOPPED, session.state.value)
    assertEquals(handles, stopped)
    assertFalse(session.removeCapabilitySession(handles[0]))
    assertTrue(session.removeCapabilitySession(handles[1]))
  }

  @Test
  fun versionFlowsAskedFromTwoThreadsShareOneSession() {
    // Each caller that makes a session waits here for the other, at most half a second.
    val bothMaking = CountDownLatch(2)
    // The id generator blocks each caller until the other caller has also entered it, or until 500
    // ms pass. Both threads are therefore inside session creation at the same time, and the test
    // passes only if that still yields one flow.
    val manager =
        SessionManager(
            DeviceManager(),
            appId = "app",
            idGenerator = {
              bothMaking.countDown()
              bothMaking.await(500, TimeUnit.MILLISECONDS)
              "id"
            },
        )
    val device = DeviceIdentifier("glasses")
    var fromOtherThread: StateFlow<Long>? = null
    // fromOtherThread is written on the other thread and read after join, which makes the write
    // visible on this thread.
    val other = thread { fromOtherThread = manager.getDwaVersionCode(device) }
    val fromThisThread = manager.getDwaVersionCode(device)
    other.join()

    // assertSame requires the very same StateFlow instance, not just equal values.
    assertSame(fromThisThread, fromOtherThread)
  }

  @Test
  fun updatesForAReplacedSessionIdAreIgnored() {
    session.onStateUpdate("first", DeviceSessionState.STARTED)
    // A running session keeps its id.
    session.resetSessionId("second")
    // resetSessionId has no effect while the session is STARTED.
    assertEquals("first", session.id)

    // Once the session is stopped, the reset takes effect and the state returns to IDLE.
    session.stopSession()
    session.resetSessionId("second")
    assertEquals(DeviceSessionState.IDLE, session.state.value)

    // An update for the old id "first" is dropped; only the current id "second" moves the state.
    session.onStateUpdate("first", DeviceSessionState.STARTED)
    assertEquals(DeviceSessionState.IDLE, session.state.value)
    session.onStateUpdate("second", DeviceSessionState.STARTED)
    assertEquals(DeviceSessionState.STARTED, session.state.value)
  }
}
