/*
 * Builds Song messages from protobuf input, and AbstractParser's public parse methods all delegate
 * here.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.Song;

public final class SongParser
  extends AbstractParser<Song>
{
  @Override
  public Song parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException
  {
    // The Song stream constructor decodes the fields, and invalid bytes throw
    // InvalidProtocolBufferException.
    return new Song(paramCodedInputStream, paramExtensionRegistryLite, null);
  }
}
