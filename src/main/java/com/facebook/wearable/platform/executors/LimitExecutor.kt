/*
 * Limits how many submitted tasks run at once on a parent executor to workerCount. Idle workers
 * wait on a stack and extra tasks wait in a FIFO queue, both guarded by this executor's lock. A
 * worker gets one task and is submitted to the parent. When the task ends, the worker takes the
 * next queued task or goes back to the stack.
 */
package com.facebook.wearable.platform.executors

import java.util.ArrayDeque
import java.util.Queue
import java.util.Stack
import java.util.concurrent.Executor

internal class LimitExecutor(private val parentExecutor: Executor, workerCount: Int) : Executor {
    private val workers: Stack<Worker> = Stack()

    private val runnables: Queue<Runnable?> = ArrayDeque(16)

    init {
        workers.ensureCapacity(workerCount)
        for (i in 0 until workerCount) {
            workers.add(Worker())
        }
    }

    private fun rescheduleWorker(worker: Worker) {
        val runnable: Runnable
        synchronized(this) {
            if (runnables.isEmpty()) {
                workers.push(worker)
                return
            } else {
                runnable = checkNotNull(runnables.poll())
            }
        }

        worker.setNextRunnable(runnable)
        parentExecutor.execute(worker)
    }

    override fun execute(command: Runnable) {
        val worker: Worker
        synchronized(this) {
            // With workerCount 2 and three quick submissions, two workers go to the parent and the
            // third task waits here until a worker finishes.
            if (workers.isEmpty()) {
                runnables.offer(command)
                return
            } else {
                worker = workers.pop()
            }
        }
        worker.setNextRunnable(command)
        parentExecutor.execute(worker)
    }

    private inner class Worker: Runnable {
        private var _runnable: Runnable? = null

        @get:Synchronized
        private val runnable: Runnable get() = checkNotNull(_runnable)

        @Synchronized
        private fun clearRunnable() {
            checkNotNull(_runnable)
            _runnable = null
        }

        override fun run() {
            // The finally block reschedules even when the task throws, so a throwing task does not
            // lose a worker slot.
            try {
                runnable.run()
            } finally {
                clearRunnable()
                rescheduleWorker(this)
            }
        }

        @Synchronized
        fun setNextRunnable(runnable: Runnable) {
            check(_runnable == null)
            _runnable = runnable
        }
    }
}
