/*
 * Reads VisualEffect messages from protobuf input for AbstractParser, whose inherited entry points
 * depend on parsePartialFrom.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.VisualEffect;

public final class VisualEffectParser extends AbstractParser<VisualEffect> {
    @Override
    public VisualEffect parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // The VisualEffect constructor does the decoding with the supplied registry.
        return new VisualEffect(input, extensionRegistry, null);
    }
}
