/*
 * Gathers every per-session setting into one mutable data class that nests VideoConfig,
 * AudioConfig and FrameRateABRConfig. VideoConfig and FrameRateABRConfig are built with their own
 * defaults, but audioConfig starts as null, so readers must handle a session that has no audio
 * settings.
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
 * Every field is a var with a default, so callers can write SessionConfigs() and change fields
 * later. For example, configAppType starts as ConfigAppType.STREAMING_SDK (5), and
 * inactivtiyTimerSec starts as 20 * 60 = 1200 seconds.
 */
data class SessionConfigs(
    var appPlatformType: Int = 0,
    var configAppType: Int = ConfigAppType.STREAMING_SDK,
    // Default control channel transport
    var controlChannelTransport: Int = 1,
    var bypassSessionLifecycleManagement: Boolean = false,
    var isDat: Boolean = false,
    var doffCheckEnabled: Boolean = false,
    var inactivtiyTimerSec: Int = 20 * 60,
    var allowFrameCapture: Boolean = true,
    var allowOcrStreaming: Boolean = false,
    var applicationNameType: String = "",
    var streamModeType: Int = 1,
    var videoConfig: VideoConfig = VideoConfig(),
    var audioConfig: AudioConfig? = null,
    var frameRateABRConfig: FrameRateABRConfig = FrameRateABRConfig(),
    var minSNFirmware: String = "",
    var minHNFirmware: String = "",
    var minMakoFirmware: String = "",
) : DataClassSuper() {}
