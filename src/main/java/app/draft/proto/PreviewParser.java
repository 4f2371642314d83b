/*
 * Turns a CodedInputStream into a Preview message for AbstractParser's inherited parse methods.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.Preview;

public final class PreviewParser extends AbstractParser<Preview> {
    @Override
    public Preview parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // Malformed input makes the constructor throw InvalidProtocolBufferException, which
        // propagates from here.
        return new Preview(input, extensionRegistry, null);
    }
}
