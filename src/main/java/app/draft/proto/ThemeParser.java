/*
 * Turns a protobuf coded stream into a Theme message by calling Theme's stream constructor.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.Theme;

public final class ThemeParser extends AbstractParser<Theme>
{
    /**
     * The result is not checked for initialization here; AbstractParser's parseFrom methods do
     * that afterward.
     */
    @Override
    public Theme parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new Theme(input, extensionRegistry, null);
    }
}
