/*
 * Parser object for AssetTransitionAction messages: AbstractParser handles entry points such as
 * parseFrom(byte[]) and hands a CodedInputStream to parsePartialFrom.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.AssetTransitionAction;

public final class AssetTransitionActionParser extends AbstractParser<AssetTransitionAction> {
    @Override
    public AssetTransitionAction parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // The message is built by its own stream-reading constructor.
        return new AssetTransitionAction(input, extensionRegistry, null);
    }
}
