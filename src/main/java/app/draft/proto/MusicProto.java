/*
 * Builds the protobuf descriptor for the music messages when the class loads, along with
 * reflection tables for its eight messages; it depends only on the common descriptor. The file
 * descriptor is parsed first. Each message descriptor is then taken from it by positions 0 through
 * 7, and the static block last creates one accessor table per descriptor. Java runs static field
 * initializers and the static block in textual order, which lets the descriptor fields read
 * fileDescriptor and lets the block read the descriptors.
 */
package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Holds the file descriptor built from music.proto and the accessor tables of its messages.
 */
public  final class MusicProto {
  /**
   * Parsed from the serialized descriptor and linked against the common descriptor. A parse or
   * link failure aborts class initialization, and the class cannot be used after that.
   */
  public static Descriptors.FileDescriptor
      fileDescriptor = Descriptors
      .FileDescriptor.internalBuildGeneratedFileFrom(new String[] {
          "\n\013music.proto\022\023kuaishou.edit.draft\032\014comm"
              + "on.proto\"\217\004\n\004Song\022\014\n\004file\030\001 \001(\t\022\023\n\013lyric"
              + "s_file\030\002 \001(\t\022\022\n\ncover_file\030\003 \001(\t\022\016\n\006aut"
              + "hor\030\004 \001(\t\022\021\n\tauthor_id\030\005 \001(\t\022\r\n\005title\030\006 "
              + "\001(\t\022\020\n\010photo_id\030\007 \001(\t\022\027\n\017playscript_json"
              + "\030\010 \001(\t\022\030\n\020mapping_text_tag\030\t \003(\t\022\022\n\navat"
              + "ar_url\030\n \001(\t\022-\n\013avatar_urls\030\013 \003(\0132\030.kuai"
              + "shou.edit.draft.Url\022\n\n\002id\030\014 \001(\t\022\022\n\nchann"
              + "el_id\030\r \001(\t\022\017\n\007exp_tag\030\016 \001(\t\022\030\n\020disable_"
              + "clipping\030\017 \001(\010\022,\n\004type\030\020 \001(\0162\036.kuaishou."
              + "edit.draft.Song.Type\"\234\001\n\004Type\022\013\n\007UNKNOWN"
              + "\020\000\022\n\n\006NORMAL\020\001\022\010\n\004KARA\020\002\022\007\n\003LIP\020\003\022\016\n\nELE"
              + "CTRICAL\020\004\022\t\n\005BAIDU\020\005\022\t\n\005LOCAL\020\006\022\014\n\010ORIGI"
              + "NAL\020\007\022\t\n\005COVER\020\010\022\017\n\013SOUND_TRACK\020\t\022\017\n\013OVE"
              + "RSEA_UGS\020\n\022\007\n\003TME\020\013\"\023\n\021BuiltInMusicParam"
              + "\"\022\n\020RecordMusicParam\"s\n\020ImportMusicParam\022"
              + "\'\n\004song\030\001 \001(\0132\031.kuaishou.edit.draft.Song\022"
              + "6\n\016selected_range\030\002 \001(\0132\036.kuaishou.edit."
              + "draft.TimeRange\"s\n\020OnlineMusicParam\022\'\n\004s"
              + "ong\030\001 \001(\0132\031.kuaishou.edit.draft.Song\0226\n\016s"
              + "elected_range\030\002 \001(\0132\036.kuaishou.edit.draft"
              + ".TimeRange\"v\n\023OperationMusicParam\022\'\n\004song"
              + "\030\001 \001(\0132\031.kuaishou.edit.draft.Song\0226\n\016sel"
              + "ected_range\030\002 \001(\0132\036.kuaishou.edit.draft.T"
              + "imeRange\"\026\n\024MagicEmojiMusicParam\"\316\007\n\005Mus"
              + "ic\0222\n\nfeature_id\030\001 \001(\0132\036.kuaishou.edit.d"
              + "raft.FeatureId\0223\n\nattributes\030\002 \001(\0132\037.kuai"
              + "shou.edit.draft.Attributes\022\016\n\006volume\030\003 \001("
              + "\002\022\014\n\004file\030\004 \001(\t\022\024\n\014disable_loop\030\005 \001(\010\022-\n"
              + "\004type\030\006 \001(\0162\037.kuaishou.edit.draft.Music.T"
              + "ype\022@\n\016built_in_param\030\007 \001(\0132&.kuaishou.ed"
              + "it.draft.BuiltInMusicParamH\000\022=\n\014record_p"
              + "aram\030\010 \001(\0132%.kuaishou.edit.draft.RecordMu"
              + "sicParamH\000\022=\n\014import_param\030\t \001(\0132%.kuaish"
              + "ou.edit.draft.ImportMusicParamH\000\022=\n\014onlin"
              + "e_param\030\n \001(\0132%.kuaishou.edit.draft.Onlin"
              + "eMusicParamH\000\022C\n\017operation_param\030\013 \001(\0132(."
              + "kuaishou.edit.draft.OperationMusicParamH\000"
              + "\022F\n\021magic_emoji_param\030\014 \001(\0132).kuaishou.ed"
              + "it.draft.MagicEmojiMusicParamH\000\0221\n\006sourc"
              + "e\030\024 \001(\0162!.kuaishou.edit.draft.Music.Sourc"
              + "e\022\r\n\005delay\030\025 \001(\001\022\024\n\ffade_in_time\030\026 \001(\001\022\025"
              + "\n\rfade_out_time\030\027 \001(\001\0227\n\rvolume_ranges\030\030"
              + " \003(\0132 .kuaishou.edit.draft.VolumeRange\022\020\n"
              + "\010loudness\030\031 \001(\001\022\024\n\014is_favorited\030\032 \001(\010\"e\n"
              + "\004Type\022\013\n\007UNKNOWN\020\000\022\014\n\010BUILT_IN\020\001\022\n\n\006REC"
              + "ORD\020\002\022\n\n\006IMPORT\020\003\022\n\n\006ONLINE\020\004\022\r\n\tOPERAT"
              + "ION\020\005\022\017\n\013MAGIC_EMOJI\020\006\")\n\006Source\022\010\n\004NONE"
              + "\020\000\022\013\n\007CAPTURE\020\001\022\010\n\004EDIT\020\002B\013\n\tparameterB!"
              + "\n\027com.kuaishou.edit.draftP\001\242\002\003KSDb\006proto3",},
          new  Descriptors.FileDescriptor[] {
              CommonProto.getDescriptor(),
            });

  /**
   * Position 0 among the file's top-level messages. Each following descriptor takes the next
   * index, up to 7 for Music, so the indexes must track the message order in the serialized data.
   */
  public static final Descriptors.Descriptor
      songDescriptor = getFileDescriptor()
      .getMessageTypes().get(0);
  /**
   * Blank final, assigned exactly once in the static block after songDescriptor is set.
   */
  public static final GeneratedMessageV3.FieldAccessorTable
      songFieldAccessors;

  /**
   * Index 1. This message and the ones at indexes 2 and 6 get empty name lists in the static
   * block.
   */
  public static final Descriptors.Descriptor
      builtInMusicParamDescriptor = getFileDescriptor()
      .getMessageTypes().get(1);
  public static final GeneratedMessageV3.FieldAccessorTable
      builtInMusicParamFieldAccessors;

  public static final Descriptors.Descriptor
      recordMusicParamDescriptor = getFileDescriptor()
      .getMessageTypes().get(2);
  public static final GeneratedMessageV3.FieldAccessorTable
      recordMusicParamFieldAccessors;

  /**
   * Indexes 3, 4 and 5 are separate messages whose tables use the same two names, Song and
   * SelectedRange. Sharing names does not share descriptors, so each table must be given its own
   * descriptor.
   */
  public static final Descriptors.Descriptor
      importMusicParamDescriptor = getFileDescriptor()
      .getMessageTypes().get(3);
  public static final GeneratedMessageV3.FieldAccessorTable
      importMusicParamFieldAccessors;

  public static final Descriptors.Descriptor
      onlineMusicParamDescriptor = getFileDescriptor()
      .getMessageTypes().get(4);
  public static final GeneratedMessageV3.FieldAccessorTable
      onlineMusicParamFieldAccessors;

  public static final Descriptors.Descriptor
      operationMusicParamDescriptor = getFileDescriptor()
      .getMessageTypes().get(5);
  public static final GeneratedMessageV3.FieldAccessorTable
      operationMusicParamFieldAccessors;

  public static final Descriptors.Descriptor
      magicEmojiMusicParamDescriptor = getFileDescriptor()
      .getMessageTypes().get(6);
  public static final GeneratedMessageV3.FieldAccessorTable
      magicEmojiMusicParamFieldAccessors;

  /**
   * Index 7 is the last message taken from the file, and its table has the longest name list.
   */
  public static final Descriptors.Descriptor
      musicDescriptor = getFileDescriptor()
      .getMessageTypes().get(7);
  public static final GeneratedMessageV3.FieldAccessorTable
      musicFieldAccessors;

  /**
   * The field initializers above call this, and they see a set value because fileDescriptor is
   * declared before them.
   */
  public static Descriptors.FileDescriptor getFileDescriptor() {
    return fileDescriptor;
  }
  static {
    // Makes sure the common descriptor's holder class is initialized before any accessor table is
    // made; the return value is discarded.
    CommonProto.getDescriptor();
    // Sixteen camel-case names, from File to Type. The runtime uses them to look up the generated
    // getters and setters and pairs them with the descriptor's fields in order, so the list must
    // follow the field order.
    songFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(
      songDescriptor,
      new String[] { "File", "LyricsFile", "CoverFile", "Author", "AuthorId", "Title", "PhotoId", "PlayscriptJson", "MappingTextTag", "AvatarUrl", "AvatarUrls", "Id", "ChannelId", "ExpTag", "DisableClipping", "Type", });
    // An empty list means the table expects the descriptor to have no fields and no oneofs; the
    // same holds for the record and magic-emoji tables below.
    builtInMusicParamFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(
      builtInMusicParamDescriptor,
      new String[] { });
    recordMusicParamFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(
      recordMusicParamDescriptor,
      new String[] { });
    // The import, online and operation tables take identical name lists; only the descriptor
    // argument tells them apart.
    importMusicParamFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(
      importMusicParamDescriptor,
      new String[] { "Song", "SelectedRange", });
    onlineMusicParamFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(
      onlineMusicParamDescriptor,
      new String[] { "Song", "SelectedRange", });
    operationMusicParamFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(
      operationMusicParamDescriptor,
      new String[] { "Song", "SelectedRange", });
    magicEmojiMusicParamFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(
      magicEmojiMusicParamDescriptor,
      new String[] { });
    // Twenty names: FeatureId through IsFavorited, then Parameter. The runtime pairs names with
    // the descriptor's fields in order and then with its oneofs, so inserting a name mid-list
    // shifts every later name onto the wrong entry.
    musicFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(
      musicDescriptor,
      new String[] { "FeatureId", "Attributes", "Volume", "File", "DisableLoop", "Type", "BuiltInParam", "RecordParam", "ImportParam", "OnlineParam", "OperationParam", "MagicEmojiParam", "Source", "Delay", "FadeInTime", "FadeOutTime", "VolumeRanges", "Loudness", "IsFavorited", "Parameter", });
  }
}
