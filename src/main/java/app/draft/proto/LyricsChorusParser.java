/*
 * Parses the nested RecordMusic.Lyrics.LyricsChorus message type; AbstractParser supplies the
 * public parse methods and calls parsePartialFrom to read from a CodedInputStream.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.RecordMusic;

public final class LyricsChorusParser extends AbstractParser<RecordMusic.Lyrics.LyricsChorus> {
    @Override
    public RecordMusic.Lyrics.LyricsChorus parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Decoding happens in the LyricsChorus constructor.
        return new RecordMusic.Lyrics.LyricsChorus(input, extensionRegistry, null);
    }
}
