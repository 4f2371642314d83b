/*
 * Builds the protobuf descriptor for the cover messages once, when the class loads, along with the
 * reflection tables their generated classes use. The file descriptor is parsed first. Each message
 * descriptor is then taken from it by position, and the static block last creates one accessor
 * table per message. Java runs static field initializers and static blocks in textual order, so
 * this order must be kept. The three dependency holders are loaded before parsing so that type
 * references can be resolved against them.
 */
package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Holds the file descriptor built from cover.proto and the accessor tables of its messages.
 */
public  final class CoverProto {
  /**
   * Parsed from the serialized descriptor and linked against the three dependency descriptors
   * passed below. If parsing or linking fails, class initialization fails and the class cannot be
   * used afterwards.
   */
  public static Descriptors.FileDescriptor
      fileDescriptor = Descriptors
      .FileDescriptor
      .internalBuildGeneratedFileFrom(new String[] {
          "\n\013cover.proto\022\023kuaishou.edit.draft\032\014commo"
              + "n.proto\032\ntext.proto\032\rsticker.proto\"y\n\017Vid"
              + "eoCoverParam\022\023\n\013time_points\030\001 \003(\001\0226\n\014cro"
              + "p_options\030\002 \001(\0132 .kuaishou.edit.draft.Cro"
              + "pOptions\022\031\n\021video_cover_ratio\030\003 \001(\t\"$\n\021P"
              + "ictureCoverParam\022\017\n\007indexes\030\001 \003(\r\"(\n\020Imp"
              + "ortCoverParam\022\024\n\014import_files\030\001 \003(\t\"\214\004\n\005"
              + "Cover\022-\n\004type\030\001 \001(\0162\037.kuaishou.edit.draft"
              + ".Cover.Type\0223\n\nattributes\030\002 \001(\0132\037.kuaish"
              + "ou.edit.draft.Attributes\022(\n\005texts\030\003 \003(\0132"
              + "\031.kuaishou.edit.draft.Text\022.\n\010stickers\030\004 "
              + "\003(\0132\034.kuaishou.edit.draft.Sticker\022A\n\021vide"
              + "o_cover_param\030\020 \001(\0132$.kuaishou.edit.draft"
              + ".VideoCoverParamH\000\022E\n\023picture_cover_param"
              + "\030\021 \001(\0132&.kuaishou.edit.draft.PictureCover"
              + "ParamH\000\022C\n\022import_cover_param\030\022 \001(\0132%.kua"
              + "ishou.edit.draft.ImportCoverParamH\000\022\023\n\013ou"
              + "tput_file\030d \001(\t\022\033\n\023original_frame_file\030e "
              + "\001(\t\"7\n\004Type\022\013\n\007UNKNOWN\020\000\022\t\n\005VIDEO\020\001\022\013\n\007PI"
              + "CTURE\020\002\022\n\n\006IMPORT\020\003B\013\n\tparameterB!\n\027com.k"
              + "uaishou.edit.draftP\001\242\002\003KSDb\006proto3",},
          new  Descriptors.FileDescriptor[] {
              CommonProto.getDescriptor(),
              TextProto.getDescriptor(),
              StickerProto.getDescriptor(),
            });
  /**
   * The index is the message's position among the file's top-level messages: 0 here, then 1, 2 and
   * 3 for the next three. Reordering messages in the serialized data without changing these
   * indexes binds the wrong descriptor.
   */
  public static final Descriptors.Descriptor
      videoCoverParamDescriptor = getFileDescriptor()
      .getMessageTypes().get(0);
  /**
   * Blank final, assigned only in the static block, which runs after the descriptor above is set.
   */
  public static final GeneratedMessageV3.FieldAccessorTable
      videoCoverParamFieldAccessors;
  public static final Descriptors.Descriptor
      pictureCoverParamDescriptor = getFileDescriptor()
      .getMessageTypes().get(1);
  public static final GeneratedMessageV3.FieldAccessorTable
      pictureCoverParamFieldAccessors;
  public static final Descriptors.Descriptor
      importCoverParamDescriptor = getFileDescriptor()
      .getMessageTypes().get(2);
  public static final GeneratedMessageV3.FieldAccessorTable
      importCoverParamFieldAccessors;
  public static final Descriptors.Descriptor
      coverDescriptor = getFileDescriptor()
      .getMessageTypes().get(3);
  public static final GeneratedMessageV3.FieldAccessorTable
      coverFieldAccessors;

  /**
   * The descriptor initializers above call this and get a non-null value, because fileDescriptor
   * is declared, and so assigned, before them.
   */
  public static Descriptors.FileDescriptor getFileDescriptor() {
    return fileDescriptor;
  }
  static {
    // Calling each dependency holder makes sure its class is initialized before the tables are
    // built; the returned descriptors are not kept.
    CommonProto.getDescriptor();
    TextProto.getDescriptor();
    StickerProto.getDescriptor();
    // Each name is the camel-case form the runtime uses to find generated getters and setters. The
    // runtime pairs the names with the descriptor's fields in order and then with its oneofs, so
    // the list must follow the descriptor.
    videoCoverParamFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(
      videoCoverParamDescriptor,
      new String[] { "TimePoints", "CropOptions", "VideoCoverRatio", });
    pictureCoverParamFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(
      pictureCoverParamDescriptor,
      new String[] { "Indexes", });
    importCoverParamFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(
      importCoverParamDescriptor,
      new String[] { "ImportFiles", });
    // Ten names: nine running from Type to OriginalFrameFile, then Parameter last. Removing or
    // reordering one shifts every later name onto the wrong descriptor entry.
    coverFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(
      coverDescriptor,
      new String[] { "Type", "Attributes", "Texts", "Stickers", "VideoCoverParam", "PictureCoverParam", "ImportCoverParam", "OutputFile", "OriginalFrameFile", "Parameter", });
  }
}
