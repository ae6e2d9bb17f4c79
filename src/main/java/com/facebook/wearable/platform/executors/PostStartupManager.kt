package com.facebook.wearable.platform.executors

import kotlin.jvm.JvmStatic

/** Keeps track of whether the app in which this is running has finished starting. */
class PostStartupManager {
  /** Executors which are waiting for startup */
  private var postStartupExecutors: MutableList<PostStartupExecutor>? = null

  /** Whether the app has finished startup */
  private var startupFinished: Boolean = false

  /**
   * Listen for the app to finish starting.
   *
   * @param postStartupExecutor A post-startup executor that will be started once the app has
   *     finished starting.
   * @return Whether the app has already finished starting. If this returns true, the executor will
   *     not be started.
   */
  fun listen(postStartupExecutor: PostStartupExecutor): Boolean {
    // Before startup, the executor is held and started by a later notifyAppStarted call.
    synchronized(this) {
      if (!startupFinished) {
        postStartupExecutors =
            (postStartupExecutors ?: mutableListOf()).apply { add(postStartupExecutor) }
        return false
      }
    }
    return true
  }

  /** Notify that the app has started. */
  fun notifyAppStarted() {
    var executors: List<PostStartupExecutor>? = null
    synchronized(this) {
      startupFinished = true
      if (postStartupExecutors != null) {
        executors = postStartupExecutors
        postStartupExecutors = null
      }
    }
    // Started outside the lock, so start() may call back into this manager.
    executors?.forEach { it.start() }
  }

  fun notifyAppStarted(appStarted: Boolean) {
    var executors: List<PostStartupExecutor>? = null
    synchronized(this) {
      // Pending executors are started and cleared even when appStarted is false; later listen
      // calls queue again.
      startupFinished = appStarted
      if (postStartupExecutors != null) {
        executors = postStartupExecutors
        postStartupExecutors = null
      }
    }
    executors?.forEach { it.start() }
  }

  companion object {
    @get:JvmStatic
    val instance: PostStartupManager
      get() = SingletonInstance.instance
  }

  /** Private instance singleton */
  private object SingletonInstance {
    @get:JvmStatic var instance = PostStartupManager()
  }
}
