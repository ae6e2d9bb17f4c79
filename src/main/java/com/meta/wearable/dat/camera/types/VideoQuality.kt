/*
 * Gives the three resolution levels a stream can ask for; MEDIUM matches the internal default
 * video format's 504x896.
 */
package com.meta.wearable.dat.camera.types

/** Resolution of the streamed video: LOW 360x640, MEDIUM 504x896, HIGH 720x1280. */
public enum class VideoQuality {
  LOW,
  MEDIUM,
  HIGH,
}
