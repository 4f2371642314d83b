package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class UndoProto {
    public static Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] {
            "\n\nundo.proto\u0012\u0013kuaishou.edit.draft\u001a\fcommon.proto\u001a\u000basset.proto\"p\n\u0019AssetTransitionActionData\u0012>\n\u0010as" +
                    "set_transition\u0018\u0001 \u0001(\u000b2$.kuaishou.edit.draft.AssetTransition" +
                    "\u0012\u0013\n\u000btrack_index\u0018\u0002 \u0001(\r\"\u0098\u0001\n\u0010SplitAssetAction" +
                    "\u0012\u0013\n\u000btrack_index\u0018\u0001 \u0001(\r\u0012\u001b\n\u0013split_time_in_track\u0018\u0002" +
                    " \u0001(\u0001\u0012R\n\u001aoriginal_asset_transitions\u0018\u0003 \u0003(\u000b2..kuaish" +
                    "ou.edit.draft.AssetTransitionActionData\"§\u0001\n\u0011DeleteA" +
                    "ssetAction\u0012\u0013\n\u000btrack_index\u0018\u0001 \u0001(\r\u0012)\n\u0005asset\u0018" +
                    "\u0002 \u0001(\u000b2\u001a.kuaishou.edit.draft.Asset\u0012R\n\u001aoriginal_asset" +
                    "_transitions\u0018\u0003 \u0003(\u000b2..kuaishou.edit.draft.AssetTransitio" +
                    "nActionData\"³\u0001\n\u0010AssetRangeAction\u0012\u0013\n\u000btrack_ind" +
                    "ex\u0018\u0001 \u0001(\r\u00126\n\u000eoriginal_range\u0018\u0002 \u0001(\u000b2\u001e.kuaisho" +
                    "u.edit.draft.TimeRange\u0012R\n\u001aoriginal_asset_transitions\u0018\u0003 \u0003" +
                    "(\u000b2..kuaishou.edit.draft.AssetTransitionActionData\"±\u0001\n" +
                    "\u0015AssetTransitionAction\u0012R\n\u001aoriginal_asset_transitions\u0018" +
                    "\u0001 \u0003(\u000b2..kuaishou.edit.draft.AssetTransitionActionData\u0012\u0018" +
                    "\n\u0010pre_apply_to_all\u0018\u0002 \u0001(\b\u0012\u0018\n\u0010cur_apply_to_all" +
                    "\u0018\u0003 \u0001(\b\u0012\u0010\n\bcur_type\u0018\u0004 \u0001(\r\"\u008b\u0001\n\u0010AssetSpeedAct" +
                    "ion\u0012\r\n\u0005speed\u0018\u0001 \u0001(\u0001\u0012\u0014\n\feditingIndex\u0018\u0002 \u0001(\r" +
                    "\u0012R\n\u001aoriginal_asset_transitions\u0018\u0003 \u0003(\u000b2..kuaishou.e" +
                    "dit.draft.AssetTransitionActionData\"=\n\u0011AssetRotateActi" +
                    "on\u0012\u0013\n\u000btrack_index\u0018\u0001 \u0001(\r\u0012\u0013\n\u000brotationDeg\u0018\u0002 \u0001(" +
                    "\r\"÷\u0003\n\nUndoAction\u00123\n\nattributes\u0018\u0001 \u0001(\u000b2\u001f.ku" +
                    "aishou.edit.draft.Attributes\u0012C\n\u0012split_asset_action\u0018\u000b" +
                    " \u0001(\u000b2%.kuaishou.edit.draft.SplitAssetActionH\u0000\u0012E\n\u0013" +
                    "delete_asset_action\u0018\f \u0001(\u000b2&.kuaishou.edit.draft.Delet" +
                    "eAssetActionH\u0000\u0012C\n\u0012asset_range_action\u0018\r \u0001(\u000b2%" +
                    ".kuaishou.edit.draft.AssetRangeActionH\u0000\u0012M\n\u0017asset_trans" +
                    "ition_action\u0018\u000e \u0001(\u000b2*.kuaishou.edit.draft.AssetTran" +
                    "sitionActionH\u0000\u0012C\n\u0012asset_speed_action\u0018\u000f \u0001(\u000b2" +
                    "%.kuaishou.edit.draft.AssetSpeedActionH\u0000\u0012E\n\u0013asset_rota" +
                    "te_action\u0018\u0010 \u0001(\u000b2&.kuaishou.edit.draft.AssetRotateAct" +
                    "ionH\u0000B\b\n\u0006actionB!\n\u0017com.kuaishou.edit.draftP\u0001¢\u0002\u0003KSDb\u0006proto3",
    }, new Descriptors.FileDescriptor[] {
            CommonProto.getDescriptor(),
            AssetProto.getFileDescriptor(),
    });
    public static final Descriptors.Descriptor assetTransitionActionDataDescriptor = 
            getFileDescriptor().getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable assetTransitionActionDataFieldTable = new GeneratedMessageV3.FieldAccessorTable(
            assetTransitionActionDataDescriptor, new String[] { "AssetTransition", "TrackIndex", });
    public static final Descriptors.Descriptor splitAssetActionDescriptor = 
            getFileDescriptor().getMessageTypes().get(1);
    public static final GeneratedMessageV3.FieldAccessorTable splitAssetActionFieldTable = new GeneratedMessageV3.FieldAccessorTable(
            splitAssetActionDescriptor, new String[] { "TrackIndex", "SplitTimeInTrack", "OriginalAssetTransitions", });
    public static final Descriptors.Descriptor deleteAssetActionDescriptor = 
            getFileDescriptor().getMessageTypes().get(2);
    public static final GeneratedMessageV3.FieldAccessorTable deleteAssetActionFieldTable = new GeneratedMessageV3.FieldAccessorTable(
            deleteAssetActionDescriptor, new String[] { "TrackIndex", "Asset", "OriginalAssetTransitions", });
    public static final Descriptors.Descriptor assetRangeActionDescriptor = 
            getFileDescriptor().getMessageTypes().get(3);
    public static final GeneratedMessageV3.FieldAccessorTable assetRangeActionFieldTable = new GeneratedMessageV3.FieldAccessorTable(
            assetRangeActionDescriptor, new String[] { "TrackIndex", "OriginalRange", "OriginalAssetTransitions", });
    public static final Descriptors.Descriptor assetTransitionActionDescriptor = 
            getFileDescriptor().getMessageTypes().get(4);
    public static final GeneratedMessageV3.FieldAccessorTable assetTransitionActionFieldTable = new GeneratedMessageV3.FieldAccessorTable(
            assetTransitionActionDescriptor, new String[] { "OriginalAssetTransitions", "PreApplyToAll", "CurApplyToAll", "CurType", });
    public static final Descriptors.Descriptor assetSpeedActionDescriptor = 
            getFileDescriptor().getMessageTypes().get(5);
    public static final GeneratedMessageV3.FieldAccessorTable assetSpeedActionFieldTable = new GeneratedMessageV3.FieldAccessorTable(
            assetSpeedActionDescriptor, new String[] { "Speed", "EditingIndex", "OriginalAssetTransitions", });
    public static final Descriptors.Descriptor assetRotateActionDescriptor = 
            getFileDescriptor().getMessageTypes().get(6);
    public static final GeneratedMessageV3.FieldAccessorTable assetRotateActionFieldTable = new GeneratedMessageV3.FieldAccessorTable(
            assetRotateActionDescriptor, new String[] { "TrackIndex", "RotationDeg", });
    public static final Descriptors.Descriptor undoActionDescriptor = 
            getFileDescriptor().getMessageTypes().get(7);
    public static final GeneratedMessageV3.FieldAccessorTable undoActionFieldTable = new GeneratedMessageV3.FieldAccessorTable(
            undoActionDescriptor, new String[] { "Attributes", "SplitAssetAction", "DeleteAssetAction", "AssetRangeAction",
            "AssetTransitionAction", "AssetSpeedAction", "AssetRotateAction", "Action", });

    static {
        CommonProto.getDescriptor();
        AssetProto.getFileDescriptor();
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }
}
