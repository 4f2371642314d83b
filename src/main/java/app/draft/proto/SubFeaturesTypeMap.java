package app.draft.proto;

import com.google.protobuf.Internal;
import com.kuaishou.edit.draft.RecordBeauty;

/**
 * Resolves RecordBeauty.SubFeatures.Type constants from their protobuf wire numbers, giving
 * generic enum code a lookup it can call.
 */
public final class SubFeaturesTypeMap implements Internal.EnumLiteMap<RecordBeauty.SubFeatures.Type>
{
    @Override
    public RecordBeauty.SubFeatures.Type findValueByNumber(final int number) {
        return RecordBeauty.SubFeatures.Type.forNumber(number);
    }
}
