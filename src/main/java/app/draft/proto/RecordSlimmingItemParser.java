/*
 * Decodes RecordSlimmingItem messages for protobuf, with AbstractParser wrapping parsePartialFrom
 * in its byte, stream and delimited parse methods.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.RecordSlimmingItem;

public final class RecordSlimmingItemParser extends AbstractParser<RecordSlimmingItem>
{
    @Override
    public RecordSlimmingItem parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
        // A fresh item is built per call, reading its fields straight from the stream with the
        // given extension registry.
        return new RecordSlimmingItem(codedInputStream, extensionRegistryLite, null);
    }
}
