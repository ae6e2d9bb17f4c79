/*
 * Read access to the repeated button list, shared by ButtonGroup messages and their builders.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ButtonGroupOrBuilder extends MessageLiteOrBuilder {
    ViewButton getButtons(int i);

    int getButtonsCount();

    List<ViewButton> getButtonsList();
}
