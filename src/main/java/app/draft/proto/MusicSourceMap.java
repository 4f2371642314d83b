package app.draft.proto;

import com.kuaishou.edit.draft.Music;

/**
 * Lets the protobuf runtime turn a wire number into a Music.Source through Music.Source.forNumber.
 */
public final class MusicSourceMap implements
    com.google.protobuf.Internal.EnumLiteMap<Music.Source> {
  @Override
  public Music.Source findValueByNumber(int number) {
    return Music.Source.forNumber(number);
  }
}
