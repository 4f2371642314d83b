/*
 * Parses AEEffect messages from protobuf coded streams by handing all field decoding to the
 * message's stream constructor.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kuaishou.edit.draft.AEEffect;

public final class AEEffectParser extends AbstractParser<AEEffect>
{
    /**
     * AbstractParser's parseFrom methods call this, then check that the result is fully
     * initialized.
     */
    @Override
    public AEEffect parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new AEEffect(input, extensionRegistry, null);
    }
}
