package app.draft.proto;

public final class RecordEvdeLiaProto {
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    public static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    public static final com.google.protobuf.Descriptors.Descriptor
            internal_static_edit_draft_RecordEvdeLia_descriptor;
    public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_edit_draft_RecordEvdeLia_fieldAccessorTable;

    static {
        String[] descriptorData = {
                "\n\u0017record_magic_face.proto\u0012\u0013kuaishou.edit.draft\u001a\fcommon.proto\"\u00b9\u0003\n\u000fRecordMagicFace\u0012\n\n\u0002id\u0018\u0001 \u0001(\t\u0012\u0010\n\bimageUrl\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007version\u0018\u0003 \u0001(\r\u0012\f\n\u0004name\u0018\u0004 \u0001(\t\u0012\u0013\n\u000bresourceUrl\u0018\u0005 \u0001(\t\u0012\f\n\u0004type\u0018\u0006 \u0001(\r\u0012\u0010\n\bcheckSum\u0018\u0007 \u0001(\t\u0012\u000b\n\u0003tag\u0018\b \u0001(\t\u0012\u0012\n\nswitchable\u0018\t \u0001(\b\u0012\u0010\n\bhasAudio\u0018\n \u0001(\b\u0012\u000f\n\u0007offline\u0018\u000b \u0001(\b\u0012\u000f\n\u0007groupId\u0018\f \u0001(\r\u0012\u0014\n\fsegmentIndex\u0018\r \u0001(\r\u0012.\n\fresourceUrls\u0018\u000e \u0003(\u000b2\u0018.kuaishou.edit.draft.Url\u0012+\n\timageUrls\u0018\u000f \u0003(\u000b2\u0018.kuaishou.edit.draft.Url\u0012\u000e\n\u0006detail\u0018\u0010 \u0001(\t\u0012\u0019\n\u0011kmojiConfigString\u0018\u0011 \u0001(\t\u0012\r\n\u0005index\u0018\u0012 \u0001(\r\u0012\u0012\n\nactivityId\u0018\u0013 \u0001(\t\u0012\u001e\n\u0016record_magic_face_info\u0018e \u0001(\tB!\n\u0017com.kuaishou.edit.draftP\u0001\u00a2\u0002\u0003KSDb\u0006proto3"
        };
        descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[]{
                        CommonProto.getDescriptor(),
                });
        internal_static_edit_draft_RecordEvdeLia_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_edit_draft_RecordEvdeLia_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_edit_draft_RecordEvdeLia_descriptor,
                new String[]{"Id", "ImageUrl", "Version", "Name", "ResourceUrl", "Type", "CheckSum", "Tag", "Switchable", "HasAudio", "Offline", "GroupId", "SegmentIndex", "ResourceUrls", "ImageUrls", "Detail", "KmojiConfigString", "Index", "ActivityId", "RecordEvdeLiaInfo",});
        CommonProto.getDescriptor();
    }
}
