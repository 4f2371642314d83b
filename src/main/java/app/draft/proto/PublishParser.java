/*
 * Parses Publish messages from a CodedInputStream as the step behind AbstractParser's inherited
 * parseFrom methods.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.Publish;

public final class PublishParser extends AbstractParser<Publish> {
    @Override
    public Publish parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // Stream errors reach the caller as InvalidProtocolBufferException thrown by the
        // constructor.
        return new Publish(input, extensionRegistry, null);
    }
}
