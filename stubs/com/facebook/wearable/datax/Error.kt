// Stands in for com.facebook.wearable.datax.Error (the wearable transport library's protocol
// errors): what one end of a channel can send the other, and why an open or send fails.
package com.facebook.wearable.datax

enum class Error {
  /** The receiving end does not handle the message type it was sent. */
  UnknownType,
  /** No service is registered under the id being opened, or the device is not connected. */
  ServiceNotFound,
  /** The channel was closed: its service went away or the link dropped. */
  ServiceLost,
}
