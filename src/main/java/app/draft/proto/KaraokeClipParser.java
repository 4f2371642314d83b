/*
 * Decodes KaraokeClip messages for protobuf's AbstractParser, whose parseFrom overloads route
 * every read through parsePartialFrom.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.KaraokeClip;

public final class KaraokeClipParser extends AbstractParser<KaraokeClip> {
    @Override
    public KaraokeClip parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // The KaraokeClip constructor performs the read and receives the registry for extension
        // lookups.
        return new KaraokeClip(input, extensionRegistry, null);
    }
}
