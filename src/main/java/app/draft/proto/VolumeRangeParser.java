/*
 * Parser for VolumeRange messages that lets AbstractParser's inherited parse methods read them
 * from a CodedInputStream.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.VolumeRange;

public final class VolumeRangeParser extends AbstractParser<VolumeRange> {
    @Override
    public VolumeRange parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // This constructor call takes just the stream and the registry, with no third argument.
        return new VolumeRange(input, extensionRegistry);
    }
}
