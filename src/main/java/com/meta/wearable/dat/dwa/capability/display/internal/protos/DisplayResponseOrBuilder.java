/*
 * Type shared by DisplayResponse and its Builder, adding no accessors.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DisplayResponseOrBuilder extends MessageLiteOrBuilder {
}
