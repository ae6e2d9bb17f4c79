/*
 * Defines the Int codes for a session's app type as constants on an annotation kept only in
 * source, so the values stay plain Ints.
 */
package com.facebook.wearable.mediastream.sessionx.data.models

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class ConfigAppType {
  companion object {
    /**
     * Zero is UNDEFINED, so a default Int maps to no app type.
     */
    const val UNDEFINED: Int = 0
    const val LIVE_STREAMING: Int = 1
    const val VIDEO_CALLING: Int = 2
    const val STORIES: Int = 3
    const val MMAI_LIVE: Int = 4
    const val STREAMING_SDK: Int = 5
    const val WARP_SDK: Int = 6
    const val WARP_LIVE_STREAMING: Int = 7
    const val WARP_STREAMING_SDK: Int = 8
    const val WARP_MMAI_LIVE: Int = 9
    /**
     * Unlike the others, HOMER has no declared type, but it is still inferred as Int.
     */
    const val HOMER = 10
  }
}
