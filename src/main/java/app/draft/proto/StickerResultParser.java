/*
 * Turns protobuf wire data into StickerResult messages, giving AbstractParser its decoding step
 * for parseFrom and related methods.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.StickerResult;

public final class StickerResultParser extends AbstractParser<StickerResult> {
    @Override
    public StickerResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // The two-argument constructor reads the message, and errors propagate as
        // InvalidProtocolBufferException.
        return new StickerResult(input, extensionRegistry);
    }
}
