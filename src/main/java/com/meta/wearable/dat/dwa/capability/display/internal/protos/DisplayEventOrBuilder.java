/*
 * Read-only accessors shared by DisplayEvent and its Builder, for one field that holds at most one
 * of a click, back or error event.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DisplayEventOrBuilder
    extends
    MessageLiteOrBuilder {

  /**
   * Yields DISPLAYEVENT_NOT_SET when none of the three members is set.
   */
  com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEvent.DisplayEventCase
      getDisplayEventCase();

  boolean hasClick();

  /**
   * In DisplayEvent this returns the ClickEvent default instance, not null, when click is not the
   * member set, so check hasClick first.
   */
  com.meta.wearable.dat.dwa.capability.display.internal.protos.ClickEvent getClick();

  boolean hasBack();

  com.meta.wearable.dat.dwa.capability.display.internal.protos.BackEvent getBack();

  boolean hasError();

  com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayErrorEvent getError();
}
