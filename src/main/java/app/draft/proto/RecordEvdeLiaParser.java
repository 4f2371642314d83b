/*
 * Decodes RecordEvdeLia messages from a protobuf CodedInputStream, handing the stream and
 * extension registry straight to the message constructor.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.RecordEvdeLia;

/**
 * Parser for RecordEvdeLia; parseFrom calls this, then runs the initialization check.
 */
final public class RecordEvdeLiaParser extends AbstractParser<RecordEvdeLia> {
    @Override
    public RecordEvdeLia parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // Each call creates a fresh message, and the parser keeps no state between calls.
        return new RecordEvdeLia(input, extensionRegistry, null);
    }
}
