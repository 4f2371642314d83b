package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class DordaRexProto
{
    public static Descriptors.FileDescriptor dordaRexFileDescriptor;
    public static final Descriptors.Descriptor dordaRexThemeDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable dordaRexThemeFieldAccessorTable;
    
    public static Descriptors.FileDescriptor getDescriptor() {
        return DordaRexProto.dordaRexFileDescriptor;
    }
    
    static {
        DordaRexProto.dordaRexFileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] { "\n\fai_cut.proto\u0012\u0013kuaishou.edit.draft\u001a\fcommon.proto\u001a\u000bmusic.proto\"\u00b9\u0002\n\nAICutTheme\u00122\n\nfeature_id\u0018\u0001 \u0001(\u000b2\u001e.kuaishou.edit.draft.FeatureId\u00123\n\nattributes\u0018\u0002 \u0001(\u000b2\u001f.kuaishou.edit.draft.Attributes\u0012*\n\u0006musics\u0018\u0003 \u0003(\u000b2\u001a.kuaishou.edit.draft.Music\u00122\n\u000eselected_music\u0018\u0004 \u0001(\u000b2\u001a.kuaishou.edit.draft.Music\u0012\f\n\u0004name\u0018\u0005 \u0001(\t\u0012\u0012\n\ncover_file\u0018\u0006 \u0001(\t\u0012\r\n\u0005color\u0018\u0007 \u0001(\t\u0012\u0010\n\bchecksum\u0018\b \u0001(\t\u0012\u0011\n\tdirectory\u0018\t \u0001(\t\u0012\f\n\u0004seed\u0018\n \u0001(\u0003B!\n\u0017com.kuaishou.edit.draftP\u0001\u00a2\u0002\u0003KSDb\u0006proto3" }, new Descriptors.FileDescriptor[] { CommonProto.getDescriptor(), MusicProto.getFileDescriptor() });
        dordaRexThemeDescriptor = getDescriptor().getMessageTypes().get(0);
        dordaRexThemeFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(dordaRexThemeDescriptor, new String[] { "FeatureId", "Attributes", "Musics", "SelectedMusic", "Name", "CoverFile", "Color", "Checksum", "Directory", "Seed" });
        // make sure the dependency descriptors are initialized
        CommonProto.getDescriptor();
        MusicProto.getFileDescriptor();
    }
}
