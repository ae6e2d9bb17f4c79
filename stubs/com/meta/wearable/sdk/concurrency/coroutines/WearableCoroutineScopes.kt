// Stand-in for the wearable SDK's concurrency library: application-wide scopes over kotlinx.coroutines.
package com.meta.wearable.sdk.concurrency.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object WearableCoroutineScopes {
  fun applicationScope(dispatcher: CoroutineDispatcher): CoroutineScope =
      CoroutineScope(SupervisorJob() + dispatcher)
}
