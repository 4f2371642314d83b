/*
 * Parser for Karaoke messages. AbstractParser's parse entry points call parsePartialFrom, and the
 * decoding itself happens inside the Karaoke constructor.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.Karaoke;

public final class KaraokeParser extends AbstractParser<Karaoke> {
    @Override
    public Karaoke parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The extension registry is passed through so the constructor can resolve extensions.
        return new Karaoke(input, extensionRegistry, null);
    }
}
