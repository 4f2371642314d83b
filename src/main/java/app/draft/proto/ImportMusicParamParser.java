/*
 * Decodes ImportMusicParam messages from a CodedInputStream for protobuf's AbstractParser, whose
 * parseFrom variants delegate here.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.ImportMusicParam;

final public class ImportMusicParamParser extends AbstractParser<ImportMusicParam> {
    @Override
    public ImportMusicParam parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // Unlike most parsers in this package, this constructor takes only the stream and
        // registry, with no third argument.
        return new ImportMusicParam(input, extensionRegistry);
    }
}
