/*
 * Lets a message and its builder both expose one wrapped value through get().
 */
package com.velbeno.gifshow.edit.draft.model.primitive;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MessageOrBuilder<T> extends MessageLiteOrBuilder {
    T get();
}
