/*
 * Builds the protobuf descriptor for the slimming messages when the class loads, linked against
 * the common descriptor, and builds a reflection table for each of its two messages. The file
 * descriptor is parsed first, and the two message descriptors are taken from it by position. The
 * static block then creates the tables, relying on Java's textual order for static initialization.
 */
package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Holds the file descriptor built from slimming.proto and the accessor tables of its messages.
 */
public  final class SlimmingProto {
  /**
   * Parsed and linked here. A failure aborts class initialization, leaving every field below
   * unset.
   */
  public static Descriptors.FileDescriptor
      fileDescriptor = Descriptors
      .FileDescriptor
      .internalBuildGeneratedFileFrom(new String[] {
          "\n\016slimming.proto\022\023kuaishou.edit.draft\032\014co"
              + "mmon.proto\"\244\001\n\010Slimming\0223\n\nattributes\030\001 "
              + "\001(\0132\037.kuaishou.edit.draft.Attributes\0220\n\005i"
              + "tems\030\002 \003(\0132!.kuaishou.edit.draft.Slimming"
              + "Item\022\026\n\016is_any_ajusted\030\003 \001(\010\022\031\n\021is_all_no"
              + "ne_value\030\004 \001(\010\"9\n\014SlimmingItem\022\r\n\005value\030\001"
              + " \001(\002\022\014\n\004type\030\002 \001(\005\022\014\n\004name\030\003 \001(\tB!\n\027com.k"
              + "uaishou.edit.draftP\001\242\002\003KSDb\006proto3",},
          new  Descriptors.FileDescriptor[] {
              CommonProto.getDescriptor(),
            });
  /**
   * Index 0 is Slimming and index 1 is SlimmingItem; both indexes must match the message order in
   * the serialized data.
   */
  public static final Descriptors.Descriptor
      slimmingDescriptor = getFileDescriptor()
      .getMessageTypes().get(0);
  public static final GeneratedMessageV3.FieldAccessorTable
      slimmingFieldAccessors;
  public static final Descriptors.Descriptor
      slimmingItemDescriptor = getFileDescriptor()
      .getMessageTypes().get(1);
  public static final GeneratedMessageV3.FieldAccessorTable
      slimmingItemFieldAccessors;

  public static Descriptors.FileDescriptor getFileDescriptor() {
    return fileDescriptor;
  }

  static {
    // Makes sure the common holder class is initialized first; the returned descriptor is not
    // kept.
    CommonProto.getDescriptor();
    // Four names, matched in order to the descriptor's fields. The spelling IsAnyAjusted must stay
    // as it is, because the runtime looks up accessor methods by this exact name.
    slimmingFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(
      slimmingDescriptor,
      new String[] { "Attributes", "Items", "IsAnyAjusted", "IsAllNoneValue", });
    // Three names, Value, Type and Name, paired in order with the descriptor's fields.
    slimmingItemFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(
      slimmingItemDescriptor,
      new String[] { "Value", "Type", "Name", });
  }
}
