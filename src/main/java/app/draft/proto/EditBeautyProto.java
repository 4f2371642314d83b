package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class EditBeautyProto
{
  public static Descriptors.FileDescriptor descriptor;
  public static final Descriptors.Descriptor deformParamDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable deformParamFieldAccessorTable;
  public static final Descriptors.Descriptor editBeautyDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable editBeautyFieldAccessorTable;
  
  static
  {
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] { "\n\u0011edit_beauty.proto\u0012\u0013kuaishou.edit.draft\u001a\fcommon.proto\"\u00a8\u0003\n\nEditBeauty\u00122\n\nfeature_id\u0018\u0001 \u0001(\u000b2\u001e.kuaishou.edit.draft.FeatureId\u00123\n\nattributes\u0018\u0002 \u0001(\u000b2\u001f.kuaishou.edit.draft.Attributes\u0012\u0018\n\u0010bright_intensity\u0018\u0003 \u0001(\u0002\u0012\u0018\n\u0010soften_intensity\u0018\u0004 \u0001(\u0002\u00127\n\rdeform_params\u0018\u0005 \u0003(\u000b2 .kuaishou.edit.draft.DeformParam\u0012 \n\u0018wrinkle_remove_intensity\u0018\u0006 \u0001(\u0002\u0012 \n\u0018eye_bag_remove_intensity\u0018\u0007 \u0001(\u0002\u0012\u001e\n\u0016eye_brighten_intensity\u0018\b \u0001(\u0002\u0012 \n\u0018teeth_brighten_intensity\u0018\t \u0001(\u0002\u0012\u001f\n\u0017beautify_lips_intensity\u0018\n \u0001(\u0002\u0012\u001d\n\u0015nose_shadow_intensity\u0018\u000b \u0001(\u0002\"4\n\u000bDeformParam\u0012\u0012\n\nidentifier\u0018\u0001 \u0001(\r\u0012\u0011\n\tintensity\u0018\u0002 \u0001(\u0002B!\n\u0017com.kuaishou.edit.draftP\u0001\u00a2\u0002\u0003KSDb\u0006proto3" }, new Descriptors.FileDescriptor[] { CommonProto.getDescriptor() });
    editBeautyDescriptor = getDescriptor().getMessageTypes().get(0);
    editBeautyFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(EditBeautyProto.editBeautyDescriptor, new String[] { "FeatureId", "Attributes", "BrightIntensity", "SoftenIntensity", "DeformParams", "WrinkleRemoveIntensity", "EyeBagRemoveIntensity", "EyeBrightenIntensity", "TeethBrightenIntensity", "BeautifyLipsIntensity", "NoseShadowIntensity" });
    deformParamDescriptor = getDescriptor().getMessageTypes().get(1);
    deformParamFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(deformParamDescriptor, new String[] { "Identifier", "Intensity" });
    CommonProto.getDescriptor();
  }
  
  public static Descriptors.FileDescriptor getDescriptor()
  {
    return descriptor;
  }
}
