package com.meta.wearable.dat.display.views

/**
 * A root of display content, built by [ContentScope.flexBox] or [ContentScope.video] and sent with
 * [com.meta.wearable.dat.display.Display.sendContent].
 */
public interface DisplayComponent
