// Stand-in for the wearable SDK's concurrency library: its dispatchers over kotlinx.coroutines.
package com.meta.wearable.sdk.concurrency.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object WearableDispatchers {
  fun io(): CoroutineDispatcher = Dispatchers.IO
}
