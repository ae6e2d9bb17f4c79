// Stand-in for the internal BLog logging library: hands each line on to android.util.Log.
package com.facebook.debug.log

import android.util.Log

object BLog {
  @JvmStatic fun d(tag: String, msg: String) = Log.d(tag, msg)

  @JvmStatic fun d(tag: String, msg: String, tr: Throwable?) = Log.d(tag, msg, tr)

  @JvmStatic fun d(tag: String, format: String, vararg args: Any?) = Log.d(tag, format.format(*args))

  @JvmStatic fun i(tag: String, msg: String, tr: Throwable? = null) = Log.i(tag, msg, tr)

  @JvmStatic fun w(tag: String, msg: String, tr: Throwable? = null) = Log.w(tag, msg, tr)

  @JvmStatic fun e(tag: String, msg: String, tr: Throwable? = null) = Log.e(tag, msg, tr)

  @JvmStatic fun e(tag: String, tr: Throwable?, msg: String) = Log.e(tag, msg, tr)
}
