/*
 * Image URI, size preset and corner radius getters shared by ViewImage and its Builder.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ViewImageOrBuilder extends MessageLiteOrBuilder {
  /**
   * UNRECOGNIZED when the stored number matches no constant.
   */
  CornerRadius getCornerRadius();

  int getCornerRadiusValue();

  String getImageUri();

  ByteString getImageUriBytes();

  ImageSize getSizePreset();

  int getSizePresetValue();
}
