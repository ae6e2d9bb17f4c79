package com.meta.wearable.dat.dwa.core

object Constants {
  const val ACTION_START_DAT_STREAM: String = "com.meta.smartglass.action.START_DAT_STREAM"

  const val ACTION_REMOTE_LAUNCH: String = "com.meta.smartglass.action.REMOTE_LAUNCH"

  const val ACTION_START_STREAM: String = "com.meta.smartglass.action.DAT_START_STREAM"

  // Extra included with the ACTION_REMOTE_LAUNCH intent
  const val EXTRA_REMOTE_LAUNCH_ARGS: String = "com.meta.smartglass.extra.REMOTE_LAUNCH_ARGS"

  // Keys of the remote launch args.
  const val REMOTE_LAUNCH_ARGS_APP_PACKAGE: String = "com.meta.smartglass.extra.DAT_APP_ID"
  const val REMOTE_LAUNCH_ARGS_SESSION_ID: String = "com.meta.smartglass.extra.DAT_SESSION_ID"
  const val REMOTE_LAUNCH_ARGS_DEV_MODE: String = "isDevMode"
  /**
   * This key and EXTRA_IS_WARP are both "isWarp". Changing one does not change the other.
   */
  const val REMOTE_LAUNCH_ARGS_WARP_ENABLED: String = "isWarp"

  /**
   * This action has a different prefix from the other actions here. Intent actions match only on
   * the exact string.
   */
  const val ACTION_REQUEST_DAT_SESSION_STATE_UPDATE: String =
      "com.meta.marvin.intent.action.REQUEST_DAT_SESSION_STATE_UPDATE"

  // Session state extras.
  const val EXTRA_IS_WARP: String = "isWarp"
  const val EXTRA_REQUESTED_SESSION_STATE: String = "requested_session_state"
  /**
   * This extra's key has the package prefix, unlike EXTRA_REQUESTED_SESSION_STATE.
   */
  const val EXTRA_SESSION_STATE: String = "com.meta.smartglass.extra.DAT_SESSION_STATE"

  // Intent action that pairs with EXTRA_SESSION_STATE
  const val ACTION_SESSION_STATE_CHANGED: String = "com.meta.smartglass.action.DAT_SESSION_STATE_CHANGED"

  const val TAG: String = "DATWearablesApp"
  const val TAG_ACTIVITY: String = "WearablesActivity"

  // How long to show the launch screen
  const val LAUNCH_SCREEN_DURATION_MS: Long = 3000L

  // Developer mode indicator
  const val DEV_MODE_PACKAGE: String = "com.meta.wearable.dat.developer"
  const val PERMISSION_DEV_MODE: String = "android.permission.DEV_MODE"

  // Event mask for Device Access Toolkit session state events.
  const val EVENT_MASK_DEVICE_ACCESS_TOOLKIT_SESSION_STATE: Long = 0x4_0000_0000_0000L

  /**
   * This is an exact, case-sensitive comparison. Any other package name gives false.
   */
  fun isDevMode(packageName: String): Boolean = packageName == DEV_MODE_PACKAGE
}
