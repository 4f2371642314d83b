/*
 * Decodes a RecordBeauty from protobuf input for AbstractParser, which builds its public parse and
 * parseDelimited methods on this override.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.RecordBeauty;

public final class RecordBeautyParser extends AbstractParser<RecordBeauty> {
    @Override
    public RecordBeauty parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // The constructor takes just the stream and the registry.
        return new RecordBeauty(input, extensionRegistry);
    }
}
