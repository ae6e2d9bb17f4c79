package com.meta.wearable.dat.display.internal

import com.google.protobuf.ByteString
import com.meta.wearable.dat.core.types.DatError
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoDataChunk

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal class VideoStreamCollector(
    private val session: DisplaySessionImpl,
    private val streamError: Ref.ObjectRef<DatResult<Boolean, DatError>?>,
    private val offset: Ref.LongRef,
    private val sequenceNumber: Ref.IntRef,
    private val currentCoordinator: DisplayEventCoordinator,
) : FlowCollector<ByteArray> {
  override suspend fun emit(value: ByteArray) {
    // Once streaming has stopped, including after a credit failure below, every later chunk is
    // dropped silently.
    if (!session.isStreamingData) {
      return
    }

    // Flow control: once the window of unacknowledged chunks is full, wait (up to 30 s) for an ack.
    if (session.chunksSent - session.acksReceived >= session.windowSize) {
      val creditResult = session.waitForCredit(30000L)
      // A failed wait stops the stream and keeps the result in streamError; this chunk is never
      // sent.
      if (creditResult.isFailure) {
        session.isStreamingData = false
        streamError.element = creditResult
        return
      }
    }

    // The offset is the running byte total, so chunks of 100 then 50 bytes get offsets 0 and 100.
    val chunk =
        VideoDataChunk.newBuilder()
            .setOffset(offset.element)
            .setData(ByteString.copyFrom(value))
            .setIsLast(false)
            .setSequenceNumber(sequenceNumber.element)
            .build()

    currentCoordinator.sendVideoDataChunk(chunk)
    session.chunksSent++

    offset.element += value.size.toLong()
    sequenceNumber.element++

    session._videoStreamProgress.tryEmit(offset.element)
  }
}
