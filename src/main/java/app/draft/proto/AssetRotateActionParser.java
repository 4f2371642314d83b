/*
 * Parser for AssetRotateAction messages. AbstractParser's parseFrom entry points call
 * parsePartialFrom, which decodes by passing the stream and registry to the message constructor.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.AssetRotateAction;

public final class AssetRotateActionParser extends AbstractParser<AssetRotateAction> {
    /**
     * The calling parseFrom methods, not this one, check that the result is initialized.
     */
    @Override
    public AssetRotateAction parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new AssetRotateAction(input, extensionRegistry, null);
    }
}
