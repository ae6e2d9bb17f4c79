/*
 * Installs itself as the process-wide default uncaught exception handler and logs crashes whose
 * cause chain passes through SDK classes. Every crash is then forwarded to the handler it
 * displaced. install and uninstall run under one lock shared by all reporters, which keeps shared
 * and the thread default in step.
 */
package com.meta.wearable.dat.core.internal.crashreporting

import android.content.Context
import com.facebook.debug.log.BLog

/**
 * Notes uncaught exceptions that pass through SDK code in the log, then hands every uncaught
 * exception on to the handler that was installed before. At most one reporter is installed at a
 * time; [shared] is that one.
 */
public class CrashReporter private constructor(private val packageName: String) :
    Thread.UncaughtExceptionHandler {

  private var previousHandler: Thread.UncaughtExceptionHandler? = null

  /** Becomes the default uncaught exception handler, replacing the reporter installed before. */
  public fun install() {
    synchronized(lock) {
      if (shared === this) return
      // Uninstalling the current reporter first restores that reporter's saved handler, so this
      // one saves the handler rather than the old reporter. With A installed over H, B.install()
      // leaves B forwarding to H.
      shared?.uninstall()
      previousHandler = Thread.getDefaultUncaughtExceptionHandler()
      Thread.setDefaultUncaughtExceptionHandler(this)
      shared = this
    }
  }

  /**
   * Puts the previous handler back. If another handler was installed over this one meanwhile, that
   * one stays and only this reporter's record is cleared.
   */
  public fun uninstall() {
    synchronized(lock) {
      if (shared !== this) return
      if (Thread.getDefaultUncaughtExceptionHandler() === this) {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
      }
      previousHandler = null
      shared = null
    }
  }

  override fun uncaughtException(thread: Thread, throwable: Throwable) {
    try {
      if (isFromSdk(throwable)) {
        BLog.e(TAG, "Uncaught exception in SDK code on thread ${thread.name} (app $packageName)", throwable)
      }
    } finally {
      // The finally block forwards even if the check or the logging throws, so the displaced
      // handler still sees the crash.
      previousHandler?.uncaughtException(thread, throwable)
    }
  }

  /**
   * Takes at most MAX_CAUSE_DEPTH throwables from the cause chain, which also ends a chain whose
   * causes loop back on themselves.
   */
  private fun isFromSdk(throwable: Throwable): Boolean =
      generateSequence(throwable) { it.cause }
          .take(MAX_CAUSE_DEPTH)
          .any { cause -> cause.stackTrace.any { it.className.startsWith(SDK_PACKAGE) } }

  public companion object {
    private const val TAG = "DAT:CORE:CrashReporter"
    /**
     * The trailing dot restricts matches to classes inside this package tree, not to packages that
     * merely share the prefix.
     */
    private const val SDK_PACKAGE = "com.meta.wearable.dat."
    private const val MAX_CAUSE_DEPTH = 16
    private val lock = Any()

    /** The installed reporter, or null. */
    @Volatile
    public var shared: CrashReporter? = null
      private set

    @JvmStatic
    public fun create(context: Context): CrashReporter = CrashReporter(context.packageName)
  }
}
