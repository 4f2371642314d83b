/*
 * Protobuf parser for RecordMusic messages, plugging the stream-reading step into AbstractParser
 * so its inherited parse methods work.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.RecordMusic;

public final class RecordMusicParser extends AbstractParser<RecordMusic> {
    @Override
    public RecordMusic parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Fields are read by the RecordMusic constructor.
        return new RecordMusic(input, extensionRegistry, null);
    }
}
