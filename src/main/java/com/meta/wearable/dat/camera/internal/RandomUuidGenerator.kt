/*
 * A UuidGenerator that returns a new random (version 4) UUID string on every call.
 */
package com.meta.wearable.dat.camera.internal

import java.util.UUID

class RandomUuidGenerator : UuidGenerator {
  override fun generate(): String = UUID.randomUUID().toString()
}
