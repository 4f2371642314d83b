/*
 * Decodes the nested Asset.ShootInfo message from protobuf wire input; AbstractParser builds its
 * checked parseFrom methods on this.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.Asset;

final public class ShootInfoParser extends AbstractParser<Asset.ShootInfo> {
    @Override
    public Asset.ShootInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // The parser holds no fields, so one instance can serve every call.
        return new Asset.ShootInfo(input, extensionRegistry, null);
    }
}
