/*
 * Parser for KaraokeMixing messages; AbstractParser turns byte arrays, ByteStrings or streams into
 * a CodedInputStream and calls parsePartialFrom.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.KaraokeMixing;

public final class KaraokeMixingParser extends AbstractParser<KaraokeMixing> {
    @Override
    public KaraokeMixing parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // The constructor consumes the encoded fields from the stream.
        return new KaraokeMixing(input, extensionRegistry, null);
    }
}
