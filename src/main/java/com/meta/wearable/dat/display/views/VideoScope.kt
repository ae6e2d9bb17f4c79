package com.meta.wearable.dat.display.views

import com.meta.wearable.dat.display.internal.view.VideoComponent

/**
 * Scope for a `video(player)` view referenced from inside the declared tree.
 */
public class VideoScope {
  /**
   * Render [player] as a display component.
   */
  public fun video(player: VideoPlayer): DisplayComponent = VideoComponent(player)
}
