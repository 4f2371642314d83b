package app.draft.proto;

/**
 * Holds the file descriptor of record_beauty.proto and the descriptors and
 * field accessor tables of its messages.
 */
public final class RecordBeautyProto {
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    public static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    public static final com.google.protobuf.Descriptors.Descriptor
            internal_static_edit_draft_RecordBeauty_descriptor;
    public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_draft_RecordBeauty_fieldAccessorTable;
    public static final com.google.protobuf.Descriptors.Descriptor
            internal_static_edit_draft_RecordBeauty_SubFeatures_descriptor;
    public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_draft_RecordBeauty_SubFeatures_fieldAccessorTable;
    public static final com.google.protobuf.Descriptors.Descriptor
            internal_static_edit_draft_RecordBeauty_SmoothSkinConfig_descriptor;
    public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_draft_RecordBeauty_SmoothSkinConfig_fieldAccessorTable;
    public static final com.google.protobuf.Descriptors.Descriptor
            internal_static_edit_draft_RecordBeauty_DeformConfig_descriptor;
    public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_draft_RecordBeauty_DeformConfig_fieldAccessorTable;

    static {
        String[] descriptorData = {
                "\n\u0013record_beauty.proto\u0012\u0013kuaishou.edit.draft\u001a\fcommon.proto\"\u00aa\b\n\fRecordBeauty\u00123\n\nattributes\u0018\u0001 \u0001(\u000b2\u001f.kuaishou.edit.draft.Attributes\u0012\f\n\u0004type\u0018\u0002 \u0001(\u0005\u0012B\n\u000bsubFeatures\u0018\u0003 \u0003(\u000b2-.kuaishou.edit.draft.RecordBeauty.SubFeatures\u0012\n\n\u0002id\u0018f \u0001(\u0005\u0012I\n\rsmooth_config\u0018g \u0001(\u000b22.kuaishou.edit.draft.RecordBeauty.SmoothSkinConfig\u0012E\n\rdeform_config\u0018h \u0001(\u000b2..kuaishou.edit.draft.RecordBeauty.DeformConfig\u0012\u0015\n\rbeauty_config\u0018i \u0001(\t\u001a\u00be\u0002\n\u000bSubFeatures\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\u0002\u0012@\n\u0004type\u0018\u0003 \u0001(\u000e22.kuaishou.edit.draft.RecordBeauty.SubFeatures.Type\"\u00cf\u0001\n\u0004Type\u0012\u000b\n\u0007DEFAULT\u0010\0\u0012\u000f\n\u000bSMOOTH_SKIN\u0010\u0001\u0012\u000e\n\nSKIN_COLOR\u0010\u0002\u0012\r\n\tTHIN_FACE\u0010\u0003\u0012\u0007\n\u0003JAW\u0010\u0004\u0012\u000f\n\u000bENLARGE_EYE\u0010\u0005\u0012\u0012\n\u000eWRINKLE_REMOVE\u0010\u0006\u0012\u0012\n\u000eEYE_BAG_REMOVE\u0010\u0007\u0012\u0010\n\fEYE_BRIGHTEN\u0010\b\u0012\u0012\n\u000eTEETH_BRIGHTEN\u0010\t\u0012\u0011\n\rBEAUTIFY_LIPS\u0010\n\u0012\u000f\n\u000bNOSE_SHADOW\u0010\u000b\u001a\u00bc\u0001\n\u0010SmoothSkinConfig\u0012\u000e\n\u0006bright\u0018\u0001 \u0001(\u0002\u0012\u000e\n\u0006soften\u0018\u0002 \u0001(\u0002\u0012\u0016\n\u000ewrinkle_remove\u0018\u0003 \u0001(\u0002\u0012\u0016\n\u000eeye_bag_remove\u0018\u0004 \u0001(\u0002\u0012\u0014\n\feye_brighten\u0018\u0005 \u0001(\u0002\u0012\u0016\n\u000eteeth_brighten\u0018\u0006 \u0001(\u0002\u0012\u0015\n\rbeautify_lips\u0018\u0007 \u0001(\u0002\u0012\u0013\n\u000bnose_shadow\u0018\b \u0001(\u0002\u001a\u00dd\u0001\n\fDeformConfig\u0012\u0013\n\u000benlarge_eye\u0018\u0001 \u0001(\u0002\u0012\u000b\n\u0003jaw\u0018\u0002 \u0001(\u0002\u0012\u000f\n\u0007canthus\u0018\u0003 \u0001(\u0002\u0012\u0011\n\tlong_nose\u0018\u0004 \u0001(\u0002\u0012\u0011\n\tthin_nose\u0018\u0005 \u0001(\u0002\u0012\u0011\n\ttiny_face\u0018\u0006 \u0001(\u0002\u0012\u0011\n\tthin_face\u0018\u0007 \u0001(\u0002\u0012\u0014\n\feye_distance\u0018\b \u0001(\u0002\u0012\u0010\n\bcut_face\u0018\t \u0001(\u0002\u0012\u0011\n\tfore_head\u0018\n \u0001(\u0002\u0012\u0013\n\u000bmouse_shape\u0018\u000b \u0001(\u0002B!\n\u0017com.kuaishou.edit.draftP\u0001\u00a2\u0002\u0003KSDb\u0006proto3"
        };
        descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[] {
                        CommonProto.getDescriptor(),
                });
        internal_static_edit_draft_RecordBeauty_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_edit_draft_RecordBeauty_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_edit_draft_RecordBeauty_descriptor,
                new String[] { "Attributes", "Type", "SubFeatures", "Id", "SmoothConfig", "DeformConfig", "BeautyConfig", });
        internal_static_edit_draft_RecordBeauty_SubFeatures_descriptor =
                internal_static_edit_draft_RecordBeauty_descriptor.getNestedTypes().get(0);
        internal_static_edit_draft_RecordBeauty_SubFeatures_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_edit_draft_RecordBeauty_SubFeatures_descriptor,
                new String[] { "Name", "Value", "Type", });
        internal_static_edit_draft_RecordBeauty_SmoothSkinConfig_descriptor =
                internal_static_edit_draft_RecordBeauty_descriptor.getNestedTypes().get(1);
        internal_static_edit_draft_RecordBeauty_SmoothSkinConfig_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_edit_draft_RecordBeauty_SmoothSkinConfig_descriptor,
                new String[] { "Bright", "Soften", "WrinkleRemove", "EyeBagRemove", "EyeBrighten", "TeethBrighten", "BeautifyLips", "NoseShadow", });
        internal_static_edit_draft_RecordBeauty_DeformConfig_descriptor =
                internal_static_edit_draft_RecordBeauty_descriptor.getNestedTypes().get(2);
        internal_static_edit_draft_RecordBeauty_DeformConfig_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_edit_draft_RecordBeauty_DeformConfig_descriptor,
                new String[] { "EnlargeEye", "Jaw", "Canthus", "LongNose", "ThinNose", "TinyFace", "ThinFace", "EyeDistance", "CutFace", "ForeHead", "MouseShape", });
        CommonProto.getDescriptor();
    }

}
