/*
 * Decodes Privacy messages from protobuf input, so AbstractParser can offer its byte, stream and
 * delimited parse methods.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.Privacy;

public final class PrivacyParser extends AbstractParser<Privacy> {
    @Override
    public Privacy parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // The constructor does the reading from the stream.
        return new Privacy(input, extensionRegistry, null);
    }
}
