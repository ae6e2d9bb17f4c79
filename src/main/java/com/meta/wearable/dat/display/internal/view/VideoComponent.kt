package com.meta.wearable.dat.display.internal.view

import com.meta.wearable.dat.display.views.DisplayComponent
import com.meta.wearable.dat.display.views.VideoPlayer

/** A display component wrapping a [VideoPlayer]. */
public class VideoComponent internal constructor(internal val player: VideoPlayer) :
    DisplayComponent
