/*
 * Builds Insets messages from protobuf wire input; AbstractParser turns this partial parse into
 * its checked parseFrom methods.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.Insets;

final public class InsetsParser extends AbstractParser<Insets> {
    @Override
    public Insets parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // Field reading happens inside the Insets constructor.
        return new Insets(input, extensionRegistry, null);
    }
}
