/*
 * Gives AbstractParser the step that turns a CodedInputStream into an EnhanceColorFilter, so its
 * inherited parse and parseDelimited helpers work for this message.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.EnhanceColorFilter;

public final class EnhanceColorFilterParser extends AbstractParser<EnhanceColorFilter> {
    @Override
    public EnhanceColorFilter parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // Decoding errors surface from the constructor as InvalidProtocolBufferException.
        return new EnhanceColorFilter(input, extensionRegistry, null);
    }
}
