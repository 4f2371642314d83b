/*
 * Decodes TimeRange messages from a CodedInputStream; AbstractParser's parseFrom methods call
 * parsePartialFrom and add the initialization check.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.TimeRange;

final public class TimeRangeParser extends AbstractParser<TimeRange> {
    @Override
    public TimeRange parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // The constructor does the reading; null goes in its third parameter.
        return new TimeRange(input, extensionRegistry, null);
    }
}
