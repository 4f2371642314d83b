package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class SmartAlbumProto
{
  public static Descriptors.FileDescriptor descriptor;
  public static final Descriptors.Descriptor smartAlbumDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable smartAlbumFieldAccessorTable;
  
  static
  {
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] { "\n\u0011smart_album.proto\u0012\u0013kuaishou.edit.draft\u001a\fcommon.proto\"h\n\nSmartAlbum\u0012\u001b\n\u0013cover_text_subtitle\u0018\u0001 \u0001(\t\u0012=\n\u0015cover_text_feature_id\u0018\u0002 \u0001(\u000b2\u001e.kuaishou.edit.draft.FeatureIdB!\n\u0017com.kuaishou.edit.draftP\u0001\u00a2\u0002\u0003KSDb\u0006proto3" }, new Descriptors.FileDescriptor[] { CommonProto.getDescriptor() });
    smartAlbumDescriptor = getDescriptor().getMessageTypes().get(0);
    smartAlbumFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(smartAlbumDescriptor, new String[] { "CoverTextSubtitle", "CoverTextFeatureId" });
    CommonProto.getDescriptor();
  }
  
  public static Descriptors.FileDescriptor getDescriptor()
  {
    return descriptor;
  }
}
