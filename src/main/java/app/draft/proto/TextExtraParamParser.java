/*
 * Parses TextExtraParam messages from protobuf input for AbstractParser, whose byte-array, stream
 * and delimited parse methods build on this.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.TextExtraParam;

public final class TextExtraParamParser extends AbstractParser<TextExtraParam> {
    @Override
    public TextExtraParam parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // Decoding failures leave the constructor as InvalidProtocolBufferException.
        return new TextExtraParam(input, extensionRegistry, null);
    }
}
