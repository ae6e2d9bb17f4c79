/*
 * Carries success or failure without throwing. Success fixes the error type to Nothing and Failure
 * fixes the value type to Nothing, so through covariance either one stands for any DatResult<T,
 * E>.
 */
package com.meta.wearable.dat.core.types

/**
 * Outcome of an SDK call: either a [Success] holding the value or a [Failure] holding a [DatError]
 * and, when one was caught, the throwable behind it.
 */
public sealed class DatResult<out T, out E : DatError> {

  /**
   * E is Nothing, so Success(5) can be used as a DatResult<Int, DeviceSessionError> without a
   * cast.
   */
  public data class Success<out T>(val value: T) : DatResult<T, Nothing>()

  /**
   * cause defaults to null, so failure(error) records no throwable.
   */
  public data class Failure<out E : DatError>(val error: E, val cause: Throwable? = null) :
      DatResult<Nothing, E>()

  public val isSuccess: Boolean
    get() = this is Success

  public val isFailure: Boolean
    get() = this is Failure

  /** The value on success, null on failure. */
  public fun getOrNull(): T? = (this as? Success)?.value

  /** The error on failure, null on success. */
  public fun errorOrNull(): E? = (this as? Failure)?.error

  /** Runs [action] with the value on success; returns this result for chaining. */
  public inline fun onSuccess(action: (value: T) -> Unit): DatResult<T, E> {
    // Because the function is inline, action may return from the enclosing function, which skips
    // the rest of the chain.
    if (this is Success) action(value)
    return this
  }

  /** Runs [action] with the error and its cause on failure; returns this result for chaining. */
  public inline fun onFailure(action: (error: E, cause: Throwable?) -> Unit): DatResult<T, E> {
    if (this is Failure) action(error, cause)
    return this
  }

  /**
   * Returns the value on success. On failure returns what [block] gives for the failure; the block
   * may instead return from the enclosing function.
   */
  public inline fun onError(block: (failure: Failure<E>) -> @UnsafeVariance T): T =
      when (this) {
        is Success -> value
        is Failure -> block(this)
      }

  public companion object {
    @JvmStatic public fun <T> success(value: T): DatResult<T, Nothing> = Success(value)

    @JvmStatic
    public fun <E : DatError> failure(error: E, cause: Throwable? = null): DatResult<Nothing, E> =
        Failure(error, cause)
  }
}
