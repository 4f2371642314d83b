/*
 * Lets the protobuf runtime turn a wire number into an InternalFeatureId constant by delegating to
 * forNumber.
 */
package app.draft.proto;

import com.google.protobuf.Internal;
import com.kuaishou.edit.draft.InternalFeatureId;

public final class InternalFeatureIdMap implements Internal.EnumLiteMap<InternalFeatureId> {
    @Override
    public InternalFeatureId findValueByNumber(int number) {
        return InternalFeatureId.forNumber(number);
    }
}
