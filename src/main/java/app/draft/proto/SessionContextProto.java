/*
 * Builds the protobuf descriptor for the SessionContext message once, in its static initializer,
 * then derives its message descriptor and reflective field accessor table from it, in that order.
 */
package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class SessionContextProto {
  public static final Descriptors.Descriptor
    internal_static_SessionContext_descriptor;
  public static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_SessionContext_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  public static  Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n\rsession.proto\022\023kuaishou.edit.draft\")\n\016S" +
      "essionContext\022\027\n\017history_task_id\030\001 \003(\tB!" +
      "\n\027com.kuaishou.edit.draftP\001\242\002\003KSDb\006proto" +
      "3"
    };
    // The dependency array is empty, so this file's descriptor resolves against no other
    // descriptor.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    // Takes the message at index 0 of the file's top-level types.
    internal_static_SessionContext_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // HistoryTaskId binds to the message's field by position.
    internal_static_SessionContext_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_SessionContext_descriptor,
        new String[] { "HistoryTaskId", });
  }

}
