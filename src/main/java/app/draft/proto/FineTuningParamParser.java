/*
 * Parses FineTuningParam messages from a coded stream, with the message constructor reading every
 * field.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.FineTuningParam;

public final class FineTuningParamParser extends AbstractParser<FineTuningParam>
{
    /**
     * This is a partial parse: the returned message is not checked for initialization here,
     * because AbstractParser's parseFrom methods do that.
     */
    @Override
    public FineTuningParam parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new FineTuningParam(input, extensionRegistry, null);
    }
}
