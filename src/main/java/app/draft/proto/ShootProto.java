/*
 * Builds the protobuf descriptor for the shoot message when the class loads, linked against the
 * common descriptor, and builds the one reflection table that message's generated class uses. The
 * file descriptor is parsed first, the message descriptor is then taken from it at index 0, and
 * the static block builds the table last. This follows Java's textual order for static
 * initialization.
 */
package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Holds the file descriptor built from shoot.proto and the accessor table of its message.
 */
public  final class ShootProto {
  /**
   * Parsed and linked here. A failure aborts class initialization, and no descriptor or table in
   * this class is ever set.
   */
  public static Descriptors.FileDescriptor
      fileDescriptor = Descriptors
      .FileDescriptor.internalBuildGeneratedFileFrom(new String[] {
          "\n\013shoot.proto\022\023kuaishou.edit.draft\032\014commo"
              + "n.proto\"\350\002\n\005Shoot\0229\n\nrecordMode\030\001 \001(\0162%"
              + ".kuaishou.edit.draft.Shoot.RecordMode\0223\n\n"
              + "attributes\030\002 \001(\0132\037.kuaishou.edit.draft.A"
              + "ttributes\022?\n\rdirectionMode\030\003 \001(\0162(.kuais"
              + "hou.edit.draft.Shoot.DirectionMode\022\023\n\013max"
              + "Duration\030\004 \001(\001\"W\n\nRecordMode\022\013\n\007UNKNOWN\020"
              + "\000\022\n\n\006NORMAL\020\001\022\010\n\004LONG\020\002\022\r\n\tLONG_LONG\020\003\022\010"
              + "\n\004LIVE\020\004\022\r\n\tVERY_LONG\020\005\"@\n\rDirectionMode"
              + "\022\010\n\004NONE\020\000\022\006\n\002UP\020\001\022\010\n\004DOWN\020\002\022\t\n\005RIGHT\020\003\022"
              + "\010\n\004LEFT\020\004B!\n\027com.kuaishou.edit.draftP\001\242\002\003K"
              + "SDb\006proto3",},
          new  Descriptors.FileDescriptor[] {
              CommonProto.getDescriptor(),
            });

  /**
   * The only top-level message, at index 0.
   */
  public static final Descriptors.Descriptor
      shootDescriptor = getFileDescriptor()
      .getMessageTypes().get(0);
  public static final GeneratedMessageV3.FieldAccessorTable
      shootFieldAccessors;

  public static Descriptors.FileDescriptor getFileDescriptor() {
    return fileDescriptor;
  }
  static {
    // Makes sure the common holder class is initialized before the table is built; the result is
    // discarded.
    CommonProto.getDescriptor();
    // Four names, RecordMode to MaxDuration, matched in order to the descriptor's fields. Renaming
    // one breaks the lookup of the generated getter and setter it stands for.
    shootFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(
      shootDescriptor,
      new String[] { "RecordMode", "Attributes", "DirectionMode", "MaxDuration", });
  }
}
