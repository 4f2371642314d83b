/*
 * Reads AssetTransition messages from protobuf input; AbstractParser wraps raw bytes or streams in
 * a CodedInputStream before calling parsePartialFrom.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.AssetTransition;

public final class AssetTransitionParser extends AbstractParser<AssetTransition> {
    @Override
    public AssetTransition parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // The new message reads its fields from the stream as it is constructed.
        return new AssetTransition(input, extensionRegistry, null);
    }
}
