/*
 * Turns protobuf wire data into Url messages, with AbstractParser routing every parse call to
 * parsePartialFrom.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.Url;

public final class UrlParser extends AbstractParser<Url> {
    @Override
    public Url parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // The Url constructor reads the stream itself.
        return new Url(input, extensionRegistry, null);
    }
}
