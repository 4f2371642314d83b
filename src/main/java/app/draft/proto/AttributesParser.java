/*
 * Supplies the protobuf parser for Attributes messages, and the inherited parseFrom overloads all
 * funnel into parsePartialFrom below.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.Attributes;

public final class AttributesParser extends AbstractParser<Attributes>
{
    @Override
    public Attributes parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
        // The constructor reads the fields from the stream itself, and malformed bytes propagate
        // as InvalidProtocolBufferException.
        return new Attributes(codedInputStream, extensionRegistryLite, null);
    }
}
