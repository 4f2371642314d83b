/*
 * Parser for Location messages, with AbstractParser supplying the byte-array, stream and delimited
 * variants on top of parsePartialFrom.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.Location;

public final class LocationParser extends AbstractParser<Location>
{
    @Override
    public Location parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
        // The Location constructor does the reading, starting from the current stream position.
        return new Location(codedInputStream, extensionRegistryLite, null);
    }
}
