/*
 * Submits tasks to a scheduled executor, by default a single-thread one, so tasks run one at a
 * time; delayed tasks run once their delay in milliseconds has passed.
 */
package com.facebook.wearable.mediastream.sessionx.utils.async

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Serial queue implementation on a `ScheduledExecutorService`.
 */
internal class ExecutorSerialQueue(
    private val executorService: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(),
) {
  fun dispatchAsync(runnable: Runnable) {
    executorService.execute(runnable)
  }

  fun dispatchAsyncWithDelay(runnable: Runnable, delayMs: Long) {
    executorService.schedule(runnable, delayMs, TimeUnit.MILLISECONDS)
  }
}
