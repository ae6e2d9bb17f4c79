/*
 * Empty interface implemented by both BackgroundCard and its Builder; it adds no accessors.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface BackgroundCardOrBuilder extends MessageLiteOrBuilder {
}
