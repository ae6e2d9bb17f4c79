package com.meta.wearable.dat.camera.internal.listeners

/** A listener a coordinator accepts through registerEventListener(); its subtype says what it hears. */
interface EventListener
