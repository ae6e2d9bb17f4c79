/*
 * Runs the block against a fresh ContentScope, then returns whatever component that scope builds.
 */
package com.meta.wearable.dat.display.internal.view

import com.meta.wearable.dat.display.views.ContentScope
import com.meta.wearable.dat.display.views.DisplayComponent

internal fun displayContent(block: ContentScope.() -> Unit): DisplayComponent {
  val scope = ContentScope()
  scope.block()
  return scope.build()
}
