/*
 * Decodes Text messages from a CodedInputStream, giving AbstractParser the step behind its
 * inherited parseFrom methods.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.Text;

public final class TextParser extends AbstractParser<Text> {
    @Override
    public Text parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // The constructor does the reading, and errors propagate as
        // InvalidProtocolBufferException.
        return new Text(input, extensionRegistry, null);
    }
}
