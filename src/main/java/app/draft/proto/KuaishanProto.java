package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class KuaishanProto
{
    public static Descriptors.FileDescriptor descriptor;

    public static final Descriptors.Descriptor kuaishanAssetDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable kuaishanAssetFieldAccessors;
    public static final Descriptors.Descriptor kuaishanDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable kuaishanFieldAccessors;

    public static Descriptors.FileDescriptor getDescriptor() { return descriptor; }
    static {
        String[] descriptorData = {
                "\n\u000ekuaishan.proto\u0012\u0013kuaishou.edit.draft\u001a\fcommon.proto\u001a\u000basset.proto\u001a\u000bmusic.proto\"\u0084\u0002\n\rKuaishanAsset\u00123\n\nattributes\u0018\u0001 \u0001(\u000b2\u001f.kuaishou.edit.draft.Attributes\u00122\n\u0006result\u0018\u0002 \u0001(\u000b2\".kuaishou.edit.draft.StickerResult\u0012\u0010\n\basset_id\u0018\u000e \u0001(\t\u0012\u000e\n\u0006ref_id\u0018\u0003 \u0001(\t\u00122\n\blocation\u0018\u0004 \u0001(\u000b2 .kuaishou.edit.draft.GeoLocation\u00124\n\u000baudit_frame\u0018\u0005 \u0003(\u000b2\u001f.kuaishou.edit.draft.AuditFrame\"þ\u0002\n\bKuaishan\u00123\n\nattributes\u0018\u0001 \u0001(\u000b2\u001f.kuaishou.edit.draft.Attributes\u00122\n\nfeature_id\u0018\u0002 \u0001(\u000b2\u001e.kuaishou.edit.draft.FeatureId\u0012\f\n\u0004name\u0018\u0003 \u0001(\t\u0012\u001a\n\u0012template_directory\u0018\u0004 \u0001(\t\u00122\n\u0006assets\u0018\u0005 \u0003(\u000b2\".kuaishou.edit.draft.KuaishanAsset\u0012A\n\rtemplate_type\u0018\u0006 \u0001(\u000e2*.kuaishou.edit.draft.Kuaishan.TemplateType\u0012\u0012\n\nmusic_type\u0018\u0007 \u0001(\r\u0012)\n\u0005music\u0018\b \u0001(\u000b2\u001a.kuaishou.edit.draft.Music\")\n\fTemplateType\u0012\f\n\bKUAISHAN\u0010\u0000\u0012\u000b\n\u0007SHIMMER\u0010\u0001B!\n\u0017com.kuaishou.edit.draftP\u0001¢\u0002\u0003KSDb\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {
                CommonProto.getDescriptor(),
                AssetProto.getFileDescriptor(), MusicProto.getFileDescriptor()
        });
        kuaishanAssetDescriptor = getDescriptor().getMessageTypes().get(0);
        kuaishanAssetFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(kuaishanAssetDescriptor, new String[] { "Attributes", "Result", "AssetId", "RefId", "Location", "AuditFrame", });
        kuaishanDescriptor = getDescriptor().getMessageTypes().get(1);
        kuaishanFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(kuaishanDescriptor, new String[] { "Attributes", "FeatureId", "Name", "TemplateDirectory", "Assets", "TemplateType", "MusicType", "Music", });
        CommonProto.getDescriptor();
        AssetProto.getFileDescriptor(); MusicProto.getFileDescriptor();
    }
}
