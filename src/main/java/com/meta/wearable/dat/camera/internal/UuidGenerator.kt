/*
 * A single-method source of session id strings, one per generate() call.
 */
package com.meta.wearable.dat.camera.internal

/** Makes the app stream session ids. */
interface UuidGenerator {
  fun generate(): String
}
