package com.meta.wearable.dat.core.internal.analytics.events.generated

/**
 * Only deviceIdentifier and sessionState are required; every other field defaults to null. All
 * properties are var, so equals and hashCode change if a field is reassigned after construction.
 */
public data class WearablesSDKSessionEventData(
    /** Identifier of the Wearable device. */
    var deviceIdentifier: String,
    /** The current session state of the Wearables device. */
    var sessionState: WearablesSDKSessionState,
    /** Description of an error. */
    var datErrorDescription: String? = null,
    /** Description of an internal error. */
    var datErrorInternalError: String? = null,
    /** Name of an error. */
    var datErrorName: String? = null,
    /** Type of an error. */
    var datErrorType: String? = null,
    /** Build version of the device SoC. */
    var deviceSocBuildVersion: String? = null,
    var error: String? = null,
    /** The previous state of the session. */
    var previousSessionState: WearablesSDKSessionState? = null,
    /** The ID of the Wearables session. */
    var sessionId: String? = null,
    /** The name of the 3P app. */
    var thirdPartyAppName: String? = null,
)
