package app.draft.proto;

import com.google.protobuf.Internal;
import com.kuaishou.edit.draft.AEEffect;

/**
 * Maps protobuf wire numbers to AEEffect.AttachType constants so generic enum code can look up
 * AttachType values by number.
 */
public final class AttachTypeMap implements Internal.EnumLiteMap<AEEffect.AttachType>
{
    @Override
    public AEEffect.AttachType findValueByNumber(final int number) {
        return AEEffect.AttachType.forNumber(number);
    }
}
