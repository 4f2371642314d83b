package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class PrettifyStyleProto {
    public static Descriptors.FileDescriptor descriptor;
    public static final Descriptors.Descriptor prettifyStyleType;
    public static final GeneratedMessageV3.FieldAccessorTable prettifyStyleAccessorTable;
    public static final Descriptors.Descriptor adjustSliderItemType;
    public static final GeneratedMessageV3.FieldAccessorTable adjustSliderItemAccessorTable;

    static {
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
                "\n\u0014prettify_style.proto\u0012\u0013kuaishou.edit.draft\u001a\fcommon.proto\"\u009c\u0003\n\rPrettifyStyle\u00123\n\nattributes\u0018\u0001" +
                        " \u0001(\u000b2\u001f.kuaishou.edit.draft.Attributes\u00121\n\tfea" +
                        "tureId\u0018\u0002 \u0001(\u000b2\u001e.kuaishou.edit.draft.FeatureId\u0012" +
                        "\u0010\n\bstyle_id\u0018\u0003 \u0001(\t\u0012\u0012\n\nstyle_name\u0018\u0004 \u0001(\t\u0012O\n\u0012adjust_slider_item\u0018\u0005" +
                        " \u0003(\u000b23.kuaishou.edit.draft.PrettifyStyle.AdjustSlid" +
                        "erItem\u001a\u00ab\u0001\n\u0010AdjustSliderItem\u0012F\n\u0004item\u0018\u0001 \u0001(\u000e28" +
                        ".kuaishou.edit.draft.PrettifyStyle.AdjustSliderItem.Item" +
                        "\u0012\r\n\u0005value\u0018\u0002 \u0001(\u0002\u0012\u0013\n\u000bis_adjusted\u0018" +
                        "\u0003 \u0001(\b\"+\n\u0004Item\u0012\u000b\n\u0007UNKNOWN\u0010\u0000\u0012\n\n\u0006BEA" +
                        "UTY\u0010\u0001\u0012\n\n\u0006MAKEUP\u0010\u0002B!\n\u0017com.kuaishou.edit.draftP\u0001\u00a2\u0002\u0003KSDb" +
                        "\u0006proto3"
        }, new Descriptors.FileDescriptor[]{
                CommonProto.getDescriptor(),
        });
        prettifyStyleType = getDescriptor().getMessageTypes().get(0);
        prettifyStyleAccessorTable = new GeneratedMessageV3.FieldAccessorTable(prettifyStyleType, new String[]{"Attributes", "FeatureId", "StyleId", "StyleName", "AdjustSliderItem"});
        adjustSliderItemType = prettifyStyleType.getNestedTypes().get(0);
        adjustSliderItemAccessorTable = new GeneratedMessageV3.FieldAccessorTable(adjustSliderItemType, new String[]{"Item", "Value", "IsAdjusted"});
        CommonProto.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
