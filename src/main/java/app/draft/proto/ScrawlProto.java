/*
 * Builds the protobuf descriptor for the Scrawl message and its nested Touch message once, in its
 * static initializer, and resolves references against CommonProto's descriptor. The statements run
 * in a fixed chain: the file descriptor, the Scrawl descriptor and accessor table, then the Touch
 * descriptor and accessor table. Each one is read from the one before.
 */
package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class ScrawlProto {
  public static final Descriptors.Descriptor
    internal_static_Scrawl_descriptor;
  public static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_Scrawl_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_Scrawl_Touch_descriptor;
  public static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_Scrawl_Touch_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  public static  Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n\014scrawl.proto\022\023kuaishou.edit.draft\032\014comm" +
      "on.proto\"\231\002\n\006Scrawl\0222\n\nfeature_id\030\001 \001(\013" +
      "2\036.kuaishou.edit.draft.FeatureId\0223\n\nattri" +
      "butes\030\002 \001(\0132\037.kuaishou.edit.draft.Attrib" +
      "utes\022\020\n\010sdk_type\030\003 \001(\r\022-\n\005range\030\004 \001(\0132\036." +
      "kuaishou.edit.draft.TimeRange\0222\n\007touches" +
      "\030\005 \003(\0132!.kuaishou.edit.draft.Scrawl.Touch" +
      "\0321\n\005Touch\022\t\n\001x\030\001 \001(\002\022\t\n\001y\030\002 \001(\002\022\022\n\ntime_" +
      "point\030\003 \001(\001B!\n\027com.kuaishou.edit.draftP\001" +
      "\242\002\003KSDb\006proto3"
    };
    // Types from CommonProto that Scrawl refers to are resolved against the descriptor in this
    // array.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          CommonProto.getDescriptor(),
        });
    // Takes the message at index 0 of the top-level types; Touch is then read as its nested type
    // 0.
    internal_static_Scrawl_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Names pair with Scrawl's fields by position, so FeatureId through Touches must stay in
    // declaration order.
    internal_static_Scrawl_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_Scrawl_descriptor,
        new String[] { "FeatureId", "Attributes", "SdkType", "Range", "Touches", });
    internal_static_Scrawl_Touch_descriptor =
      internal_static_Scrawl_descriptor.getNestedTypes().get(0);
    // X, Y and TimePoint bind to Touch's fields by position in the same way.
    internal_static_Scrawl_Touch_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_Scrawl_Touch_descriptor,
        new String[] { "X", "Y", "TimePoint", });
    // Make sure the dependency is initialized.
    CommonProto.getDescriptor();
  }

}
