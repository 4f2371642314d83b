/*
 * Decodes Encode messages for AbstractParser, whose inherited parseFrom methods route through the
 * parsePartialFrom override here.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.Encode;

public final class EncodeParser extends AbstractParser<Encode> {
    @Override
    public Encode parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // Reading happens inside the Encode constructor, which gets the stream and registry as
        // passed in.
        return new Encode(input, extensionRegistry, null);
    }
}
