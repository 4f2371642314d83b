/*
 * Parser for RecordSlimming messages, and every inherited AbstractParser parse method reaches the
 * constructor call in parsePartialFrom.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.RecordSlimming;

public final class RecordSlimmingParser extends AbstractParser<RecordSlimming>
{
    @Override
    public RecordSlimming parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
        // The constructor reads the message body from the stream, and decoding failures surface as
        // InvalidProtocolBufferException.
        return new RecordSlimming(codedInputStream, extensionRegistryLite, null);
    }
}
