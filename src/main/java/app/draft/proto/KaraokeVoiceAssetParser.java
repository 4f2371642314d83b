/*
 * Reads KaraokeVoiceAsset messages from protobuf wire data through the AbstractParser contract,
 * where parsePartialFrom does the decoding for every inherited entry point.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.KaraokeVoiceAsset;

public final class KaraokeVoiceAssetParser extends AbstractParser<KaraokeVoiceAsset> {
    @Override
    public KaraokeVoiceAsset parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // The constructor reads from the input directly.
        return new KaraokeVoiceAsset(input, extensionRegistry, null);
    }
}
