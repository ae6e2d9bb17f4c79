/*
 * Turns any DatError into the flat name, type and description that an analytics event records.
 * Internal detail can be attached afterwards with withInternalError.
 */
package com.meta.wearable.dat.core.internal.types

import com.meta.wearable.dat.core.types.DatError

/**
 * The fields an analytics event records about a [DatError]: its name, the type it belongs to, its
 * description and, optionally, internal detail that is not shown to users.
 */
public data class DatErrorAnalytics(
    val name: String,
    val type: String,
    val description: String,
    val internalError: String? = null,
) {
  /**
   * Returns a copy and leaves this instance as it was; passing null clears the detail.
   */
  public fun withInternalError(internalError: String?): DatErrorAnalytics =
      copy(internalError = internalError)

  public companion object {
    /**
     * An enum entry gives its name and its enum's name; an object or class nested in an error
     * type (a sealed error) gives its own name and the enclosing type's name.
     */
    @JvmStatic
    public fun fromDatError(error: DatError): DatErrorAnalytics {
      val name: String
      val type: String
      // For example, DeviceSessionError.SESSION_IDLE gives name SESSION_IDLE and type
      // DeviceSessionError.
      if (error is Enum<*>) {
        name = error.name
        type = error.declaringJavaClass.simpleName
      } else {
        val errorClass = error.javaClass
        name = errorClass.simpleName
        // A top-level DatErrorImpl has no enclosing class, so its name and type both become
        // DatErrorImpl.
        type =
            errorClass.enclosingClass
                ?.takeIf { DatError::class.java.isAssignableFrom(it) }
                ?.simpleName ?: errorClass.simpleName
      }
      return DatErrorAnalytics(name = name, type = type, description = error.description)
    }
  }
}
