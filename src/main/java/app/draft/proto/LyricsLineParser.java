/*
 * Builds RecordMusic.Lyrics.LyricsLine messages from protobuf input for AbstractParser, whose
 * parseFrom overloads each reach parsePartialFrom.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.RecordMusic;

public final class LyricsLineParser extends AbstractParser<RecordMusic.Lyrics.LyricsLine> {
    @Override
    public RecordMusic.Lyrics.LyricsLine parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Each call yields a new LyricsLine that its constructor reads from the stream.
        return new RecordMusic.Lyrics.LyricsLine(input, extensionRegistry, null);
    }
}
