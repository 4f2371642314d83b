/*
 * Parser for KaraokeAsset messages. AbstractParser's parse entry points call parsePartialFrom,
 * which decodes by passing the stream to the message constructor.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.KaraokeAsset;

public final class KaraokeAssetParser extends AbstractParser<KaraokeAsset> {
    /**
     * The initialization check is left to the calling parseFrom methods.
     */
    @Override
    public KaraokeAsset parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new KaraokeAsset(input, extensionRegistry, null);
    }
}
