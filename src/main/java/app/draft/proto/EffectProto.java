package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class EffectProto
{
  public static final Descriptors.Descriptor cameraMovementParamsDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable cameraMovementParamsFieldAccessorTable;
  public static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] { "\n\feffect.proto\u0012\u0013kuaishou.edit.draft\u001a\fcommon.proto\"\u00b2\u0001\n\u0014CameraMovementParams\u0012\u000f\n\u0007start_x\u0018\u0001 \u0001(\u0002\u0012\u000f\n\u0007start_y\u0018\u0002 \u0001(\u0002\u0012\u0013\n\u000bstart_box_w\u0018\u0003 \u0001(\u0002\u0012\u0013\n\u000bstart_box_h\u0018\u0004 \u0001(\u0002\u0012\u0010\n\btarget_x\u0018\u0005 \u0001(\u0002\u0012\u0010\n\btarget_y\u0018\u0006 \u0001(\u0002\u0012\u0014\n\ftarget_box_w\u0018\u0007 \u0001(\u0002\u0012\u0014\n\ftarget_box_h\u0018\b \u0001(\u0002\"\u00ae\u0002\n\fVisualEffect\u00122\n\nfeature_id\u0018\u0001 \u0001(\u000b2\u001e.kuaishou.edit.draft.FeatureId\u00123\n\nattributes\u0018\u0002 \u0001(\u000b2\u001f.kuaishou.edit.draft.Attributes\u0012\u0010\n\bsdk_type\u0018\u0003 \u0001(\r\u0012-\n\u0005range\u0018\u0004 \u0001(\u000b2\u001e.kuaishou.edit.draft.TimeRange\u0012K\n\u0016camera_movement_params\u0018\n \u0001(\u000b2).kuaishou.edit.draft.CameraMovementParamsH\0\u0012\u000f\n\u0007z_index\u0018\u0005 \u0001(\rB\u0016\n\u0014visual_effect_params\")\n\u0013SlowTimeEffectParam\u0012\u0012\n\nslow_speed\u0018\u0001 \u0001(\u0001\"-\n\u0015RepeatTimeEffectParam\u0012\u0014\n\frepeat_times\u0018\u0001 \u0001(\u0005\"\u0018\n\u0016ReverseTimeEffectParam\"\u00f9\u0003\n\nTimeEffect\u00122\n\nfeature_id\u0018\u0001 \u0001(\u000b2\u001e.kuaishou.edit.draft.FeatureId\u00123\n\nattributes\u0018\u0002 \u0001(\u000b2\u001f.kuaishou.edit.draft.Attributes\u0012\u0010\n\bsdk_type\u0018\u0003 \u0001(\r\u0012-\n\u0005range\u0018\u0004 \u0001(\u000b2\u001e.kuaishou.edit.draft.TimeRange\u00122\n\u0004type\u0018\u0005 \u0001(\u000e2$.kuaishou.edit.draft.TimeEffect.Type\u0012>\n\nslow_param\u0018\u0011 \u0001(\u000b2(.kuaishou.edit.draft.SlowTimeEffectParamH\0\u0012B\n\frepeat_param\u0018\u0012 \u0001(\u000b2*.kuaishou.edit.draft.RepeatTimeEffectParamH\0\u0012D\n\rreverse_param\u0018\u0013 \u0001(\u000b2+.kuaishou.edit.draft.ReverseTimeEffectParamH\0\"6\n\u0004Type\u0012\u000b\n\u0007UNKNOWN\u0010\0\u0012\n\n\u0006REPEAT\u0010\u0001\u0012\b\n\u0004SLOW\u0010\u0002\u0012\u000b\n\u0007REVERSE\u0010\u0003B\u000b\n\tparameter\"\u00bc\u0001\n\u000fFaceMagicEffect\u00122\n\nfeature_id\u0018\u0001 \u0001(\u000b2\u001e.kuaishou.edit.draft.FeatureId\u00123\n\nattributes\u0018\u0002 \u0001(\u000b2\u001f.kuaishou.edit.draft.Attributes\u0012\u0011\n\tasset_dir\u0018\u0003 \u0001(\t\u0012-\n\u0005range\u0018\u0004 \u0001(\u000b2\u001e.kuaishou.edit.draft.TimeRangeB!\n\u0017com.kuaishou.edit.draftP\u0001\u00a2\u0002\u0003KSDb\u0006proto3" }, new Descriptors.FileDescriptor[] { CommonProto.getDescriptor() });
  public static final Descriptors.Descriptor faceMagicEffectDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable faceMagicEffectFieldAccessorTable;
  public static final Descriptors.Descriptor repeatTimeEffectParamDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable repeatTimeEffectParamFieldAccessorTable;
  public static final Descriptors.Descriptor reverseTimeEffectParamDescriptor = getDescriptor().getMessageTypes().get(4);
  public static final GeneratedMessageV3.FieldAccessorTable reverseTimeEffectParamFieldAccessorTable;
  public static final Descriptors.Descriptor slowTimeEffectParamDescriptor = getDescriptor().getMessageTypes().get(2);
  public static final GeneratedMessageV3.FieldAccessorTable slowTimeEffectParamFieldAccessorTable;
  public static final Descriptors.Descriptor timeEffectDescriptor = getDescriptor().getMessageTypes().get(5);
  public static final GeneratedMessageV3.FieldAccessorTable timeEffectFieldAccessorTable;
  public static final Descriptors.Descriptor visualEffectDescriptor = getDescriptor().getMessageTypes().get(1);
  public static final GeneratedMessageV3.FieldAccessorTable visualEffectFieldAccessorTable;
  
  static
  {
    cameraMovementParamsDescriptor = getDescriptor().getMessageTypes().get(0);
    cameraMovementParamsFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(cameraMovementParamsDescriptor, new String[] { "StartX", "StartY", "StartBoxW", "StartBoxH", "TargetX", "TargetY", "TargetBoxW", "TargetBoxH" });
    visualEffectFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(visualEffectDescriptor, new String[] { "FeatureId", "Attributes", "SdkType", "Range", "CameraMovementParams", "ZIndex", "VisualEffectParams" });
    slowTimeEffectParamFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(slowTimeEffectParamDescriptor, new String[] { "SlowSpeed" });
    repeatTimeEffectParamDescriptor = getDescriptor().getMessageTypes().get(3);
    repeatTimeEffectParamFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(repeatTimeEffectParamDescriptor, new String[] { "RepeatTimes" });
    reverseTimeEffectParamFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(reverseTimeEffectParamDescriptor, new String[0]);
    timeEffectFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(timeEffectDescriptor, new String[] { "FeatureId", "Attributes", "SdkType", "Range", "Type", "SlowParam", "RepeatParam", "ReverseParam", "Parameter" });
    faceMagicEffectDescriptor = getDescriptor().getMessageTypes().get(6);
    faceMagicEffectFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(faceMagicEffectDescriptor, new String[] { "FeatureId", "Attributes", "AssetDir", "Range" });
    CommonProto.getDescriptor();
  }
  
  public static Descriptors.FileDescriptor getDescriptor()
  {
    return descriptor;
  }
}
