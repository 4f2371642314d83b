/*
 * Maps a wire number to a Cover.Type for the protobuf runtime by passing the number straight to
 * Cover.Type.forNumber.
 */
package app.draft.proto;

public final class CoverTypeMap implements com.google.protobuf.Internal.EnumLiteMap<com.kuaishou.edit.draft.Cover.Type> {
  @java.lang.Override
  public com.kuaishou.edit.draft.Cover.Type findValueByNumber(int number) {
    return com.kuaishou.edit.draft.Cover.Type.forNumber(number);
  }
}
