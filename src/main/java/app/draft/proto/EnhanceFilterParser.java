/*
 * Decodes an EnhanceFilter from a CodedInputStream for AbstractParser, which wraps this step in
 * its byte-array, stream and delimited parse methods.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.EnhanceFilter;

public final class EnhanceFilterParser extends AbstractParser<EnhanceFilter> {
    @Override
    public EnhanceFilter parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // The stream and registry go straight to the constructor, which does the reading.
        return new EnhanceFilter(input, extensionRegistry, null);
    }
}
