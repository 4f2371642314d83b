/*
 * Builds EnhanceColorFilterResult messages from protobuf input for AbstractParser. Being the
 * partial step, it skips the initialization check that AbstractParser's non-partial parseFrom
 * methods run afterwards.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.EnhanceColorFilterResult;

public final class EnhanceColorFilterResultParser extends AbstractParser<EnhanceColorFilterResult> {
    @Override
    public EnhanceColorFilterResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // The extension registry is forwarded to the constructor untouched.
        return new EnhanceColorFilterResult(input, extensionRegistry, null);
    }
}
