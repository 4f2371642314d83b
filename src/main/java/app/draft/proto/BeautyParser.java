/*
 * Protobuf parser producing Beauty messages, and the inherited parse methods delegate here for the
 * actual decoding.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.Beauty;

public final class BeautyParser extends AbstractParser<Beauty>
{
    @Override
    public Beauty parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
        // The Beauty constructor does the field-by-field reading, and invalid input raises
        // InvalidProtocolBufferException.
        return new Beauty(codedInputStream, extensionRegistryLite, null);
    }
}
