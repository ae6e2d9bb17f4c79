package com.meta.wearable.dat.camera.internal.events

/** An event sent to an event coordinator through sendEvent(). */
interface Event
