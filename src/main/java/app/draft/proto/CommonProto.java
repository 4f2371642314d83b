package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.TimestampProto;

public final class CommonProto {
   
   public static Descriptors.FileDescriptor getDescriptor() {
      return fileDescriptor;
   }

   public static final Descriptors.Descriptor assetTransitionDescriptor;

   public static final GeneratedMessageV3.FieldAccessorTable assetTransitionFieldAccessors;

   public static final Descriptors.Descriptor attributesDescriptor;

   public static final GeneratedMessageV3.FieldAccessorTable attributesFieldAccessors;

   public static final Descriptors.Descriptor timeRangeDescriptor;

   public static final GeneratedMessageV3.FieldAccessorTable timeRangeFieldAccessors;

   public static final Descriptors.Descriptor volumeRangeDescriptor;

   public static final GeneratedMessageV3.FieldAccessorTable volumeRangeFieldAccessors;

   public static final Descriptors.Descriptor aeEffectDescriptor;

   public static final GeneratedMessageV3.FieldAccessorTable aeEffectFieldAccessors;

   public static final Descriptors.Descriptor featureIdDescriptor;

   public static final GeneratedMessageV3.FieldAccessorTable featureIdFieldAccessors;

   public static final Descriptors.Descriptor colorDescriptor;

   public static final GeneratedMessageV3.FieldAccessorTable colorFieldAccessors;

   public static final Descriptors.Descriptor insetsDescriptor;

   public static final GeneratedMessageV3.FieldAccessorTable insetsFieldAccessors;

   public static final Descriptors.Descriptor voiceChangeDescriptor;

   public static final GeneratedMessageV3.FieldAccessorTable voiceChangeFieldAccessors;

   public static final Descriptors.Descriptor stickerResultDescriptor;

   public static final GeneratedMessageV3.FieldAccessorTable stickerResultFieldAccessors;

   public static final Descriptors.Descriptor encodeDescriptor;

   public static final GeneratedMessageV3.FieldAccessorTable encodeFieldAccessors;

   public static final Descriptors.Descriptor urlDescriptor;

   public static final GeneratedMessageV3.FieldAccessorTable urlFieldAccessors;

   public static final Descriptors.Descriptor cropOptionsDescriptor;

   public static final GeneratedMessageV3.FieldAccessorTable cropOptionsFieldAccessors;

   public static final Descriptors.Descriptor transformDescriptor;

   public static final GeneratedMessageV3.FieldAccessorTable transformFieldAccessors;

   public static final Descriptors.Descriptor geoLocationDescriptor;

   public static final GeneratedMessageV3.FieldAccessorTable geoLocationFieldAccessors;

   public static Descriptors.FileDescriptor fileDescriptor;
   static {
      fileDescriptor =
          Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
              new String[] { "\n\fcommon.proto\u0012\u0013kuaishou.edit.draft\u001a\u001fgoogle/protobuf/timestamp.proto\u001a\tids.proto\"5\n\u000fAssetTransition\u0012\u0010\n\bsdk_type\u0018\u0001 \u0001(\r\u0012\u0010\n\bduration\u0018\u0002 \u0001(\u0001\"\u0082\u0001\n\nAttributes\u0012.\n\ncreated_at\u0018\u0001 \u0001(\u000b2\u001a.google.protobuf.Timestamp\u0012/\n\u000bmodified_at\u0018\u0002 \u0001(\u000b2\u001a.google.protobuf.Timestamp\u0012\u0013\n\u000bapp_version\u0018\u0003 \u0001(\t\",\n\tTimeRange\u0012\r\n\u0005start\u0018\u0001 \u0001(\u0001\u0012\u0010\n\bduration\u0018\u0002 \u0001(\u0001\"f\n\u000bVolumeRange\u00124\n\fvolume_range\u0018\u0001 \u0001(\u000b2\u001e.kuaishou.edit.draft.TimeRange\u0012\u000e\n\u0006volume\u0018\u0002 \u0001(\u0001\u0012\u0011\n\tfade_time\u0018\u0003 \u0001(\u0001\"\u00eb\u0002\n\bAEEffect\u00122\n\nfeature_id\u0018\u0001 \u0001(\u000b2\u001e.kuaishou.edit.draft.FeatureId\u00123\n\nattributes\u0018\u0002 \u0001(\u000b2\u001f.kuaishou.edit.draft.Attributes\u00122\n\ntime_range\u0018\u0003 \u0001(\u000b2\u001e.kuaishou.edit.draft.TimeRange\u0012\u0014\n\fae_asset_dir\u0018\u0004 \u0001(\t\u0012\u0019\n\u0011text_picture_path\u0018\u0005 \u0003(\t\u0012=\n\u000battach_type\u0018\u0006 \u0001(\u000e2(.kuaishou.edit.draft.AEEffect.AttachType\u0012\u000f\n\u0007z_index\u0018\u0007 \u0001(\r\u0012\u0013\n\u000bfillingMode\u0018\b \u0001(\r\",\n\nAttachType\u0012\u000e\n\nDECORATION\u0010\0\u0012\u000e\n\nMANUAL_ADD\u0010\u0001\"W\n\tFeatureId\u00128\n\binternal\u0018\u0001 \u0001(\u000e2&.kuaishou.edit.draft.InternalFeatureId\u0012\u0010\n\bexternal\u0018\u0002 \u0001(\t\"@\n\u0005Color\u0012\r\n\u0005alpha\u0018\u0001 \u0001(\u0002\u0012\u000b\n\u0003red\u0018\u0002 \u0001(\u0002\u0012\r\n\u0005green\u0018\u0003 \u0001(\u0002\u0012\f\n\u0004blue\u0018\u0004 \u0001(\u0002\"B\n\u0006Insets\u0012\u000b\n\u0003top\u0018\u0001 \u0001(\u0005\u0012\r\n\u0005right\u0018\u0002 \u0001(\u0005\u0012\u000e\n\u0006bottom\u0018\u0003 \u0001(\u0005\u0012\f\n\u0004left\u0018\u0004 \u0001(\u0005\"\u0088\u0001\n\u000bVoiceChange\u00122\n\nfeature_id\u0018\u0001 \u0001(\u000b2\u001e.kuaishou.edit.draft.FeatureId\u00123\n\nattributes\u0018\u0002 \u0001(\u000b2\u001f.kuaishou.edit.draft.Attributes\u0012\u0010\n\bsdk_type\u0018\u0003 \u0001(\r\"\u00cd\u0003\n\rStickerResult\u0012\u0010\n\bcenter_x\u0018\u0001 \u0001(\u0002\u0012\u0010\n\bcenter_y\u0018\u0002 \u0001(\u0002\u0012\u000e\n\u0006rotate\u0018\u0003 \u0001(\u0002\u0012\r\n\u0005scale\u0018\u0004 \u0001(\u0002\u0012-\n\u0005range\u0018\u0005 \u0001(\u000b2\u001e.kuaishou.edit.draft.TimeRange\u0012\u000f\n\u0007z_index\u0018\u0006 \u0001(\r\u0012\u001a\n\u0012preview_image_file\u0018\u0007 \u0001(\t\u0012\u0019\n\u0011output_image_file\u0018\b \u0001(\t\u0012\u0016\n\u000edisable_rotate\u0018\t \u0001(\b\u00125\n\u0004type\u0018\n \u0001(\u000e2'.kuaishou.edit.draft.StickerResult.Type\u0012\u0011\n\tviewScale\u0018\u000b \u0001(\u0002\u0012\u0016\n\u000eresource_width\u0018\f \u0001(\u0001\u0012\u0017\n\u000fresource_height\u0018\r \u0001(\u0001\u00125\n\rclipped_range\u0018\u000e \u0001(\u000b2\u001e.kuaishou.edit.draft.TimeRange\u0012\u0018\n\u0010asset_identifier\u0018\u000f \u0003(\t\"\u001e\n\u0004Type\u0012\u000b\n\u0007PICTURE\u0010\0\u0012\t\n\u0005VIDEO\u0010\u0001\"\u001c\n\u0006Encode\u0012\u0012\n\nparams_key\u0018\u0001 \u0001(\t\"\u001f\n\u0003Url\u0012\u000b\n\u0003cdn\u0018\u0001 \u0001(\t\u0012\u000b\n\u0003url\u0018\u0002 \u0001(\t\"_\n\u000bCropOptions\u00121\n\ttransform\u0018\u0001 \u0001(\u000b2\u001e.kuaishou.edit.draft.Transform\u0012\r\n\u0005width\u0018\u0002 \u0001(\u0005\u0012\u000e\n\u0006height\u0018\u0003 \u0001(\u0005\"e\n\tTransform\u0012\u0012\n\nposition_x\u0018\u0001 \u0001(\u0001\u0012\u0012\n\nposition_y\u0018\u0002 \u0001(\u0001\u0012\u000f\n\u0007scale_x\u0018\u0003 \u0001(\u0001\u0012\u000f\n\u0007scale_y\u0018\u0004 \u0001(\u0001\u0012\u000e\n\u0006rotate\u0018\u0005 \u0001(\u0001\"2\n\u000bGeoLocation\u0012\u0011\n\tlongitude\u0018\u0001 \u0001(\u0001\u0012\u0010\n\blatitude\u0018\u0002 \u0001(\u0001B!\n\u0017com.kuaishou.edit.draftP\u0001\u00a2\u0002\u0003KSDb\u0006proto3" },
              new Descriptors.FileDescriptor[] {
                TimestampProto.getDescriptor(),
                IdsDescriptor.getDescriptor(),
              });

      assetTransitionDescriptor =
        getDescriptor().getMessageTypes().get(0);
      assetTransitionFieldAccessors = new
        GeneratedMessageV3.FieldAccessorTable(
          assetTransitionDescriptor,
          new String[] { "SdkType", "Duration", });

      attributesDescriptor =
        getDescriptor().getMessageTypes().get(1);
      attributesFieldAccessors = new
        GeneratedMessageV3.FieldAccessorTable(
          attributesDescriptor,
          new String[] { "CreatedAt", "ModifiedAt", "AppVersion", });

      timeRangeDescriptor =
        getDescriptor().getMessageTypes().get(2);
      timeRangeFieldAccessors = new
        GeneratedMessageV3.FieldAccessorTable(
          timeRangeDescriptor,
          new String[] { "Start", "Duration", });

      volumeRangeDescriptor =
        getDescriptor().getMessageTypes().get(3);
      volumeRangeFieldAccessors = new
        GeneratedMessageV3.FieldAccessorTable(
          volumeRangeDescriptor,
          new String[] { "VolumeRange", "Volume", "FadeTime", });

      aeEffectDescriptor =
        getDescriptor().getMessageTypes().get(4);
      aeEffectFieldAccessors = new
        GeneratedMessageV3.FieldAccessorTable(
          aeEffectDescriptor,
          new String[] { "FeatureId", "Attributes", "TimeRange", "AeAssetDir", "TextPicturePath", "AttachType", "ZIndex", "FillingMode", });

      featureIdDescriptor =
        getDescriptor().getMessageTypes().get(5);
      featureIdFieldAccessors = new
        GeneratedMessageV3.FieldAccessorTable(
          featureIdDescriptor,
          new String[] { "Internal", "External", });

      colorDescriptor =
        getDescriptor().getMessageTypes().get(6);
      colorFieldAccessors = new
        GeneratedMessageV3.FieldAccessorTable(
          colorDescriptor,
          new String[] { "Alpha", "Red", "Green", "Blue", });

      insetsDescriptor =
        getDescriptor().getMessageTypes().get(7);
      insetsFieldAccessors = new
        GeneratedMessageV3.FieldAccessorTable(
          insetsDescriptor,
          new String[] { "Top", "Right", "Bottom", "Left", });

      voiceChangeDescriptor =
        getDescriptor().getMessageTypes().get(8);
      voiceChangeFieldAccessors = new
        GeneratedMessageV3.FieldAccessorTable(
          voiceChangeDescriptor,
          new String[] { "FeatureId", "Attributes", "SdkType", });

      stickerResultDescriptor =
        getDescriptor().getMessageTypes().get(9);
      stickerResultFieldAccessors = new
        GeneratedMessageV3.FieldAccessorTable(
          stickerResultDescriptor,
          new String[] { "CenterX", "CenterY", "Rotate", "Scale", "Range", "ZIndex", "PreviewImageFile", "OutputImageFile", "DisableRotate", "Type", "ViewScale", "ResourceWidth", "ResourceHeight", "ClippedRange", "AssetIdentifier", });

      encodeDescriptor =
        getDescriptor().getMessageTypes().get(10);
      encodeFieldAccessors = new
        GeneratedMessageV3.FieldAccessorTable(
          encodeDescriptor,
          new String[] { "ParamsKey", });

      urlDescriptor =
        getDescriptor().getMessageTypes().get(11);
      urlFieldAccessors = new
        GeneratedMessageV3.FieldAccessorTable(
          urlDescriptor,
          new String[] { "Cdn", "Url", });

      cropOptionsDescriptor =
        getDescriptor().getMessageTypes().get(12);
      cropOptionsFieldAccessors = new
        GeneratedMessageV3.FieldAccessorTable(
          cropOptionsDescriptor,
          new String[] { "Transform", "Width", "Height", });

      transformDescriptor =
        getDescriptor().getMessageTypes().get(13);
      transformFieldAccessors = new
        GeneratedMessageV3.FieldAccessorTable(
          transformDescriptor,
          new String[] { "PositionX", "PositionY", "ScaleX", "ScaleY", "Rotate", });

      geoLocationDescriptor =
        getDescriptor().getMessageTypes().get(14);
      geoLocationFieldAccessors = new
        GeneratedMessageV3.FieldAccessorTable(
          geoLocationDescriptor,
          new String[] { "Longitude", "Latitude", });
   }

   static {
      TimestampProto.getDescriptor();
      IdsDescriptor.getDescriptor();
   }
}
