/*
 * Builds the protobuf descriptor for the Makeup message and its nested SubFeatures message once,
 * in its static initializer, and resolves references against CommonProto's descriptor. Each step
 * reads the result of the one before: the file descriptor, then the Makeup descriptor, the Makeup
 * accessor table, the SubFeatures descriptor and its accessor table. The statements therefore
 * cannot be reordered.
 */
package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class MakeupProto {
  public static final Descriptors.Descriptor
    internal_static_Makeup_descriptor;
  public static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_Makeup_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_Makeup_SubFeatures_descriptor;
  public static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_Makeup_SubFeatures_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  public static  Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n\014makeup.proto\022\023kuaishou.edit.draft\032\014comm" +
      "on.proto\"\375\002\n\006Makeup\0223\n\nattributes\030\001 \001(\013" +
      "2\037.kuaishou.edit.draft.Attributes\022\025\n\rpri" +
      "maryTypeId\030\002 \001(\t\022\024\n\014primaryIndex\030\003 \001(\t\022\021" +
      "\n\tisMaleFit\030\005 \001(\b\022<\n\013subFeatures\030\004 \003(\0132\'" +
      ".kuaishou.edit.draft.Makeup.SubFeatures\022" +
      "\025\n\risAnyAdjusted\030\006 \001(\b\032\250\001\n\013SubFeatures\022\021" +
      "\n\tthirdType\030\001 \001(\t\022\022\n\nthirdIndex\030\005 \001(\t\022\026\n" +
      "\016secodaryTypeId\030\003 \001(\t\022\025\n\rsecodaryIndex\030\004" +
      " \001(\t\022\r\n\005value\030\002 \001(\t\022\021\n\tintensity\030\006 \001(\002\022\017" +
      "\n\007resPath\030\007 \001(\t\022\020\n\010priority\030\010 \001(\005B!\n\027com" +
      ".kuaishou.edit.draftP\001\242\002\003KSDb\006proto3"
    };
    // Types referenced from CommonProto are resolved against the dependency descriptor passed in
    // this array.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          CommonProto.getDescriptor(),
        });
    // Takes the message at index 0 of the file's top-level types, and the nested type below is
    // read from it.
    internal_static_Makeup_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Camel-case names pair with the descriptor's fields by position, so this list must follow
    // Makeup's field declaration order.
    internal_static_Makeup_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_Makeup_descriptor,
        new String[] { "Attributes", "PrimaryTypeId", "PrimaryIndex", "IsMaleFit", "SubFeatures", "IsAnyAdjusted", });
    internal_static_Makeup_SubFeatures_descriptor =
      internal_static_Makeup_descriptor.getNestedTypes().get(0);
    // Names are used as they stand, including SecodaryTypeId and SecodaryIndex, and they must
    // match the nested message's fields in order.
    internal_static_Makeup_SubFeatures_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_Makeup_SubFeatures_descriptor,
        new String[] { "ThirdType", "ThirdIndex", "SecodaryTypeId", "SecodaryIndex", "Value", "Intensity", "ResPath", "Priority", });
    // Make sure the dependency is initialized.
    CommonProto.getDescriptor();
  }

}
