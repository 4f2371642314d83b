/*
 * Decodes ImportCoverParam messages from a CodedInputStream for protobuf's AbstractParser, which
 * builds its parseFrom variants on parsePartialFrom.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.ImportCoverParam;

final public class ImportCoverParamParser extends AbstractParser<ImportCoverParam> {
    @Override
    public ImportCoverParam parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // Any InvalidProtocolBufferException from the constructor's reads passes unchanged to the
        // caller.
        return new ImportCoverParam(input, extensionRegistry, null);
    }
}
