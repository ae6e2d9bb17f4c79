package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/** The error fields every event records the same way; none when there is no error. */
internal fun DatErrorAnalytics?.toFields(): List<Pair<String, Any?>> =
    if (this == null) emptyList()
    else
        listOf(
            "datErrorName" to name,
            "datErrorType" to type,
            "datErrorDescription" to description,
            "datErrorInternalError" to internalError,
        )
