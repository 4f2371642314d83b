/*
 * Builds the descriptor of one proto file from its serialized form when the class is first
 * initialized. It links that descriptor to CommonProto's and exposes the file's single top-level
 * message with its field accessor table.
 */
package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/** Holds the file descriptor of lyric.proto and the descriptors and field accessor tables of its messages. */
public final class LyricProto {
  public static Descriptors.FileDescriptor descriptor;

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static final Descriptors.Descriptor lyricAssetDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable lyricAssetFieldAccessors;

  static {
    String[] descriptorData = {
      "\n\013lyric.proto\022\023kuaishou.edit.draft\032\014common.proto\"\203\001\n\nLyricAs" +
      "set\0223\n\nattributes\030\001 \001(\0132\037.kuaishou.edit.draft.Attributes\022\014\n\004" +
      "text\030\002 \001(\011\0222\n\006result\030\003 \001(\0132\".kuaishou.edit.draft.StickerResu" +
      "ltB!\n\027com.kuaishou.edit.draftP\001\242\002\003KSDb\006proto3"
    };
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          CommonProto.getDescriptor(),
        });
    lyricAssetDescriptor = descriptor.getMessageTypes().get(0);
    // The three names pair with the descriptor's fields by position, so their order must follow
    // the field order.
    lyricAssetFieldAccessors = new GeneratedMessageV3.FieldAccessorTable(
        lyricAssetDescriptor, new String[] { "Attributes", "Text", "Result", });
    // Called only to force CommonProto's initialization; the result is unused.
    CommonProto.getDescriptor();
  }
}
