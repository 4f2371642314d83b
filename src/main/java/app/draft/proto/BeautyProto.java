/*
 * Builds the descriptor of one proto file from its serialized form once, when the class is first
 * initialized. It then exposes two message descriptors, each with its field accessor table: the
 * file's first top-level message, and the first type nested inside that message. The file imports
 * the one CommonProto describes, so that class must be initialized before linking. Each accessor
 * table pairs the fields of a descriptor, by position, with the camel-case names used to look up
 * their accessors.
 */
package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/** Holds the file descriptor of beauty.proto and the descriptors and field accessor tables of its messages. */
public final class BeautyProto {
  /**
   * Assigned once in the static block below. Calling getDescriptor first runs that block, so
   * callers get the built descriptor.
   */
  public static Descriptors.FileDescriptor descriptor;

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static final Descriptors.Descriptor beautyDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable beautyFieldAccessors;
  public static final Descriptors.Descriptor beautyItemDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable beautyItemFieldAccessors;

  static {
    // Serialized descriptor of the file, split into escaped string chunks that are joined by
    // concatenation. It is parsed exactly as written, so any edit changes the parsed file.
    String[] descriptorData = {
      "\n\014beauty.proto\022\023kuaishou.edit.draft\032\014common.proto\"\256\006\n\006Beauty" +
      "\0222\n\nfeature_id\030\001 \001(\0132\036.kuaishou.edit.draft.FeatureId\0223\n\nattr" +
      "ibutes\030\002 \001(\0132\037.kuaishou.edit.draft.Attributes\022.\n\004item\030\003 \003(\0132" +
      " .kuaishou.edit.draft.Beauty.Item\022\023\n\013bright_item\030\004 \001(\011\032\365\004\n\004I" +
      "tem\022/\n\002id\030\001 \001(\0162#.kuaishou.edit.draft.Beauty.Item.Id\022\r\n\005valu" +
      "e\030\002 \001(\002\022\023\n\013is_adjusted\030\003 \001(\010\"\227\004\n\002Id\022\010\n\004NONE\020\000\022\n\n\006BRIGHT\020\001\022\n\n" +
      "\006SOFTEN\020\002\022\r\n\011THIN_FACE\020\003\022\007\n\003JAW\020\004\022\017\n\013ENLARGE_EYE\020\005\022\022\n\016WRINKL" +
      "E_REMOVE\020\006\022\022\n\016EYE_BAG_REMOVE\020\007\022\020\n\014EYE_BRIGHTEN\020\010\022\022\n\016TEETH_BR" +
      "IGHTEN\020\011\022\021\n\rBEAUTIFY_LIPS\020\n\022\017\n\013NOSE_SHADOW\020\013\022\014\n\010CUT_FACE\020\014\022\r" +
      "\n\011TINY_FACE\020\r\022\016\n\nSHORT_FACE\020\016\022\016\n\nEYE_CORNER\020\017\022\017\n\013NARROW_FACE" +
      "\020\020\022\022\n\016THIN_LOWER_JAW\020\021\022\021\n\rLOWER_JAWBONE\020\022\022\022\n\016THIN_CHEEKBONE\020" +
      "\023\022\020\n\014EYE_DISTANCE\020\024\022\r\n\011THIN_NOSE\020\025\022\r\n\011LONG_NOSE\020\026\022\014\n\010PHILTRU" +
      "M\020\027\022\r\n\011EYE_WIDTH\020\030\022\016\n\nEYE_HEIGHT\020\031\022\011\n\005MOUTH\020\032\022\017\n\013MOUTH_WIDTH" +
      "\020\033\022\020\n\014MOUTH_HEIGHT\020\034\022\r\n\011FORE_HEAD\020\035\022\013\n\007CLARITY\020\036\022\n\n\006STEREO\020\037" +
      "\022\r\n\011HAIR_LINE\020 \022\011\n\005RUDDY\020!B!\n\027com.kuaishou.edit.draftP\001\242\002\003KS" +
      "Db\006proto3"
    };
    // Parses the data and links it to its imports. Evaluating CommonProto.getDescriptor() in the
    // array initializes that class first, so its descriptor exists when linking happens.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          CommonProto.getDescriptor(),
        });
    // Index 0 is the first top-level message in declaration order.
    beautyDescriptor = descriptor.getMessageTypes().get(0);
    // Entry i names field i of the descriptor, so adding or reordering a field needs the same
    // change in this array.
    beautyFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(
        beautyDescriptor, new String[] { "FeatureId", "Attributes", "Item", "BrightItem", });
    // The item message is nested inside the first message, so it is read from getNestedTypes
    // rather than from the file's top-level list.
    beautyItemDescriptor = beautyDescriptor.getNestedTypes().get(0);
    beautyItemFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(
        beautyItemDescriptor, new String[] { "Id", "Value", "IsAdjusted", });
    // Called only to make sure CommonProto is initialized; the returned descriptor is discarded.
    CommonProto.getDescriptor();
  }
}
