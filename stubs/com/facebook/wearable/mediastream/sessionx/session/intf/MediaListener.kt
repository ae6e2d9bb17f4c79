// Stands in for com.facebook.wearable.mediastream.sessionx.session.intf.MediaListener (the native
// media session library's receiver of the stream's media). The stand-in session carries no media,
// so it calls nothing on its media listeners and the interface has no callbacks.
package com.facebook.wearable.mediastream.sessionx.session.intf

interface MediaListener
