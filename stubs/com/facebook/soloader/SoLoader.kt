// Stand-in for the SoLoader native library loader: the stand-ins need no native code, so there is
// nothing to load.
package com.facebook.soloader

import android.content.Context

object SoLoader {
  /**
   * Both arguments are ignored here, unlike the real SoLoader.init, which uses them to set up
   * loading of the app's native libraries.
   */
  @JvmStatic fun init(context: Context, flags: Int) {}
}
