/*
 * Turns protobuf wire bytes into an Asset message; AbstractParser's parseFrom methods call
 * parsePartialFrom and then do the initialization check themselves.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.Asset;

final public class AssetParser extends AbstractParser<Asset> {
    @Override
    public Asset parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // The Asset constructor consumes the stream itself.
        return new Asset(input, extensionRegistry, null);
    }
}
