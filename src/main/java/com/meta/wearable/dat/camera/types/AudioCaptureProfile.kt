/*
 * Lists the capture profiles a stream can ask for; DEFAULT's id 0 matches the internal default
 * audio format's capture profile.
 */
package com.meta.wearable.dat.camera.types

/** How the glasses capture audio for the stream; [value] is the profile id sent to them. */
public enum class AudioCaptureProfile(public val value: Int) {
  DEFAULT(0),
}
