/*
 * Checks where each executor runs a command: UiExecutor posts it to the main looper, and
 * DirectExecutor runs it at once on the calling thread.
 */
package com.facebook.wearable.platform.executors.impl

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class ExecutorsTest {
  @Test
  fun uiExecutorRunsCommandOnMainLooper() {
    var ranOn: Looper? = null
    val worker = Thread { UiExecutor.execute { ranOn = Looper.myLooper() } }
    worker.start()
    worker.join()
    // Robolectric's main looper has not yet run the posted command, so nothing ran on the worker
    // thread.
    assertNull(ranOn)

    // Running the main looper's queue executes the command with the main looper as the current
    // one.
    shadowOf(Looper.getMainLooper()).idle()
    assertSame(Looper.getMainLooper(), ranOn)
  }

  @Test
  fun directExecutorRunsCommandInline() {
    var ranOn: Thread? = null
    DirectExecutor.execute { ranOn = Thread.currentThread() }
    assertEquals(Thread.currentThread(), ranOn)
  }
}
