/*
 * Supplies AbstractParser with the one step it lacks, reading an AssetSegment from a
 * CodedInputStream, which the inherited parseFrom overloads reuse.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.AssetSegment;

public final class AssetSegmentParser extends AbstractParser<AssetSegment> {
    @Override
    public AssetSegment parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // All field decoding happens inside the AssetSegment constructor.
        return new AssetSegment(input, extensionRegistry, null);
    }
}
