/*
 * Parser for RecordBeauty.SubFeatures messages; AbstractParser builds its byte, stream and
 * delimited parse methods on this one method.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.RecordBeauty;

public final class SubFeaturesParser extends AbstractParser<RecordBeauty.SubFeatures>
{
    /**
     * Returns a fresh SubFeatures on each call, built by the two-argument stream constructor with
     * the caller's registry.
     */
    @Override
    public RecordBeauty.SubFeatures parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new RecordBeauty.SubFeatures(input, extensionRegistry);
    }
}
