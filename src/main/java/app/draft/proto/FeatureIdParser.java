/*
 * Decodes FeatureId messages from protobuf input, giving AbstractParser the step its parseFrom
 * methods rely on.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.FeatureId;

public final class FeatureIdParser extends AbstractParser<FeatureId> {
    @Override
    public FeatureId parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // This constructor takes only the stream and registry, with no third argument.
        return new FeatureId(input, extensionRegistry);
    }
}
