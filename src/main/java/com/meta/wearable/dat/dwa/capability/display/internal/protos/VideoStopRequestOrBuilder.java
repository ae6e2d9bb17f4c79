/*
 * Empty read view for a stop request, which carries no fields.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface VideoStopRequestOrBuilder extends MessageLiteOrBuilder {}
