/*
 * Parser for the nested RecordMakeup.SubFeatures message. AbstractParser's parse entry points call
 * parsePartialFrom, which passes the stream to the SubFeatures constructor to read its fields.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.RecordMakeup;

public final class RecordMakeupSubFeaturesParser extends AbstractParser<RecordMakeup.SubFeatures> {
    /**
     * The initialization check is left to the calling parseFrom methods.
     */
    @Override
    public RecordMakeup.SubFeatures parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new RecordMakeup.SubFeatures(input, extensionRegistry, null);
    }
}
