/*
 * Checks the credit window of a video upload. A video is cut into 15 000-byte chunks, and with the
 * glasses holding back their acknowledgements no more than four chunks go out. Once the
 * acknowledgements are released, the rest follows with the right offsets, sequence numbers, last
 * flag and bytes. The upload runs on an IO scope while the test polls the chunks the service has
 * received.
 */
package com.meta.wearable.dat.display

import com.meta.wearable.dat.display.internal.DisplaySessionImpl
import com.meta.wearable.dat.display.types.DisplayState
import com.meta.wearable.dat.display.types.VideoCodec
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoDataChunk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A video upload is cut into chunks and keeps at most a window of them unacknowledged. */
@RunWith(RobolectricTestRunner::class)
class VideoUploadCreditWindowTest {
  /**
   * JUnit creates a new instance for each test, so each test gets its own rig; tearDown closes it.
   */
  private val rig = MockDisplayGlasses()
  private val standIn = rig.standIn!!
  /**
   * The upload suspends while it waits for credit, so it runs on this scope while the test thread
   * polls; cancelling it in tearDown ends an upload that is still waiting.
   */
  private val scope = CoroutineScope(Dispatchers.IO)

  @After
  fun tearDown() {
    scope.cancel()
    rig.close()
  }

  private fun chunks(): List<VideoDataChunk> =
      standIn.received.filter { it.hasVideoData() }.map { it.videoData }

  @Test
  fun anUploadWaitsForCreditOnceFourChunksAreUnacknowledged() {
    // The display session is built directly and pointed at the rig's one device through a
    // single-value flow.
    val display =
        DisplaySessionImpl(
            context = rig.app,
            activeDeviceStream = flowOf(rig.glasses.deviceIdentifier),
        )
    display.start()
    await(display.state) { it == DisplayState.STARTED }
    // The service records chunks but holds back their acknowledgements, so no credit comes back.
    standIn.holdChunkAcks = true
    // 75 100 bytes make six chunks of 15 000, the last one holding 100 bytes; the position-based
    // bytes let the reassembled data be checked later.
    val video = ByteArray(5 * 15_000 + 100) { it.toByte() }

    val upload = scope.async { display.sendVideoStream(video, VideoCodec.MP4) }
    // Four chunks, the full window, go out with no acknowledgement.
    awaitTrue { chunks().size == 4 }
    // Without credit nothing more goes out.
    Thread.sleep(200)
    assertEquals(4, chunks().size)
    assertFalse(upload.isCompleted)

    standIn.holdChunkAcks = false
    // Releasing the held acknowledgements returns credit, so the remaining two chunks go out.
    standIn.releaseChunkAcks()
    assertTrue(runBlocking { withTimeout(5_000) { upload.await() } }.isSuccess)

    // The upload returns once the last chunk is handed over; the glasses get it just after.
    awaitTrue { chunks().size == 6 }
    val sent = chunks()
    // Offsets go up by the 15 000-byte chunk size; sequence numbers run from 0 to 5, and only the
    // last chunk has isLast set.
    assertEquals(listOf(0L, 15_000L, 30_000L, 45_000L, 60_000L, 75_000L), sent.map { it.offset })
    assertEquals((0..5).toList(), sent.map { it.sequenceNumber })
    assertEquals(listOf(false, false, false, false, false, true), sent.map { it.isLast })
    // Joining the chunk bytes in order gives back the original video.
    assertArrayEquals(
        video, sent.fold(ByteArray(0)) { all, chunk -> all + chunk.data.toByteArray() })
    display.close()
  }
}
