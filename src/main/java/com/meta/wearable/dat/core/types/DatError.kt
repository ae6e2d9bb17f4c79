/*
 * Common error contract: a plain description plus a variant resolved with a caller's Context.
 */
package com.meta.wearable.dat.core.types

import android.content.Context

/** An error the SDK reports, with a description and its text in the app's language. */
public interface DatError {
  public val description: String

  public fun getLocalizedDescription(context: Context): String
}
