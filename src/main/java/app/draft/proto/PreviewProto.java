package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class PreviewProto {
    public static Descriptors.FileDescriptor descriptor;
    public static final Descriptors.Descriptor previewType;
    public static final GeneratedMessageV3.FieldAccessorTable previewAccessorTable;

    static {
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
                "\n\rpreview.proto\u0012\u0013kuaishou.edit.draft\"V\n\u0007Previe" +
                        "w\u0012\r\n\u0005width\u0018\u0001 \u0001(\r\u0012\u000e\n\u0006height\u0018\u0002 \u0001(\r" +
                        "\u0012\u0019\n\u0011blur_padding_area\u0018\u0003 \u0001(\b\u0012\u0011\n\tframeType\u0018\u0004 \u0001(\rB!\n\u0017co" +
                        "m.kuaishou.edit.draftP\u0001\u00a2\u0002\u0003KSDb\u0006proto3"
        }, new Descriptors.FileDescriptor[0]);
        previewType = getDescriptor().getMessageTypes().get(0);
        previewAccessorTable = new GeneratedMessageV3.FieldAccessorTable(previewType, new String[]{"Width", "Height", "BlurPaddingArea", "FrameType"});
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
