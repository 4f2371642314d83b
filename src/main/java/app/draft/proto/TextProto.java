package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class TextProto
{
    public static Descriptors.FileDescriptor textFileDescriptor;
    public static final Descriptors.Descriptor textExtraParamDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable textExtraParamFieldAccessorTable;
    public static final Descriptors.Descriptor subtitleExtraParamDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable subtitleExtraParamFieldAccessorTable;
    public static final Descriptors.Descriptor textDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable textFieldAccessorTable;
    
    public static Descriptors.FileDescriptor getDescriptor() {
        return TextProto.textFileDescriptor;
    }
    
    static {
        TextProto.textFileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] { "\n\ntext.proto\u0012\u0013kuaishou.edit.draft\u001a\fcommon.proto\"\u0010\n\u000eTextExtraParam\"#\n\u0012SubtitleExtraParam\u0012\r\n\u0005color\u0018\u0001 \u0001(\r\"\u00bb\u0003\n\u0004Text\u00122\n\nfeature_id\u0018\u0001 \u0001(\u000b2\u001e.kuaishou.edit.draft.FeatureId\u00123\n\nattributes\u0018\u0002 \u0001(\u000b2\u001f.kuaishou.edit.draft.Attributes\u00122\n\u0006result\u0018\u0003 \u0001(\u000b2\".kuaishou.edit.draft.StickerResult\u0012\f\n\u0004text\u0018\u0004 \u0001(\t\u0012\u0011\n\ttime_text\u0018\u0005 \u0001(\t\u0012\u0013\n\u000bauthor_text\u0018\u0006 \u0001(\t\u0012\u0015\n\rlocation_text\u0018\u0007 \u0001(\t\u0012?\n\u0010text_extra_param\u0018\b \u0001(\u000b2#.kuaishou.edit.draft.TextExtraParamH\u0000\u0012G\n\u0014subtitle_extra_param\u0018\t \u0001(\u000b2'.kuaishou.edit.draft.SubtitleExtraParamH\u0000\u0012\u0017\n\u000ftitle_font_name\u0018\n \u0001(\t\u0012\u0019\n\u0011content_font_name\u0018\u000b \u0001(\tB\u000b\n\tparameterB!\n\u0017com.kuaishou.edit.draftP\u0001\u00a2\u0002\u0003KSDb\u0006proto3" }, new Descriptors.FileDescriptor[] { CommonProto.getDescriptor() });
        textExtraParamDescriptor = TextProto.getDescriptor().getMessageTypes().get(0);
        textExtraParamFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(textExtraParamDescriptor, new String[0]);
        subtitleExtraParamDescriptor = TextProto.getDescriptor().getMessageTypes().get(1);
        subtitleExtraParamFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(subtitleExtraParamDescriptor, new String[] { "Color" });
        textDescriptor = TextProto.getDescriptor().getMessageTypes().get(2);
        textFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(textDescriptor, new String[] { "FeatureId", "Attributes", "Result", "Text", "TimeText", "AuthorText", "LocationText", "TextExtraParam", "SubtitleExtraParam", "TitleFontName", "ContentFontName", "Parameter" });
        // make sure the dependency descriptor is initialized
        CommonProto.getDescriptor();
    }
}
