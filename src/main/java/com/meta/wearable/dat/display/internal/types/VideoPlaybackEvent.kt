/*
 * Pairs a playback event type with the error category attached to it.
 */
package com.meta.wearable.dat.display.internal.types

data class VideoPlaybackEvent(val type: VideoPlaybackEventType, val errorType: VideoErrorType)
