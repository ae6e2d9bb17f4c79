/*
 * Carries a single mutable flag for frame rate adaptation that stays false until a caller sets it;
 * because it is a var, every holder of a shared instance sees a later change.
 */
package com.facebook.wearable.mediastream.sessionx.data.models

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper

@DataClassGenerate(
    toString = Mode.OMIT,
    equalsHashCode = Mode.OMIT,
)
/**
 * Frame rate adaptation on a weak link, off by default.
 */
data class FrameRateABRConfig(
    var enabled: Boolean = false,
) : DataClassSuper() {}
