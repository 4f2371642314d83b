/*
 * Parser for UndoAction messages used by AbstractParser's parse entry points. Decoding happens
 * inside the two-argument UndoAction constructor, which reads from the stream.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.UndoAction;

public final class UndoActionParser extends AbstractParser<UndoAction> {
    @Override
    public UndoAction parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The registry is passed on for extension lookup.
        return new UndoAction(input, extensionRegistry);
    }
}
