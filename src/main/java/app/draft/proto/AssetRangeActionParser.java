/*
 * Parser for AssetRangeAction messages. AbstractParser's parseFrom entry points call
 * parsePartialFrom, which decodes by passing the stream to the message's constructor.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.AssetRangeAction;

public final class AssetRangeActionParser extends AbstractParser<AssetRangeAction> {
    /**
     * Partial means the required-field check is left to the calling parseFrom methods.
     */
    @Override
    public AssetRangeAction parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new AssetRangeAction(input, extensionRegistry, null);
    }
}
