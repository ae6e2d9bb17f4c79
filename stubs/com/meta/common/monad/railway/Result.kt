// Stands in for com.meta.common.monad.railway.Result (railway-style result library): a value or an
// error, with the members this project calls.
package com.meta.common.monad.railway

sealed class Result<out T, out E> {
  private class Success<out T>(val value: T) : Result<T, Nothing>()

  private class Failure<out E>(val error: E) : Result<Nothing, E>()

  /** Runs onSuccess with the value or onFailure with the error, and returns what it returns. */
  suspend fun <R> foldSuspending(onSuccess: suspend (T) -> R, onFailure: suspend (E) -> R): R =
      when (this) {
        is Success -> onSuccess(value)
        is Failure -> onFailure(error)
      }

  companion object {
    fun <T> success(value: T): Result<T, Nothing> = Success(value)

    fun <E> failure(error: E): Result<Nothing, E> = Failure(error)
  }
}
