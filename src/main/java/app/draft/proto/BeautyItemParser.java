/*
 * Parser for the nested Beauty.Item message type, built on AbstractParser so every inherited parse
 * entry point reaches parsePartialFrom.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.Beauty;

public final class BeautyItemParser extends AbstractParser<Beauty.Item>
{
    @Override
    public Beauty.Item parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
        // Each call yields a new Item read from the stream's current position.
        return new Beauty.Item(codedInputStream, extensionRegistryLite, null);
    }
}
