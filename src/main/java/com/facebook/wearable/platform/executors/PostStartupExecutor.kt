/*
 * An executor that queues commands until start() and then forwards everything to a parent
 * executor; a null pending list marks the started state.
 */
package com.facebook.wearable.platform.executors

import java.util.concurrent.Executor

/**
 * Holds the commands it is given until [start], then hands them, and every later one, to
 * parentExecutor in the order they came.
 */
class PostStartupExecutor(private val parentExecutor: Executor) : Executor {
  /** Commands waiting for start; null once started. */
  private var pending: MutableList<Runnable>? = mutableListOf()

  override fun execute(command: Runnable) {
    synchronized(this) {
      val waiting = pending
      // The check and the queueing happen under one lock, so each command is either queued before
      // start takes the list or handed straight to the parent afterwards, and none is lost.
      if (waiting != null) {
        waiting.add(command)
        return
      }
    }
    parentExecutor.execute(command)
  }

  /** Starts the executor; a second call does nothing. */
  fun start() {
    val commands: List<Runnable>
    synchronized(this) {
      commands = pending ?: return
      pending = null
    }
    // The parent calls run outside the lock, so a parent that runs a command inline, even one that
    // calls execute again, does not block on this executor's monitor.
    commands.forEach { parentExecutor.execute(it) }
  }
}
