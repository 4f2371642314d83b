/*
 * Builds the descriptor of the file that declares the workspace message, parsing its serialized
 * form once when the class is initialized. That file imports thirteen others, each held by its own
 * class. Listing their getters as dependencies initializes each of those classes, building its
 * descriptor before this one is linked against it. Only the file's first top-level message is
 * exposed, together with its field accessor table. The calls at the end of the static block touch
 * every dependency class again.
 */
package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/** Holds the file descriptor of workspace.proto and the descriptors and field accessor tables of its messages. */
public final class WorkspaceProto {
  public static Descriptors.FileDescriptor descriptor;

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static final Descriptors.Descriptor workspaceDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable workspaceFieldAccessors;

  static {
    // Serialized descriptor kept as escaped string chunks; it is parsed exactly as written, so
    // edits change what is read.
    String[] descriptorData = {
      "\n\017workspace.proto\022\023kuaishou.edit.draft\032\014common.proto\032\013asset." +
      "proto\032\013music.proto\032\ntext.proto\032\014beauty.proto\032\rpreview.proto\032" +
      "\024original_voice.proto\032\013cover.proto\032\016kuaishan.proto\032\013lyric.pr" +
      "oto\032\013shoot.proto\032\014filter.proto\032\013theme.proto\"\310\011\n\011Workspace\0223\n" +
      "\nattributes\030\001 \001(\0132\037.kuaishou.edit.draft.Attributes\0221\n\004type\030\002" +
      " \001(\0162#.kuaishou.edit.draft.Workspace.Type\0225\n\006source\030\003 \001(\0162%." +
      "kuaishou.edit.draft.Workspace.Source\022\017\n\007task_id\030\004 \001(\011\022-\n\007pre" +
      "view\030\005 \001(\0132\034.kuaishou.edit.draft.Preview\022:\n\016original_voice\030\006" +
      " \001(\0132\".kuaishou.edit.draft.OriginalVoice\022*\n\006assets\030\007 \003(\0132\032.k" +
      "uaishou.edit.draft.Asset\022*\n\006musics\030\010 \003(\0132\032.kuaishou.edit.dra" +
      "ft.Music\022(\n\005texts\030\011 \003(\0132\031.kuaishou.edit.draft.Text\022-\n\010beauti" +
      "es\030\n \003(\0132\033.kuaishou.edit.draft.Beauty\022*\n\006covers\030\013 \003(\0132\032.kuai" +
      "shou.edit.draft.Cover\0220\n\011kuaishans\030\014 \003(\0132\035.kuaishou.edit.dra" +
      "ft.Kuaishan\0221\n\nae_effects\030\r \003(\0132\035.kuaishou.edit.draft.AEEffe" +
      "ct\022/\n\006lyrics\030\016 \003(\0132\037.kuaishou.edit.draft.LyricAsset\022*\n\006shoot" +
      "s\030\017 \003(\0132\032.kuaishou.edit.draft.Shoot\0227\n\rcolor_filters\030\020 \003(\0132 " +
      ".kuaishou.edit.draft.ColorFilter\022*\n\006themes\030\021 \003(\0132\032.kuaishou." +
      "edit.draft.Theme\"\265\001\n\004Type\022\013\n\007UNKNOWN\020\000\022\011\n\005VIDEO\020\001\022\011\n\005ATLAS\020\002" +
      "\022\020\n\014LONG_PICTURE\020\003\022\022\n\016SINGLE_PICTURE\020\004\022\017\n\013PHOTO_MOVIE\020\005\022\014\n\010K" +
      "UAISHAN\020\006\022\014\n\010KTV_SONG\020\007\022\n\n\006KTV_MV\020\010\022\n\n\006AI_CUT\020\011\022\017\n\013ALBUM_MOV" +
      "IE\020\n\022\016\n\nLONG_VIDEO\020\013\"\343\001\n\006Source\022\010\n\004NONE\020\000\022\013\n\007CAPTURE\020\001\022\n\n\006IM" +
      "PORT\020\002\022\020\n\014IMPORT_MIXED\020\003\022\n\n\006REEDIT\020\004\022\016\n\nSAME_FRAME\020\005\022\020\n\014FOLL" +
      "OW_SHOOT\020\006\022\016\n\nKTV_CHORUS\020\007\022\r\n\011KUAI_SHAN\020\010\022\026\n\022ANNUAL_ALBUM_MO" +
      "VIE\020\011\022\026\n\022SEASON_ALBUM_MOVIE\020\n\022\021\n\rANNUAL_REVIEW\020\013\022\n\n\006INTOWN\020\014" +
      "\022\010\n\004SHOP\020\rB!\n\027com.kuaishou.edit.draftP\001\242\002\003KSDb\006proto3"
    };
    // Dependency descriptors come from each class's getter. The getter name differs between
    // classes (getDescriptor or getFileDescriptor), so each call must use the name that class
    // declares. Each getter runs its class's static initialization before this file is built.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          CommonProto.getDescriptor(),
          AssetProto.getFileDescriptor(),
          MusicProto.getFileDescriptor(),
          TextProto.getDescriptor(),
          BeautyProto.getDescriptor(),
          PreviewProto.getDescriptor(),
          OriginalVoiceProto.getDescriptor(),
          CoverProto.getFileDescriptor(),
          KuaishanProto.getDescriptor(),
          LyricProto.getDescriptor(),
          ShootProto.getFileDescriptor(),
          FilterProto.getDescriptor(),
          ThemeProto.getDescriptor(),
        });
    // The workspace message is the first top-level message of the file.
    workspaceDescriptor = descriptor.getMessageTypes().get(0);
    // Seventeen names pair with the message's fields by position. When the message gains or
    // reorders a field, the same change must be made here, or accessors would be bound to the
    // wrong fields.
    workspaceFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(
        workspaceDescriptor, new String[] { "Attributes", "Type", "Source", "TaskId", "Preview", "OriginalVoice", "Assets", "Musics", "Texts", "Beauties", "Covers", "Kuaishans", "AeEffects", "Lyrics", "Shoots", "ColorFilters", "Themes", });
    // These calls run only for their side effect of initializing each dependency class; every
    // result is discarded.
    CommonProto.getDescriptor();
    AssetProto.getFileDescriptor();
    MusicProto.getFileDescriptor();
    TextProto.getDescriptor();
    BeautyProto.getDescriptor();
    PreviewProto.getDescriptor();
    OriginalVoiceProto.getDescriptor();
    CoverProto.getFileDescriptor();
    KuaishanProto.getDescriptor();
    LyricProto.getDescriptor();
    ShootProto.getFileDescriptor();
    FilterProto.getDescriptor();
    // Last of the thirteen dependency calls, matching the dependency list above one for one.
    ThemeProto.getDescriptor();
  }
}
