/*
 * Decodes AssetTransitionActionData from protobuf wire data; AbstractParser supplies the public
 * parse entry points and calls parsePartialFrom for the reading itself.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.AssetTransitionActionData;

public final class AssetTransitionActionDataParser extends AbstractParser<AssetTransitionActionData> {
    @Override
    public AssetTransitionActionData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Decoding is handed wholly to the AssetTransitionActionData constructor, which gets the
        // stream and the registry.
        return new AssetTransitionActionData(input, extensionRegistry, null);
    }
}
