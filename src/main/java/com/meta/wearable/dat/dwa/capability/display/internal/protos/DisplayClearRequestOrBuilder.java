/*
 * Read interface for the field-less clear request, adding no accessors.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DisplayClearRequestOrBuilder extends MessageLiteOrBuilder {}
