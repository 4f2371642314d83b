/*
 * Supplies AbstractParser with the one step that decodes a RecordBeauty.DeformConfig from a
 * CodedInputStream, and its inherited parseFrom variants build on that step.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.RecordBeauty;

public final class DeformConfigParser extends AbstractParser<RecordBeauty.DeformConfig> {
    @Override
    public RecordBeauty.DeformConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // The constructor reads the stream, and any InvalidProtocolBufferException it throws
        // reaches the caller unchanged.
        return new RecordBeauty.DeformConfig(input, extensionRegistry);
    }
}
