/*
 * Decodes SubtitleExtraParam messages from a CodedInputStream, the single step AbstractParser
 * needs to support its inherited parse methods.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.SubtitleExtraParam;

public final class SubtitleExtraParamParser extends AbstractParser<SubtitleExtraParam> {
    @Override
    public SubtitleExtraParam parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // The constructor reads the stream using the registry it is given.
        return new SubtitleExtraParam(input, extensionRegistry, null);
    }
}
