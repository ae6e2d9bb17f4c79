package com.meta.wearable.dat.display.types

/**
 * The source of video content for a [VideoPlayer].
 *
 * Currently a single variant: [Url].
 */
public sealed class VideoSource {

  /** Play a video from a URL. */
  public class Url(public val url: String) : VideoSource()
}
