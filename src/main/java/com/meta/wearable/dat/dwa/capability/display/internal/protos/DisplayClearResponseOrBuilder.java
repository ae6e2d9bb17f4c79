/*
 * Read-only view of a display-clear response message, which has no fields.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

public interface DisplayClearResponseOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
