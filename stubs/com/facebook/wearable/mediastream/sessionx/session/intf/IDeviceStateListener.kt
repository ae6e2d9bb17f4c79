// Stands in for com.facebook.wearable.mediastream.sessionx.session.intf.IDeviceStateListener (the
// native media session library's device state listener). The stand-in reports no device state, so
// the interface has no callbacks.
package com.facebook.wearable.mediastream.sessionx.session.intf

interface IDeviceStateListener
