/*
 * Turns protobuf wire input into FaceInfo messages, and AbstractParser builds its public parse
 * methods on this one override.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.FaceInfo;

public final class FaceInfoParser extends AbstractParser<FaceInfo> {
    @Override
    public FaceInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // The constructor consumes the stream and may throw InvalidProtocolBufferException.
        return new FaceInfo(input, extensionRegistry, null);
    }
}
