/*
 * All state sits behind lock, and the clock is injectable; by default it is System.nanoTime in
 * milliseconds, which is monotonic rather than wall time. start() sets the base time and arms
 * recording; point, annotate and setCurrentPhase are ignored unless armed; onFirstVideoFrame and
 * failWithError disarm the tracker and log the result. start() keeps the earlier data, so reset()
 * must run first for a clean measurement.
 */
package com.meta.wearable.dat.camera.internal

import com.facebook.debug.log.BLog
import com.meta.wearable.dat.camera.internal.events.Error

/**
 * Measures one stream start, from start() to the first video frame or the first error: named
 * points (milliseconds since start), annotations and the phase in progress. The outcome is logged
 * once when the start ends; until the next start() further points are ignored.
 */
internal class StreamInitQPLTracker(private val clockMs: () -> Long = { System.nanoTime() / 1_000_000L }) {

  companion object {
    private const val TAG = "DAT:STREAM:StreamInitQPL"
  }

  private val lock = Any()
  // The flag is volatile so onFirstVideoFrame can test it on every frame without the lock; every
  // write to it still happens under the lock.
  @Volatile private var active = false
  private var startMs = 0L
  private var currentPhase: String? = null
  // A LinkedHashMap keeps insertion order, so the log lists points in the order they were first
  // recorded, and a repeated name overwrites its value in place.
  private val points = LinkedHashMap<String, Long>()
  private val annotations = LinkedHashMap<String, String>()

  /** Drops whatever the previous start recorded. */
  fun reset() {
    synchronized(lock) {
      active = false
      startMs = 0L
      currentPhase = null
      points.clear()
      annotations.clear()
    }
  }

  fun start() {
    synchronized(lock) {
      // Points and annotations from an earlier run are kept here; reset() is what clears them.
      startMs = clockMs()
      active = true
    }
  }

  fun point(name: String) {
    // Offsets are relative to startMs: with start at clock 1000 and a point at 1250, the recorded
    // value is 250.
    synchronized(lock) { if (active) points[name] = clockMs() - startMs }
  }

  fun annotate(key: String, value: String) {
    synchronized(lock) { if (active) annotations[key] = value }
  }

  fun annotate(key: String, value: Int) = annotate(key, value.toString())

  fun setCurrentPhase(phase: String) {
    synchronized(lock) { if (active) currentPhase = phase }
  }

  /** Ends the start successfully on the first frame; later frames only cost the flag check. */
  fun onFirstVideoFrame() {
    // The unlocked check skips the lock once the run has ended; the second check under the lock
    // lets only one of two racing frames record and log.
    if (!active) return
    synchronized(lock) {
      if (!active) return
      points["first_video_frame"] = clockMs() - startMs
      end(success = true)
    }
  }

  /** Ends the start as failed at [pointName], recording the error and the phase it happened in. */
  fun failWithError(pointName: String, error: Error) {
    synchronized(lock) {
      if (!active) return
      points[pointName] = clockMs() - startMs
      annotations["error_code"] = error.code.toString()
      annotations["error_message"] = error.msg
      annotations["error_category"] = error.category.name
      currentPhase?.let { annotations["failed_phase"] = it }
      end(success = false)
    }
  }

  // Callers hold lock.
  private fun end(success: Boolean) {
    active = false
    BLog.i(
        TAG,
        "Stream start ${if (success) "succeeded" else "failed"}: points=$points annotations=$annotations",
    )
  }
}
