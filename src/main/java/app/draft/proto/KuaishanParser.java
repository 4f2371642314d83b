/*
 * Protobuf parser producing Kuaishan messages; the inherited AbstractParser entry points all rely
 * on parsePartialFrom.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.Kuaishan;

public final class KuaishanParser extends AbstractParser<Kuaishan> {
    @Override
    public Kuaishan parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Kuaishan's constructor decodes the stream with the given registry.
        return new Kuaishan(input, extensionRegistry, null);
    }
}
