package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class AssetProto {
    public static Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] {
            "\n\u000basset.proto\u0012\u0013kuaishou.edit.draft\u001a\fcommon.proto\u001a\u0017record_magic_fa" +
                    "ce.proto\u001a\u0012record_music.proto\u001a\u0013record_filter.proto\u001a\u0013recor" +
                    "d_makeup.proto\u001a\u0013record_beauty.proto\u001a\feffect.proto\u001a\fbe" +
                    "auty.proto\u001a\u0014prettify_style.proto\u001a\u0015record_slimming." +
                    "proto\"w\n\u000fFineTuningParam\u0012\u0012\n\nbrightness\u0018\u0001 \u0001(\u0002\u0012" +
                    "\u0010\n\bcontrast\u0018\u0002 \u0001(\u0002\u0012\u0012\n\nsaturation\u0018\u0003 \u0001(\u0002\u0012\u000f\n\u0007sharpen" +
                    "\u0018\u0004 \u0001(\u0002\u0012\u0019\n\u0011color_temperature\u0018\u0005 \u0001(\u0002\"L\n\nAuditFr" +
                    "ame\u00120\n\tface_info\u0018\u0001 \u0003(\u000b2\u001d.kuaishou.edit.draft.Fa" +
                    "ceInfo\u0012\f\n\u0004file\u0018\u0002 \u0001(\t\"/\n\bFaceInfo\u0012\u000f\n\u0007face_id\u0018" +
                    "\u0001 \u0001(\u0002\u0012\u0012\n\nconfidence\u0018\u0002 \u0001(\u0002\"¼\u0001\n\fAssetSegment" +
                    "\u0012\f\n\u0004file\u0018\u0001 \u0001(\t\u0012\u0012\n\nidentifier\u0018\u0002 \u0001(\t\u00126\n\fc" +
                    "rop_options\u0018\u0003 \u0001(\u000b2 .kuaishou.edit.draft.CropOpt" +
                    "ions\u0012\u0011\n\tcrop_file\u0018\u0004 \u0001(\t\u0012?\n\u0011fine_tuning_param\u0018\u0005" +
                    " \u0001(\u000b2$.kuaishou.edit.draft.FineTuningParam\"Þ\f\n\u0005Asset" +
                    "\u0012-\n\u0004type\u0018\u0001 \u0001(\u000e2\u001f.kuaishou.edit.draft.Asset.Typ" +
                    "e\u00123\n\nattributes\u0018\u0002 \u0001(\u000b2\u001f.kuaishou.edit.draft.Att" +
                    "ributes\u0012\f\n\u0004file\u0018\u0003 \u0001(\t\u00126\n\u000eselected_range\u0018\u0004 \u0001" +
                    "(\u000b2\u001e.kuaishou.edit.draft.TimeRange\u0012\r\n\u0005speed\u0018\u0005 \u0001(\u0001\u0012" +
                    "\u000e\n\u0006rotate\u0018\u0006 \u0001(\u0005\u00128\n\ntransition\u0018\u0007 \u0001(\u000b2$.kuai" +
                    "shou.edit.draft.AssetTransition\u0012\u0010\n\bduration\u0018\b \u0001(" +
                    "\u0001\u00127\n\tshootInfo\u0018\t \u0001(\u000b2$.kuaishou.edit.draft.Asset." +
                    "ShootInfo\u0012/\n\nencodeInfo\u0018\n \u0001(\u000b2\u001b.kuaishou.edit.draft." +
                    "Encode\u00129\n\u000evisual_effects\u0018\u000b \u0003(\u000b2!.kuaishou.edit.d" +
                    "raft.VisualEffect\u00126\n\fcrop_options\u0018\f \u0001(\u000b2 .kuaishou" +
                    ".edit.draft.CropOptions\u00121\n\ttransform\u0018\r \u0001(\u000b2\u001e.kua" +
                    "ishou.edit.draft.Transform\u0012\u0010\n\bis_vocal\u0018\u000e \u0001(\b\u0012\u0010\n\b" +
                    "album_id\u0018d \u0001(\t\u00122\n\blocation\u0018\u000f \u0001(\u000b2 .kuaishou" +
                    ".edit.draft.GeoLocation\u0012\u0012\n\nidentifier\u0018\u0010 \u0001(\t\u00128\n\ra" +
                    "sset_segment\u0018\u0011 \u0003(\u000b2!.kuaishou.edit.draft.AssetSegment" +
                    "\u0012\u0012\n\naudio_path\u0018\u0012 \u0001(\t\u0012\u0019\n\u0011picture_crop_file\u0018\u0013 \u0001" +
                    "(\t\u0012?\n\u0011fine_tuning_param\u0018\u0014 \u0001(\u000b2$.kuaishou.edit." +
                    "draft.FineTuningParam\u001a\u00ec\u0005\n\tShootInfo\u0012\f\n\u0004rate\u0018\u0001 \u0001(" +
                    "\u0001\u0012\u001a\n\u0012average_frame_rate\u0018\u0002 \u0001(\u0001\u0012>\n\u0010record_" +
                    "magicface\u0018\u0003 \u0001(\u000b2$.kuaishou.edit.draft.RecordMagicFac" +
                    "e\u00126\n\frecord_music\u0018\u0004 \u0001(\u000b2 .kuaishou.edit.draft.Re" +
                    "cordMusic\u00128\n\rrecord_filter\u0018\u0005 \u0001(\u000b2!.kuaishou.edit" +
                    ".draft.RecordFilter\u00128\n\rrecord_makeup\u0018\u0006 \u0001(\u000b2!.kuai" +
                    "shou.edit.draft.RecordMakeup\u00128\n\rrecord_beauty\u0018\u0007 \u0001(\u000b" +
                    "2!.kuaishou.edit.draft.RecordBeauty\u0012+\n\u0006beauty\u0018\b \u0001(" +
                    "\u000b2\u001b.kuaishou.edit.draft.Beauty\u0012:\n\u000eprettify_style\u0018\t" +
                    " \u0001(\u000b2\".kuaishou.edit.draft.PrettifyStyle\u0012C\n\nresoluti" +
                    "on\u0018\n \u0001(\u000e2/.kuaishou.edit.draft.Asset.ShootInfo.Resolu" +
                    "tion\u00124\n\u000baudit_frame\u0018\u000b \u0003(\u000b2\u001f.kuaishou.edit.draf" +
                    "t.AuditFrame\u0012\u001a\n\u0012count_down_enabled\u0018\f \u0001(\b\u0012<\n\u000frec" +
                    "ord_slimming\u0018\r \u0001(\u000b2#.kuaishou.edit.draft.RecordSlimmi" +
                    "ng\"Q\n\nResolution\u0012\b\n\u0004NONE\u0010\u0000\u0012\u000b\n\u0007R_9TO16\u0010\u0001\u0012" +
                    "\n\n\u0006R_3TO4\u0010\u0002\u0012\n\n\u0006SQUARE\u0010\u0003\u0012\b\n\u0004FULL\u0010\u0004\u0012\n\n" +
                    "\u0006CIRCLE\u0010\u0005\"+\n\u0004Type\u0012\u000b\n\u0007UNKNOWN\u0010\u0000\u0012\t\n\u0005VI" +
                    "DEO\u0010\u0001\u0012\u000b\n\u0007PICTURE\u0010\u0002B!\n\u0017com.kuaishou.edit.dra" +
                    "ftP\u0001¢\u0002\u0003KSDb\u0006proto3",
    }, new Descriptors.FileDescriptor[] {
            CommonProto.getDescriptor(),
            RecordEvdeLiaProto.getDescriptor(),
            RecordMusicProto.getDescriptor(),
            RecordFilterProto.getDescriptor(),
            RecordMakeupProto.getDescriptor(),
            RecordBeautyProto.getDescriptor(),
            EffectProto.getDescriptor(),
            BeautyProto.getDescriptor(),
            PrettifyStyleProto.getDescriptor(),
            RecordSlimmingProto.getDescriptor(),
    });
    public static final Descriptors.Descriptor fineTuningParamDescriptor = 
            getFileDescriptor().getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable fineTuningParamFieldTable = new GeneratedMessageV3.FieldAccessorTable(
            fineTuningParamDescriptor, new String[] { "Brightness", "Contrast", "Saturation", "Sharpen", "ColorTemperature", });
    public static final Descriptors.Descriptor auditFrameDescriptor = 
            getFileDescriptor().getMessageTypes().get(1);
    public static final GeneratedMessageV3.FieldAccessorTable auditFrameFieldTable = new GeneratedMessageV3.FieldAccessorTable(
            auditFrameDescriptor, new String[] { "FaceInfo", "File", });
    public static final Descriptors.Descriptor faceInfoDescriptor = 
            getFileDescriptor().getMessageTypes().get(2);
    public static final GeneratedMessageV3.FieldAccessorTable faceInfoFieldTable = new GeneratedMessageV3.FieldAccessorTable(
            faceInfoDescriptor, new String[] { "FaceId", "Confidence", });
    public static final Descriptors.Descriptor assetSegmentDescriptor = 
            getFileDescriptor().getMessageTypes().get(3);
    public static final GeneratedMessageV3.FieldAccessorTable assetSegmentFieldTable = new GeneratedMessageV3.FieldAccessorTable(
            assetSegmentDescriptor, new String[] { "File", "Identifier", "CropOptions", "CropFile", "FineTuningParam", });
    public static final Descriptors.Descriptor assetDescriptor = 
            getFileDescriptor().getMessageTypes().get(4);
    public static final GeneratedMessageV3.FieldAccessorTable assetFieldTable = new GeneratedMessageV3.FieldAccessorTable(
            assetDescriptor, new String[] { "Type", "Attributes", "File", "SelectedRange", "Speed", "Rotate", "Transition",
            "Duration", "ShootInfo", "EncodeInfo", "VisualEffects", "CropOptions", "Transform", "IsVocal", "AlbumId", "Location",
            "Identifier", "AssetSegment", "AudioPath", "PictureCropFile", "FineTuningParam", });
    public static final Descriptors.Descriptor shootInfoDescriptor = 
            assetDescriptor.getNestedTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable shootInfoFieldTable = new GeneratedMessageV3.FieldAccessorTable(
            shootInfoDescriptor, new String[] { "Rate", "AverageFrameRate", "RecordEvdelia", "RecordMusic", "RecordFilter", "RecordMakeup",
            "RecordBeauty", "Beauty", "PrettifyStyle", "Resolution", "AuditFrame", "CountDownEnabled", "RecordSlimming", });

    static {
        CommonProto.getDescriptor();
        RecordEvdeLiaProto.getDescriptor();
        RecordMusicProto.getDescriptor();
        RecordFilterProto.getDescriptor();
        RecordMakeupProto.getDescriptor();
        RecordBeautyProto.getDescriptor();
        EffectProto.getDescriptor();
        BeautyProto.getDescriptor();
        PrettifyStyleProto.getDescriptor();
        RecordSlimmingProto.getDescriptor();
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }
}
