package com.meta.wearable.dat.display.internal

import com.meta.wearable.dat.core.types.DatError
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.display.types.VideoCodec
import com.meta.wearable.dat.display.types.VideoSource

/**
 * Dispatches a [VideoSource] to the matching [DisplaySessionImpl] API.
 *
 * Device-reported playback lifecycle (`Started`, `Stopped`, `Ended`, `Error`) arrives separately as
 * [com.meta.wearable.dat.display.internal.types.VideoPlaybackEvent] via
 * [DisplaySessionImpl.videoPlaybackEvents].
 */
internal suspend fun dispatchVideoSource(
    source: VideoSource,
    displaySession: DisplaySessionImpl,
    codec: VideoCodec,
): DatResult<Boolean, DatError> =
    when (source) {
        is VideoSource.Url -> displaySession.sendVideoView(source.url)
    }
