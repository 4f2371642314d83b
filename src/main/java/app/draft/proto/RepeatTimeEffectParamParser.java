/*
 * Parser that builds a RepeatTimeEffectParam by passing the coded input stream and extension
 * registry to the message's constructor, with null as the third argument.
 */
package app.draft.proto;

public final class RepeatTimeEffectParamParser extends com.google.protobuf.AbstractParser<com.kuaishou.edit.draft.RepeatTimeEffectParam> {
  @java.lang.Override
  public com.kuaishou.edit.draft.RepeatTimeEffectParam parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
    return new com.kuaishou.edit.draft.RepeatTimeEffectParam(input, extensionRegistry, null);
  }
}
