/*
 * Read access to a DisplayableObject's single layout field, a ViewRequest, shared by the message
 * and its builder. hasLayout tells an unset field apart from the default instance that getLayout
 * returns.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

public interface DisplayableObjectOrBuilder extends
    // @@protoc_insertion_point(interface_extends:DisplayableObject)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>.ViewRequest layout = 1;</code>
   * @return Whether the layout field is set.
   */
  boolean hasLayout();
  /**
   * <code>.ViewRequest layout = 1;</code>
   * @return The layout.
   */
  com.meta.wearable.dat.dwa.capability.display.internal.protos.ViewRequest getLayout();
}
