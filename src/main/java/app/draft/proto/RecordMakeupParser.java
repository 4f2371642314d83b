/*
 * Parser for RecordMakeup messages. AbstractParser's parseFrom entry points call parsePartialFrom,
 * which decodes by passing the stream to the message constructor.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.RecordMakeup;

public final class RecordMakeupParser extends AbstractParser<RecordMakeup> {
    /**
     * The calling parseFrom methods, not this one, check that the result is initialized.
     */
    @Override
    public RecordMakeup parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new RecordMakeup(input, extensionRegistry, null);
    }
}
