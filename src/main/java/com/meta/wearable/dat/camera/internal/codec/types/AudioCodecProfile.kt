/*
 * Lists the AAC profiles a stream's audio can use, each tied to the MediaCodec profile constant a
 * decoder is configured with.
 */
package com.meta.wearable.dat.camera.internal.codec.types

import android.media.MediaCodecInfo

/** AAC profiles of the glasses' audio, with the MediaCodec profile constant of each. */
enum class AudioCodecProfile(val aacProfile: Int) {
  AAC_LC(MediaCodecInfo.CodecProfileLevel.AACObjectLC),
  AAC_HE(MediaCodecInfo.CodecProfileLevel.AACObjectHE),
}
