/*
 * Builds the descriptor of one proto file from its serialized form when the class is first
 * initialized, linking it to the file CommonProto describes. It exposes two top-level messages of
 * the file, each with a field accessor table. The second message is read from the file's top-level
 * list, so both are found by their position in declaration order.
 */
package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/** Holds the file descriptor of record_slimming.proto and the descriptors and field accessor tables of its messages. */
public final class RecordSlimmingProto {
  public static Descriptors.FileDescriptor descriptor;

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static final Descriptors.Descriptor recordSlimmingDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable recordSlimmingFieldAccessors;
  public static final Descriptors.Descriptor recordSlimmingItemDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable recordSlimmingItemFieldAccessors;

  static {
    String[] descriptorData = {
      "\n\025record_slimming.proto\022\023kuaishou.edit.draft\032\014common.proto\"\260" +
      "\001\n\016RecordSlimming\0223\n\nattributes\030\001 \001(\0132\037.kuaishou.edit.draft." +
      "Attributes\0226\n\005items\030\002 \003(\0132'.kuaishou.edit.draft.RecordSlimmi" +
      "ngItem\022\026\n\016is_any_ajusted\030\003 \001(\010\022\031\n\021is_all_none_value\030\004 \001(\010\"\327\001" +
      "\n\022RecordSlimmingItem\022\r\n\005value\030\001 \001(\005\022:\n\004type\030\002 \001(\0162,.kuaishou" +
      ".edit.draft.RecordSlimmingItem.Type\022\014\n\004name\030\003 \001(\011\"h\n\004Type\022\010\n" +
      "\004NONE\020\000\022\n\n\006GLOBAL\020\001\022\007\n\003LEG\020\002\022\011\n\005WAIST\020\003\022\010\n\004HEAD\020\004\022\010\n\004NECK\020\005\022" +
      "\014\n\010SHOULDER\020\006\022\013\n\007BREASTS\020\007\022\007\n\003HIP\020\010B!\n\027com.kuaishou.edit.dra" +
      "ftP\001\242\002\003KSDb\006proto3"
    };
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          CommonProto.getDescriptor(),
        });
    // Position 0 of the file's top-level messages.
    recordSlimmingDescriptor = descriptor.getMessageTypes().get(0);
    // Four names, one per field of the first message in field order; a mismatch would pair an
    // accessor with the wrong field.
    recordSlimmingFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(
        recordSlimmingDescriptor, new String[] { "Attributes", "Items", "IsAnyAjusted", "IsAllNoneValue", });
    // Index 1 selects the second top-level message. This message is declared beside the first
    // rather than nested in it, so getNestedTypes would not find it.
    recordSlimmingItemDescriptor = descriptor.getMessageTypes().get(1);
    recordSlimmingItemFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(
        recordSlimmingItemDescriptor, new String[] { "Value", "Type", "Name", });
    // Used only to force CommonProto's class initialization.
    CommonProto.getDescriptor();
  }
}
