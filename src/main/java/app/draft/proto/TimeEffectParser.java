/*
 * Parses TimeEffect messages from coded streams, passing the stream and extension registry to the
 * two-argument message constructor.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.TimeEffect;

public final class TimeEffectParser extends AbstractParser<TimeEffect>
{
    /**
     * Decode errors surface as InvalidProtocolBufferException, and required-field checks are left
     * to AbstractParser's parseFrom callers.
     */
    @Override
    public TimeEffect parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new TimeEffect(input, extensionRegistry);
    }
}
