/*
 * Supplies the AbstractParser for VoteStickerParam, so its parse overloads all decode through the
 * single constructor call below.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.VoteStickerParam;

public final class VoteStickerParamParser extends AbstractParser<VoteStickerParam>
{
    @Override
    public VoteStickerParam parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
        // The stream and registry go directly to the constructor, which reads the fields itself.
        return new VoteStickerParam(codedInputStream, extensionRegistryLite, null);
    }
}
