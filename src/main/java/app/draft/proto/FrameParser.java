/*
 * Protobuf parser for Frame messages that hands decoding to Frame's stream constructor.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.Frame;

public final class FrameParser extends AbstractParser<Frame>
{
    /**
     * Passes the extension registry along so nested extensions can be resolved while the stream is
     * read.
     */
    @Override
    public Frame parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new Frame(input, extensionRegistry, null);
    }
}
