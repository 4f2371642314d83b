/*
 * Resolves Song.Type constants from wire numbers so protobuf can map encoded enum values.
 */
package app.draft.proto;

import com.google.protobuf.Internal;
import com.kuaishou.edit.draft.Song;

public final class SongTypeValueMap
  implements Internal.EnumLiteMap<Song.Type>
{
  @Override
  public Song.Type findValueByNumber(int paramInt)
  {
    return Song.Type.forNumber(paramInt);
  }
}
