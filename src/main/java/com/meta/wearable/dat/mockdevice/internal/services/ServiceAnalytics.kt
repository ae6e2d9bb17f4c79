/*
 * Provides an extension on any datax Service that builds a mock-service analytics event tagged
 * with that service's id and logs it, with the error details optional.
 */
package com.meta.wearable.dat.mockdevice.internal.services

import com.facebook.wearable.datax.Service
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

internal fun Service.log(
    success: Boolean,
    eventType: WearablesSDKMockServiceEventType,
    datError: DatErrorAnalytics? = null,
    error: String? = null
) {
  val event =
      WearablesSDKMockServiceEvent(Analytics)
          .setEventType(eventType)
          .setSuccess(success)
          .setServiceId(id)
          .setError(error)
  // A DAT error is attached only when one is given, while error is passed through even when null.
  datError?.let { event.setDatError(it) }
  event.log()
}
