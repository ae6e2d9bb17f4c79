/*
 * Holds either a fixed text or a resource id. When the fixed text is present, it wins over the
 * resource in both accessors.
 */
package com.meta.wearable.dat.core.types

import android.content.Context

/**
 * A [DatError] whose text is either a fixed description or a string resource. A resource is
 * resolved against the application context handed to [setAppContext] when the SDK initializes.
 */
public class DatErrorImpl
private constructor(
    private val fixedDescription: String?,
    private val resourceId: Int,
) : DatError {

  // Resource id 0 marks the fixed-text form; it is never read, because fixedDescription is
  // non-null here.
  public constructor(description: String) : this(description, 0)

  public constructor(resourceId: Int) : this(null, resourceId)

  override val description: String
    get() {
      fixedDescription?.let {
        return it
      }
      // Without a stored context, resource 255 reads as "Error text unavailable (resource
      // 0x000000ff)".
      val context = appContext ?: return unresolved()
      return context.getString(resourceId)
    }

  override fun getLocalizedDescription(context: Context): String =
      fixedDescription ?: context.getString(resourceId)

  override fun toString(): String = description

  // Without an app context (before initialize or after reset) a resource cannot be read.
  private fun unresolved(): String = "Error text unavailable (resource 0x%08x)".format(resourceId)

  public companion object {
    @Volatile private var appContext: Context? = null

    /** Sets the context resource texts are read from; null clears it. */
    @JvmStatic
    public fun setAppContext(context: Context?) {
      // Stores context.applicationContext, falling back to the given context itself when that is
      // null.
      appContext = context?.applicationContext ?: context
    }
  }
}
