/*
 * Holds audio stream settings in an immutable data class whose fields all have defaults, so
 * AudioConfig() needs no arguments.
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
 * Defaults give two channels at 48000 Hz and 96000 bps; codec and audioCaptureProfile are plain
 * Int codes.
 */
data class AudioConfig(
    val codec: Int = 1,
    val sampleRateHz: Long = 48000L,
    val bitrateBps: Long = 96000L,
    val numChannels: Int = 2,
    val audioCaptureProfile: Int = 0,
) : DataClassSuper() {}
