/*
 * Checks DatResult's success and failure cases: which chained callback runs, how the cause is
 * kept, and what the accessors return. It also checks onError, which unwraps a success value and
 * otherwise uses what its block gives, including an early return from the calling function.
 */
package com.meta.wearable.dat.core.types

import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class DatResultTest {

  @Test
  fun successRunsOnlyTheSuccessBranch() {
    val result: DatResult<Int, PermissionError> = DatResult.success(7)
    var seen: Int? = null
    var failed = false

    // onSuccess returns the result, which lets onFailure chain on it; only one of the two blocks
    // runs.
    result.onSuccess { seen = it }.onFailure { _, _ -> failed = true }

    assertEquals(7, seen)
    assertFalse(failed)
    assertTrue(result.isSuccess)
    assertFalse(result.isFailure)
    assertEquals(7, result.getOrNull())
    assertNull(result.errorOrNull())
  }

  @Test
  fun failureRunsOnlyTheFailureBranchWithErrorAndCause() {
    val cause = IOException("offline")
    val result: DatResult<Int, PermissionError> = DatResult.failure(PermissionError.NO_DEVICE, cause)
    var succeeded = false
    var seenError: PermissionError? = null
    var seenCause: Throwable? = null

    // The failure block receives both the error and the cause given to failure().
    result.onSuccess { succeeded = true }.onFailure { error, c ->
      seenError = error
      seenCause = c
    }

    assertFalse(succeeded)
    assertEquals(PermissionError.NO_DEVICE, seenError)
    // assertSame shows that the cause is passed through as the same object.
    assertSame(cause, seenCause)
    assertTrue(result.isFailure)
    assertNull(result.getOrNull())
    assertEquals(PermissionError.NO_DEVICE, result.errorOrNull())
  }

  @Test
  fun onErrorReturnsTheValueOrWhatTheBlockGives() {
    val ok: DatResult<String, NavigationError> = DatResult.success("value")
    // A failure can be made without a cause.
    val failed: DatResult<String, NavigationError> = DatResult.failure(NavigationError.NOT_REGISTERED)

    assertEquals("value", ok.onError { "fallback" })
    // On failure the block receives the failure, whose error field is read here; its return value
    // becomes the result of onError.
    assertEquals("fallback NOT_REGISTERED", failed.onError { "fallback ${it.error}" })
  }

  @Test
  fun onErrorCanReturnFromTheEnclosingFunction() {
    fun firstStep(result: DatResult<String, NavigationError>): DatResult<Int, NavigationError> {
      // The return inside the lambda leaves firstStep itself, which Kotlin allows only because
      // onError is inline; the failure is rebuilt with the success type Int.
      val value = result.onError { return DatResult.failure(it.error, it.cause) }
      return DatResult.success(value.length)
    }

    // "hello" has length 5, and assertEquals passes, so success results compare equal by their
    // value.
    assertEquals(DatResult.success(5), firstStep(DatResult.success("hello")))
    assertEquals(
        NavigationError.META_AI_NOT_INSTALLED,
        firstStep(DatResult.failure(NavigationError.META_AI_NOT_INSTALLED)).errorOrNull(),
    )
  }
}
