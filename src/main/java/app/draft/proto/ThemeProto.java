package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class ThemeProto
{
    public static Descriptors.FileDescriptor themeFileDescriptor;
    public static final Descriptors.Descriptor themeDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable themeFieldAccessorTable;
    
    public static Descriptors.FileDescriptor getDescriptor() {
        return ThemeProto.themeFileDescriptor;
    }
    
    static {
        ThemeProto.themeFileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] { "\n\u000btheme.proto\u0012\u0013kuaishou.edit.draft\u001a\fcommon.proto\u001a\ffilter.proto\u001a\u000bmusic.proto\"\u008e\u0002\n\u0005Theme\u00122\n\nfeature_id\u0018\u0001 \u0001(\u000b2\u001e.kuaishou.edit.draft.FeatureId\u00123\n\nattributes\u0018\u0002 \u0001(\u000b2\u001f.kuaishou.edit.draft.Attributes\u0012\u0010\n\bsdk_type\u0018\u0003 \u0001(\r\u00121\n\u0007filters\u0018\u0004 \u0003(\u000b2 .kuaishou.edit.draft.ColorFilter\u0012\u0015\n\rusing_filters\u0018\u0005 \u0001(\b\u0012*\n\u0006musics\u0018\u0006 \u0003(\u000b2\u001a.kuaishou.edit.draft.Music\u0012\u0014\n\fusing_musics\u0018\u0007 \u0001(\bB!\n\u0017com.kuaishou.edit.draftP\u0001\u00a2\u0002\u0003KSDb\u0006proto3" }, new Descriptors.FileDescriptor[] { CommonProto.getDescriptor(), FilterProto.getDescriptor(), MusicProto.getFileDescriptor() });
        themeDescriptor = getDescriptor().getMessageTypes().get(0);
        themeFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(themeDescriptor, new String[] { "FeatureId", "Attributes", "SdkType", "Filters", "UsingFilters", "Musics", "UsingMusics" });
        // make sure the dependency descriptors are initialized
        CommonProto.getDescriptor();
        FilterProto.getDescriptor();
        MusicProto.getFileDescriptor();
    }
}
