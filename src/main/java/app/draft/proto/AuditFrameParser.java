/*
 * Protobuf parser for AuditFrame messages, letting AbstractParser's byte, stream and delimited
 * parse methods share one decoding routine.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.AuditFrame;

public final class AuditFrameParser extends AbstractParser<AuditFrame>
{
    @Override
    public AuditFrame parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
        // Decoding happens inside the AuditFrame constructor, which consumes the stream and uses
        // the registry for extensions.
        return new AuditFrame(codedInputStream, extensionRegistryLite, null);
    }
}
