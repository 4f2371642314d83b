/*
 * Parses FaceMagicEffect from a CodedInputStream as the core step behind AbstractParser's
 * inherited parseFrom and parsePartialFrom overloads.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.FaceMagicEffect;

public final class FaceMagicEffectParser extends AbstractParser<FaceMagicEffect> {
    @Override
    public FaceMagicEffect parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // The registry is handed to the constructor along with the stream.
        return new FaceMagicEffect(input, extensionRegistry, null);
    }
}
