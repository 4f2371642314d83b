/*
 * Decodes Transform messages from protobuf wire input for AbstractParser, which layers its
 * parseFrom variants on parsePartialFrom.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.Transform;

final public class TransformParser extends AbstractParser<Transform> {
    @Override
    public Transform parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // A new Transform is built per call; nothing is cached between parses.
        return new Transform(input, extensionRegistry, null);
    }
}
