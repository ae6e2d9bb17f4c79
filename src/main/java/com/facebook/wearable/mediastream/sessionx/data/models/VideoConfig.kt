/*
 * An immutable set of video settings for a session, each with a default: a picture 504 wide by 896
 * high, at 2,000,000 bps and 30 frames per second, with a key frame every second.
 */
package com.facebook.wearable.mediastream.sessionx.data.models

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper

/**
 * Every field is a val, so a different setting needs a new instance built with named arguments;
 * left out, both ladders are empty lists.
 */
@DataClassGenerate(
    toString = Mode.OMIT,
    equalsHashCode = Mode.OMIT,
)
/**
 * The video the session asks the glasses for. codec is 1 for H265 and 0 for H264; the ladders are
 * the adaptive bitrate steps in bps and the frame rates, highest first, empty for no adaptation.
 */
data class VideoConfig(
    val codec: Int = 0,
    val width: Int = 504,
    val height: Int = 896,
    val bitrateBps: Int = 2_000_000,
    val frameRate: Int = 30,
    val iFrameIntervalSec: Int = 1,
    val bestDevice: Int = 1,
    val rotation: Int = 0,
    val bitrateLadderBps: List<Int> = emptyList(),
    val frameRateLadder: List<Int> = emptyList(),
) : DataClassSuper() {}
