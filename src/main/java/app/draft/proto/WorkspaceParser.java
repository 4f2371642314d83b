/*
 * Protobuf parser for Workspace messages, with AbstractParser building its parseFrom variants on
 * top of parsePartialFrom.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.Workspace;

public final class WorkspaceParser extends AbstractParser<Workspace>
{
    @Override
    public Workspace parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
        // The Workspace constructor performs the reading, and errors in the wire data propagate as
        // InvalidProtocolBufferException.
        return new Workspace(codedInputStream, extensionRegistryLite, null);
    }
}
