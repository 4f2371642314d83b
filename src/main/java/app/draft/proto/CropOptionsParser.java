/*
 * Parses CropOptions from a coded protobuf stream by handing the stream and extension registry to
 * the message's parsing constructor; AbstractParser builds its other parse methods on this one.
 */
package app.draft.proto;

public final class CropOptionsParser extends com.google.protobuf.AbstractParser<com.kuaishou.edit.draft.CropOptions> {
  @java.lang.Override
  public com.kuaishou.edit.draft.CropOptions parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
    return new com.kuaishou.edit.draft.CropOptions(input, extensionRegistry, null);
  }
}
