// Stands in for com.facebook.wearable.datax.TypedBuffer (the wearable transport library's message):
// a message type and a payload, copied when the buffer is made.
package com.facebook.wearable.datax

import java.nio.ByteBuffer

class TypedBuffer(val type: Int, bytes: ByteBuffer?) {
  constructor(type: Int, vararg bytes: Byte) : this(type, ByteBuffer.wrap(bytes))

  // The payload from the given buffer's position to its limit; later changes to that buffer do not
  // reach this message.
  private val payload: ByteBuffer? =
      bytes?.let { source ->
        ByteBuffer.allocate(source.remaining()).put(source.duplicate()).also { it.flip() }
      }

  /** Payload length in bytes. */
  val size: Int
    get() = payload?.remaining() ?: 0

  /** A fresh view of the payload on each read, positioned at its start (big-endian). */
  val bytes: ByteBuffer?
    get() = payload?.duplicate()

  override fun toString(): String = "TypedBuffer(type=$type, size=$size)"
}
