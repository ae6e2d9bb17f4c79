/*
 * Lists six registration steps: a start, a completion and a failure, for registering and for
 * unregistering alike.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

/** Steps of the registration and unregistration flows. */
public enum class WearablesSDKRegisterEventType {
  STARTED_REGISTRATION,
  COMPLETED_REGISTRATION,
  FAILED_REGISTRATION,
  STARTED_UNREGISTRATION,
  COMPLETED_UNREGISTRATION,
  FAILED_UNREGISTRATION,
}
