package com.meta.wearable.dat.mockdevice.internal.services.mediastream

import android.media.MediaCodec
import android.view.Surface

/** Holder for a MediaCodec encoder and its input Surface. */
data class VideoEncoderSession(val encoder: MediaCodec, val inputSurface: Surface)
