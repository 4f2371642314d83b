/*
 * Parser for VideoCoverParam messages; AbstractParser supplies parseFrom overloads that build a
 * CodedInputStream and then call parsePartialFrom.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.VideoCoverParam;

public final class VideoCoverParamParser extends AbstractParser<VideoCoverParam> {
    @Override
    public VideoCoverParam parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Its constructor decodes a fresh VideoCoverParam from the stream.
        return new VideoCoverParam(input, extensionRegistry, null);
    }
}
