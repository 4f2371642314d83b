/*
 * Lets protobuf's AbstractParser build AssetSpeedAction messages; its byte, stream and buffer
 * parse methods all end in parsePartialFrom here.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.AssetSpeedAction;

public final class AssetSpeedActionParser extends AbstractParser<AssetSpeedAction> {
    @Override
    public AssetSpeedAction parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // The constructor reads the fields straight from the input stream.
        return new AssetSpeedAction(input, extensionRegistry, null);
    }
}
