/*
 * Defines a module-internal contract for playing and closing a given VideoPlayer.
 */
package com.meta.wearable.dat.display.internal

import com.meta.wearable.dat.display.views.VideoPlayer

internal interface VideoPlayerDelegate {
  public fun play(player: VideoPlayer)
  public fun close(player: VideoPlayer)
}
