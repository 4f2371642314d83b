/*
 * Lets protobuf's generic parse methods produce DordaRexTheme messages, leaving the byte-level
 * decoding to the message constructor.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.DordaRexTheme;

/**
 * Builds a new DordaRexTheme from the coded stream on every call.
 */
public final class DordaRexThemeParser extends AbstractParser<DordaRexTheme>
{
    /**
     * The extension registry is passed through unchanged, and decode errors surface as
     * InvalidProtocolBufferException; AbstractParser's parseFrom callers run the initialization
     * check afterward.
     */
    @Override
    public DordaRexTheme parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new DordaRexTheme(input, extensionRegistry, null);
    }
}
