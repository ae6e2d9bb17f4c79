/*
 * Frames the media-service messages of the mock glasses. Outgoing coordination, audio-status,
 * photo and video payloads all pass into send, which gives each payload one sequence number, cuts
 * it into chunks of at most MAX_CHUNK_PAYLOAD_SIZE bytes and puts each chunk behind the 10-byte
 * header as a TypedBuffer. Incoming buffers go the other way through parseMessage, and a
 * Coordination payload then goes through parseCoordinationMessage. sendVideo adds the flags byte
 * and timestamp before a video payload reaches send. The only shared state is the sequence counter
 * in the companion object, which every instance draws from.
 */
package com.meta.wearable.dat.mockdevice.internal.services.mediastream

import com.facebook.debug.log.BLog
import com.facebook.wearable.common.comms.rtc.hera.proto.AudioStreamStatusMessage
import com.facebook.wearable.common.comms.rtc.hera.proto.LinkMessageType
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.TypedBuffer
import com.google.protobuf.ByteString
import com.meta.media.stream.proto.CoordinationMessage
import com.meta.wearable.dat.mockdevice.internal.services.trySend
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicInteger

/**
 * Reads and writes WARP messages on the media service's channel.
 *
 * One WARP message is one [TypedBuffer] of type [WARP_MESSAGE_TYPE]: byte 0 the transport header,
 * byte 1 the warp type (a [LinkMessageType] ordinal), bytes 2–5 the sequence number and 6–9 the
 * chunks remaining (big-endian ints), then the payload. A payload longer than
 * [MAX_CHUNK_PAYLOAD_SIZE] goes out as several messages with one sequence number, chunks remaining
 * counting down to 0; chunks of different messages may interleave, so a receiver joins them per
 * sequence number.
 *
 * A [LinkMessageType.VideoFrame] payload starts with a flags byte ([VIDEO_FLAG_CONFIG],
 * [VIDEO_FLAG_KEY_FRAME]) and the presentation time in microseconds (big-endian long), followed by
 * the encoded frame.
 */
internal class WarpMessageHandler {

  /** The fixed fields in front of every WARP payload. */
  data class WarpHeader(
      val warpTransportHeader: Int,
      val warpType: Int,
      val seq: Int,
      val chunksRemaining: Int,
  )

  /**
   * Splits [buffer] into its header and payload, or null when it is shorter than a header. The
   * payload is a view of the remaining bytes; [buffer] itself is not moved.
   */
  fun parseMessage(buffer: ByteBuffer): Pair<WarpHeader, ByteBuffer>? {
    /**
     * A 9-byte buffer gives null, while exactly 10 bytes gives a header and an empty payload.
     */
    if (buffer.remaining() < HEADER_SIZE) return null
    /**
     * Reading through a duplicate leaves the caller's position untouched. Setting the order on the
     * reader makes the two ints big-endian whatever order the caller's buffer has.
     */
    val reader = buffer.duplicate().order(ByteOrder.BIG_ENDIAN)
    /**
     * Masking with 0xff reads each header byte as 0..255, so a byte holding -56 becomes 200 rather
     * than a negative value.
     */
    val header =
        WarpHeader(
            warpTransportHeader = reader.get().toInt() and 0xff,
            warpType = reader.get().toInt() and 0xff,
            seq = reader.getInt(),
            chunksRemaining = reader.getInt(),
        )
    /**
     * After the four reads the reader sits 10 bytes in, so the slice covers exactly the payload
     * and shares its content with buffer.
     */
    return header to reader.slice()
  }

  /** Parses a Coordination payload, or null when it is not one. */
  fun parseCoordinationMessage(payload: ByteBuffer): CoordinationMessage? =
      try {
        // Parsing a duplicate keeps payload's position where it was, so the caller can still read
        // the bytes after a failed parse.
        CoordinationMessage.parseFrom(payload.duplicate())
      } catch (e: Exception) {
        // Any exception, a malformed message or otherwise, is logged and turned into null, so the
        // caller cannot tell the causes apart.
        BLog.e(TAG, "Invalid CoordinationMessage", e)
        null
      }

  /** Sends [payload] as a coordination message of media-stream message [type] (an ordinal). */
  fun sendCoordinationMessage(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      type: Int,
      payload: ByteArray,
  ) {
    // ByteString.copyFrom copies the array, so changing payload after the call does not alter the
    // message.
    val message =
        CoordinationMessage.newBuilder().setType(type).setPayload(ByteString.copyFrom(payload)).build()
    send(channel, warpTransportHeader, LinkMessageType.Coordination, ByteBuffer.wrap(message.toByteArray()))
  }

  /** Answers an audio start request with the audio format the glasses will send. */
  fun sendAudioStreamStatusMessage(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      sampleRateHz: Int,
      channels: Int,
  ) {
    val message =
        AudioStreamStatusMessage.newBuilder()
            .setSampleRateHz(sampleRateHz)
            .setChannels(channels)
            .build()
    send(channel, warpTransportHeader, LinkMessageType.AudioFromSource, ByteBuffer.wrap(message.toByteArray()))
  }

  /** Sends a captured photo's bytes (the remaining ones of [photoData]) in chunks. */
  fun sendPhotoInChunks(channel: RemoteChannel, photoData: ByteBuffer, warpTransportHeader: Int) {
    // The duplicate takes the position moves that send makes, so photoData stays where the caller
    // left it.
    send(channel, warpTransportHeader, LinkMessageType.Photo, photoData.duplicate())
  }

  /** Sends the codec config frame (parameter sets) the decoder needs before any frame. */
  fun sendVideoConfigFrame(channel: RemoteChannel, warpTransportHeader: Int, configFrame: ByteBuffer) {
    // A config frame carries only the config flag and time 0.
    sendVideo(channel, warpTransportHeader, VIDEO_FLAG_CONFIG, 0L, configFrame)
  }

  /** Sends one encoded video frame. */
  fun sendVideoFrame(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      frame: ByteBuffer,
      isKeyFrame: Boolean,
      presentationTimeUs: Long,
  ) {
    val flags = if (isKeyFrame) VIDEO_FLAG_KEY_FRAME else 0
    sendVideo(channel, warpTransportHeader, flags, presentationTimeUs, frame)
  }

  private fun sendVideo(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      flags: Int,
      presentationTimeUs: Long,
      data: ByteBuffer,
  ) {
    val source = data.duplicate()
    // The payload is exactly the 9-byte video header plus the frame. A 20,000-byte frame becomes
    // 20,009 bytes, which send cuts into two chunks.
    val payload =
        ByteBuffer.allocate(VIDEO_HEADER_SIZE + source.remaining()).order(ByteOrder.BIG_ENDIAN)
    payload.put(flags.toByte())
    payload.putLong(presentationTimeUs)
    payload.put(source)
    // flip sets the limit to the bytes written and the position to 0, so send sees the whole
    // payload; without it remaining() would be 0.
    payload.flip()
    send(channel, warpTransportHeader, LinkMessageType.VideoFrame, payload)
  }

  /** Frames [payload] as one or more WARP messages under one sequence number and sends them. */
  private fun send(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      warpType: LinkMessageType,
      payload: ByteBuffer,
  ) {
    // getAndIncrement gives each payload its own number even when several threads send at once,
    // and every chunk below reuses it.
    val seq = nextSeq.getAndIncrement()
    val total = payload.remaining()
    // An empty payload still goes out as one message.
    val chunkCount = maxOf(1, (total + MAX_CHUNK_PAYLOAD_SIZE - 1) / MAX_CHUNK_PAYLOAD_SIZE)
    for (index in 0 until chunkCount) {
      // Every chunk but the last is full, so the 40,000-byte payload goes out as 16,384, 16,384
      // and 7,232 bytes.
      val chunkSize = minOf(MAX_CHUNK_PAYLOAD_SIZE, payload.remaining())
      val message = ByteBuffer.allocateDirect(HEADER_SIZE + chunkSize).order(ByteOrder.BIG_ENDIAN)
      message.put(warpTransportHeader.toByte())
      message.put(warpType.ordinal.toByte())
      message.putInt(seq)
      // The count falls to 0 on the last chunk: with 3 chunks the field reads 2, 1, 0.
      message.putInt(chunkCount - 1 - index)
      // A bounded duplicate copies just this chunk without changing payload's limit.
      val chunk = payload.duplicate()
      chunk.limit(chunk.position() + chunkSize)
      message.put(chunk)
      // Moving payload's position is what makes the next pass take the following bytes; after the
      // last chunk it sits at the limit.
      payload.position(payload.position() + chunkSize)
      message.flip()
      channel.trySend(TypedBuffer(WARP_MESSAGE_TYPE, message))
    }
  }

  companion object {
    private const val TAG = "MockWarpMessageHandler"

    /** The [TypedBuffer] type of WARP messages; registration uses 0xcefa. */
    const val WARP_MESSAGE_TYPE = 0x0000
    /**
     * One transport byte, one type byte and two 4-byte ints.
     */
    const val HEADER_SIZE = 10
    const val MAX_CHUNK_PAYLOAD_SIZE = 16 * 1024

    /**
     * Single bits of the flags byte; this class sets at most one of them per frame.
     */
    const val VIDEO_FLAG_CONFIG = 0x01
    const val VIDEO_FLAG_KEY_FRAME = 0x02
    /** Flags byte plus the presentation time. */
    const val VIDEO_HEADER_SIZE = 9

    /** Shared by every handler, so the service's and its streaming loops' messages never share a
     * sequence number. */
    private val nextSeq = AtomicInteger(0)
  }
}
