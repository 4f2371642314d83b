/*
 * Protobuf parser for AtFriend; the inherited AbstractParser methods delegate the actual decoding
 * to parsePartialFrom.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.AtFriend;

public final class AtFriendParser extends AbstractParser<AtFriend> {
    @Override
    public AtFriend parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Each call returns a fresh AtFriend built from the stream.
        return new AtFriend(input, extensionRegistry, null);
    }
}
