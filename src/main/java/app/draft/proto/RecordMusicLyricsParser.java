/*
 * Decodes RecordMusic.Lyrics messages; AbstractParser handles byte arrays and streams and
 * delegates the field reading to parsePartialFrom.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.RecordMusic;

public final class RecordMusicLyricsParser extends AbstractParser<RecordMusic.Lyrics> {
    @Override
    public RecordMusic.Lyrics parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // The Lyrics constructor consumes the stream and receives the registry for extensions.
        return new RecordMusic.Lyrics(input, extensionRegistry, null);
    }
}
