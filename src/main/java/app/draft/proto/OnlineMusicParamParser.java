/*
 * Parses OnlineMusicParam from a coded protobuf stream by passing the stream and extension
 * registry to the message's parsing constructor; AbstractParser's parse methods build on it.
 */
package app.draft.proto;

public final class OnlineMusicParamParser extends com.google.protobuf.AbstractParser<com.kuaishou.edit.draft.OnlineMusicParam> {
  @java.lang.Override
  public com.kuaishou.edit.draft.OnlineMusicParam parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
    return new com.kuaishou.edit.draft.OnlineMusicParam(input, extensionRegistry, null);
  }
}
