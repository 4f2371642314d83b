package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class OriginalVoiceProto
{
  public static Descriptors.FileDescriptor descriptor;
  public static final Descriptors.Descriptor originalVoiceDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable originalVoiceFieldAccessorTable;
  
  static
  {
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] { "\n\u0014original_voice.proto\u0012\u0013kuaishou.edit.draft\u001a\fcommon.proto\"\u00dc\u0001\n\rOriginalVoice\u0012\u000e\n\u0006volume\u0018\u0001 \u0001(\u0002\u00123\n\nattributes\u0018\u0002 \u0001(\u000b2\u001f.kuaishou.edit.draft.Attributes\u0012\u0014\n\faudio_assets\u0018\u0003 \u0003(\t\u0012\u0019\n\u0011mute_track_assets\u0018\u0004 \u0001(\b\u00126\n\fvoice_change\u0018\u0005 \u0001(\u000b2 .kuaishou.edit.draft.VoiceChange\u0012\u001d\n\u0015edit_mute_track_asset\u0018\u0006 \u0001(\bB!\n\u0017com.kuaishou.edit.draftP\u0001\u00a2\u0002\u0003KSDb\u0006proto3" }, new Descriptors.FileDescriptor[] { CommonProto.getDescriptor() });
    originalVoiceDescriptor = getDescriptor().getMessageTypes().get(0);
    originalVoiceFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(originalVoiceDescriptor, new String[] { "Volume", "Attributes", "AudioAssets", "MuteTrackAssets", "VoiceChange", "EditMuteTrackAsset" });
    CommonProto.getDescriptor();
  }
  
  public static Descriptors.FileDescriptor getDescriptor()
  {
    return descriptor;
  }
}
