// Stand-in for the camera SDK's generated read interface of VideoSourceSubLayout (the message and its builder).
package com.kwai.melrivan.models;

import com.google.protobuf.MessageOrBuilder;

public interface VideoSourceSubLayoutOrBuilder extends MessageOrBuilder {
}
