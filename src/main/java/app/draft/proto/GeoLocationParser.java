/*
 * Reads GeoLocation messages from protobuf coded streams through the message's own stream
 * constructor.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.GeoLocation;

public final class GeoLocationParser extends AbstractParser<GeoLocation>
{
    /**
     * Malformed input throws InvalidProtocolBufferException from the constructor, and
     * initialization checks come later in AbstractParser's parseFrom.
     */
    @Override
    public GeoLocation parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new GeoLocation(input, extensionRegistry, null);
    }
}
