package app.draft.proto;

public final class RecordFilterProto {
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    public static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    public static final com.google.protobuf.Descriptors.Descriptor
            internal_static_edit_draft_RecordFilter_descriptor;
    public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_draft_RecordFilter_fieldAccessorTable;

    static {
        String[] descriptorData = {
                "\n\u0013record_filter.proto\u0012\u0013kuaishou.edit.draft\u001a\fcommon.proto\"\u00f7\u0002\n\fRecordFilter\u00123\n\nattributes\u0018\u0001 \u0001(\u000b2\u001f.kuaishou.edit.draft.Attributes\u0012\u0011\n\tintensity\u0018\u0002 \u0001(\u0002\u0012\u0010\n\bposition\u0018\u0003 \u0001(\u0005\u0012\u0015\n\rsegment_index\u0018\u0004 \u0001(\u0005\u0012\f\n\u0004name\u0018\u0005 \u0001(\t\u0012\u0011\n\tlookup_id\u0018\u0006 \u0001(\u0005\u0012\u0010\n\bname_key\u0018\u0007 \u0001(\t\u0012\u0014\n\fsub_name_key\u0018\b \u0001(\t\u0012\f\n\u0004type\u0018\t \u0001(\u0005\u0012\u0016\n\u000eresource_paths\u0018\n \u0003(\t\u0012\u0011\n\tdimension\u0018\u000b \u0001(\u0005\u0012\u0018\n\u0010thumb_image_name\u0018\f \u0001(\t\u0012\u000f\n\u0007desname\u0018\r \u0001(\t\u0012\r\n\u0005index\u0018\u000e \u0001(\u0005\u0012\u0018\n\u0010is_commonly_used\u0018\u000f \u0001(\b\u0012\u000e\n\u0006tab_id\u0018\u0010 \u0001(\u0005\u0012\u0010\n\btab_name\u0018\u0011 \u0001(\tB!\n\u0017com.kuaishou.edit.draftP\u0001\u00a2\u0002\u0003KSDb\u0006proto3"
        };
        descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[] {
                        CommonProto.getDescriptor(),
                });
        internal_static_edit_draft_RecordFilter_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_edit_draft_RecordFilter_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_edit_draft_RecordFilter_descriptor,
                new String[] { "Attributes", "Intensity", "Position", "SegmentIndex", "Name", "LookupId", "NameKey", "SubNameKey", "Type", "ResourcePaths", "Dimension", "ThumbImageName", "Desname", "Index", "IsCommonlyUsed", "TabId", "TabName", });
        CommonProto.getDescriptor();
    }

}
