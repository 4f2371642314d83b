package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class StickerProto {
    public static Descriptors.FileDescriptor descriptor;
    public static final Descriptors.Descriptor voteStickerParamType;
    public static final GeneratedMessageV3.FieldAccessorTable voteStickerParamAccessorTable;
    public static final Descriptors.Descriptor dynamicStickerParamType;
    public static final GeneratedMessageV3.FieldAccessorTable dynamicStickerParamAccessorTable;
    public static final Descriptors.Descriptor frameType;
    public static final GeneratedMessageV3.FieldAccessorTable frameAccessorTable;
    public static final Descriptors.Descriptor stickerType;
    public static final GeneratedMessageV3.FieldAccessorTable stickerAccessorTable;

    static {
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
                "\n\rsticker.proto\u0012\u0013kuaishou.edit.draft\u001a\fcommon.proto\"" +
                        "5\n\u0010VoteStickerParam\u0012\u0010\n\bquestion\u0018\u0001 \u0001(\t\u0012" +
                        "\u000f\n\u0007options\u0018\u0002 \u0003(\t\"U\n\u0013DynamicSticker" +
                        "Param\u0012\u0012\n\nframe_rate\u0018\u0001 \u0001(\u0001\u0012*\n" +
                        "\u0006frames\u0018\u0002 \u0003(\u000b2\u001a.kuaishou.edit.dra" +
                        "ft.Frame\"<\n\u0005Frame\u0012\t\n\u0001x\u0018\u0001 \u0001(\u0005\u0012\t\n" +
                        "\u0001y\u0018\u0002 \u0001(\u0005\u0012\r\n\u0005width\u0018\u0003 \u0001(\u0005\u0012\u000e\n" +
                        "\u0006height\u0018\u0004 \u0001(\u0005\"\u00cb\u0003\n\u0007Stick" +
                        "er\u00122\n\nfeature_id\u0018\u0001 \u0001(\u000b2\u001e." +
                        "kuaishou.edit.draft.FeatureId\u00123\n\n" +
                        "attributes\u0018\u0002 \u0001(\u000b2\u001f.kuaishou.ed" +
                        "it.draft.Attributes\u00122\n\u0006result\u0018\u0003 \u0001(" +
                        "\u000b2\".kuaishou.edit.draft.StickerResult\u00127\n\f" +
                        "sticker_type\u0018\u0004 \u0001(\u000e2!.kuaishou.edi" +
                        "t.draft.Sticker.Type\u0012C\n\u0012vote_stic" +
                        "ker_param\u0018\u0007 \u0001(\u000b2%.kuaishou.edit.dra" +
                        "ft.VoteStickerParamH\u0000\u0012I\n\u0015dynamic_" +
                        "sticker_param\u0018\b \u0001(\u000b2(.kuaishou.edit.dr" +
                        "aft.DynamicStickerParamH\u0000\"M\n\u0004Type" +
                        "\u0012\n\n\u0006UNKNOW\u0010\u0000\u0012\u0012\n\u000eNORMAL_STICKER\u0010\u0001\u0012\u0013\n\u000fDY" +
                        "NAMIC_STICKER\u0010\u0002\u0012\u0010\n\fVOTE_STICKER\u0010\u0003B\u000b" +
                        "\n\tparameterB!\n\u0017com.kuaishou.edit.draftP\u0001\u00a2" +
                        "\u0002\u0003KSDb\u0006proto3"
        }, new Descriptors.FileDescriptor[]{
                CommonProto.getDescriptor(),
        });
        voteStickerParamType = getDescriptor().getMessageTypes().get(0);
        voteStickerParamAccessorTable = new GeneratedMessageV3.FieldAccessorTable(voteStickerParamType, new String[]{"Question", "Options"});
        dynamicStickerParamType = getDescriptor().getMessageTypes().get(1);
        dynamicStickerParamAccessorTable = new GeneratedMessageV3.FieldAccessorTable(dynamicStickerParamType, new String[]{"FrameRate", "Frames"});
        frameType = getDescriptor().getMessageTypes().get(2);
        frameAccessorTable = new GeneratedMessageV3.FieldAccessorTable(frameType, new String[]{"X", "Y", "Width", "Height"});
        stickerType = getDescriptor().getMessageTypes().get(3);
        stickerAccessorTable = new GeneratedMessageV3.FieldAccessorTable(stickerType, new String[]{"FeatureId", "Attributes", "Result", "StickerType", "VoteStickerParam", "DynamicStickerParam", "Parameter"});
        CommonProto.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
