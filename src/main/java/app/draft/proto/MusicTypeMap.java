package app.draft.proto;

import com.kuaishou.edit.draft.Music;

/**
 * Lets the protobuf runtime turn a wire number into a Music.Type through Music.Type.forNumber.
 */
public final class MusicTypeMap implements
    com.google.protobuf.Internal.EnumLiteMap<Music.Type> {
  @Override
  public Music.Type findValueByNumber(int number) {
    return Music.Type.forNumber(number);
  }
}
