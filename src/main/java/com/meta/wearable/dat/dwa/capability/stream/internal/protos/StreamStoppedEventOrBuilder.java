package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The event has no fields, so there is nothing to read beyond the base interface.
 */
public interface StreamStoppedEventOrBuilder extends MessageLiteOrBuilder {}
