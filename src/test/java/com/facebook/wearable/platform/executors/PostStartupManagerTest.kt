/*
 * Drives PostStartupManager with executors on DirectExecutor, each holding one queued command that
 * appends its name to ran. ran thus shows which executors started and when, and each test is about
 * the order of listen and notifyAppStarted calls.
 */
package com.facebook.wearable.platform.executors

import com.facebook.wearable.platform.executors.impl.DirectExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class PostStartupManagerTest {
  private val ran = mutableListOf<String>()

  private fun executorWith(name: String) =
      PostStartupExecutor(DirectExecutor).apply { execute { ran.add(name) } }

  @Test
  fun notifyAppStartedStartsExecutorsListenedForBefore() {
    val manager = PostStartupManager()
    // Before the app start, listen returns false and the executor's command stays queued.
    assertFalse(manager.listen(executorWith("early")))
    assertEquals(emptyList<String>(), ran)

    manager.notifyAppStarted()
    assertEquals(listOf("early"), ran)

    // After the start, listen returns true, yet a second notifyAppStarted still does not run the
    // late executor's command.
    assertTrue(manager.listen(executorWith("late")))
    manager.notifyAppStarted()
    assertEquals(listOf("early"), ran)
  }

  @Test
  fun notifyAppStartedFalseStartsPendingAndLaterListensQueueAgain() {
    val manager = PostStartupManager()
    manager.listen(executorWith("first"))

    // With false, the pending executor starts, but the manager goes on queuing executors that
    // listen afterwards.
    manager.notifyAppStarted(false)
    assertEquals(listOf("first"), ran)

    assertFalse(manager.listen(executorWith("second")))
    assertEquals(listOf("first"), ran)
    manager.notifyAppStarted(true)
    assertEquals(listOf("first", "second"), ran)
  }
}
