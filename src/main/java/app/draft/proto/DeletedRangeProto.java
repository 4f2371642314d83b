/*
 * Builds the protobuf descriptor of the DeletedRange message once, in its static initializer, from
 * serialized descriptor data that depends on CommonProto's descriptor. It then derives the message
 * descriptor and its reflective field accessor table from that descriptor, in that order.
 */
package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class DeletedRangeProto {
  public static final Descriptors.Descriptor
    internal_static_DeletedRange_descriptor;
  public static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_DeletedRange_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  public static  Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n\nclip.proto\022\023kuaishou.edit.draft\032\014common." +
      "proto\"r\n\014DeletedRange\0223\n\nattributes\030\001 \001(" +
      "\0132\037.kuaishou.edit.draft.Attributes\022-\n\005r" +
      "ange\030\002 \001(\0132\036.kuaishou.edit.draft.TimeRan" +
      "geB!\n\027com.kuaishou.edit.draftP\001\242\002\003KSDb\006p" +
      "roto3"
    };
    // Types referenced from CommonProto are resolved against the descriptor passed in this array.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          CommonProto.getDescriptor(),
        });
    internal_static_DeletedRange_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Names bind to the message's fields by position, so Attributes and Range must stay in
    // declaration order.
    internal_static_DeletedRange_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_DeletedRange_descriptor,
        new String[] { "Attributes", "Range", });
    // Make sure the dependency is initialized.
    CommonProto.getDescriptor();
  }

}
