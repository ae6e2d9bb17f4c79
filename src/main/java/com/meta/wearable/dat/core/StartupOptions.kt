package com.meta.wearable.dat.core

/** Startup-only SDK options, applied when the Wearables SDK is initialized. */
public data class StartupOptions(val enableCrashReporting: Boolean = false)
