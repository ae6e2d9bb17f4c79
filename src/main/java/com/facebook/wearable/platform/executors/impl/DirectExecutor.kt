/*
 * Runs each command on the calling thread inside execute, so the task has finished before execute
 * returns and its exceptions reach the caller.
 */
package com.facebook.wearable.platform.executors.impl

import java.util.concurrent.Executor

@Deprecated(
    message = "Use WearableExecutors.direct() instead: https://docs.example/code/executors",
    replaceWith = ReplaceWith("WearableExecutors.direct()", "com.meta.wearable.sdk.concurrency.coroutines.WearableExecutors"),
)
object DirectExecutor : Executor {
  override fun execute(command: Runnable) {
    command.run()
  }
}
