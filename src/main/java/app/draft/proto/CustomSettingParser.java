/*
 * Parses CustomSetting from a coded protobuf stream by passing the stream and extension registry
 * to the message's parsing constructor; AbstractParser's parse methods build on this.
 */
package app.draft.proto;

public final class CustomSettingParser extends com.google.protobuf.AbstractParser<com.kuaishou.edit.draft.CustomSetting> {
  @java.lang.Override
  public com.kuaishou.edit.draft.CustomSetting parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
    return new com.kuaishou.edit.draft.CustomSetting(input, extensionRegistry, null);
  }
}
