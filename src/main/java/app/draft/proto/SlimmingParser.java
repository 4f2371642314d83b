/*
 * Parses Slimming from a coded protobuf stream by passing the stream and extension registry to the
 * message's parsing constructor; AbstractParser builds on this.
 */
package app.draft.proto;

public final class SlimmingParser extends com.google.protobuf.AbstractParser<com.kuaishou.edit.draft.Slimming> {
  @java.lang.Override
  public com.kuaishou.edit.draft.Slimming parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
    return new com.kuaishou.edit.draft.Slimming(input, extensionRegistry, null);
  }
}
