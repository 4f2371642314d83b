/*
 * Decodes RecordFilter messages from a CodedInputStream for protobuf's AbstractParser, which wraps
 * parsePartialFrom in its parseFrom methods.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.RecordFilter;

final public class RecordFilterParser extends AbstractParser<RecordFilter> {
    @Override
    public RecordFilter parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // This constructor takes two arguments, stream and registry, with no trailing null.
        return new RecordFilter(input, extensionRegistry);
    }
}
