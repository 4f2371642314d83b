/*
 * Protobuf parser for RecordMusicParam messages, giving AbstractParser the one decoding step its
 * parse methods rely on.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.RecordMusicParam;

public final class RecordMusicParamParser extends AbstractParser<RecordMusicParam>
{
    @Override
    public RecordMusicParam parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
        // The constructor consumes the stream and reports malformed data as
        // InvalidProtocolBufferException, which this method passes on unchanged.
        return new RecordMusicParam(codedInputStream, extensionRegistryLite, null);
    }
}
