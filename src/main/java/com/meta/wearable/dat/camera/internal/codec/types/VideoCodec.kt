/*
 * Lists the two video codecs, each with the MIME type MediaCodec is looked up by.
 */
package com.meta.wearable.dat.camera.internal.codec.types

/** Video codecs of the glasses' stream, with the MediaCodec MIME type of each. */
enum class VideoCodec(val mimeType: String) {
  H264("video/avc"),
  H265("video/hevc"),
}
