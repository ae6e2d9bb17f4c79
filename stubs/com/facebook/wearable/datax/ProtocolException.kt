// Stands in for com.facebook.wearable.datax.ProtocolException (the wearable transport library's
// failure): carries the protocol [Error] behind a failed open or send, or one the peer sent.
package com.facebook.wearable.datax

class ProtocolException(val error: Error, message: String = error.name) : Exception(message)
