/*
 * Read-only view of a DisplayStopResponse message; it adds no accessors beyond the protobuf lite
 * base interface.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

public interface DisplayStopResponseOrBuilder extends
    // @@protoc_insertion_point(interface_extends:DisplayStopResponse)
    com.google.protobuf.MessageLiteOrBuilder {
}
