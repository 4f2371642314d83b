/*
 * Parses the nested RecordBeauty.SmoothSkinConfig message, so generic protobuf code can read it
 * from a coded stream or from bytes.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.RecordBeauty;

public final class SmoothSkinConfigParser extends AbstractParser<RecordBeauty.SmoothSkinConfig>
{
    /**
     * This constructor takes only the stream and the extension registry; it does the decoding, and
     * this method only forwards them.
     */
    @Override
    public RecordBeauty.SmoothSkinConfig parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new RecordBeauty.SmoothSkinConfig(input, extensionRegistry);
    }
}
