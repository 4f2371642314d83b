/*
 * Parses NearbyCommunityConfig from a coded protobuf stream by passing the stream and extension
 * registry to the message's parsing constructor; AbstractParser's other parse methods rely on it.
 */
package app.draft.proto;

public final class NearbyCommunityConfigParser extends com.google.protobuf.AbstractParser<com.kuaishou.edit.draft.NearbyCommunityConfig> {
  @java.lang.Override
  public com.kuaishou.edit.draft.NearbyCommunityConfig parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
    return new com.kuaishou.edit.draft.NearbyCommunityConfig(input, extensionRegistry, null);
  }
}
