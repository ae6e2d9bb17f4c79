/*
 * Pairs each permission message with its numeric buffer type.
 */
package com.meta.wearable.remotepermissions

/**
 * Message types of the permissions service (id 2552); [value] is the TypedBuffer type.
 */
enum class MessageType(val value: Int) {
  GET_PERMISSIONS(1),
  PERMISSIONS_LIST(2),
}
