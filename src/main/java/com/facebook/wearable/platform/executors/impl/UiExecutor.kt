/*
 * Posts each command to a Handler bound to the main looper. Tasks therefore run later on the main
 * thread, in the order they were posted, and never inside execute.
 */
package com.facebook.wearable.platform.executors.impl

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

@Deprecated(
    message = "Use WearableExecutors.main() instead: https://docs.example/code/executors",
    replaceWith = ReplaceWith("WearableExecutors.main()", "com.meta.wearable.sdk.concurrency.coroutines.WearableExecutors"),
)
object UiExecutor : Executor {
  private val handler = Handler(Looper.getMainLooper())

  override fun execute(command: Runnable) {
    handler.post(command)
  }
}
