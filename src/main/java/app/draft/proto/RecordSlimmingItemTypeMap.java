/*
 * Maps wire numbers to RecordSlimmingItem.Type constants so protobuf code can turn a stored enum
 * number back into its value.
 */
package app.draft.proto;

import com.google.protobuf.Internal;
import com.kuaishou.edit.draft.RecordSlimmingItem;

public final class RecordSlimmingItemTypeMap implements Internal.EnumLiteMap<RecordSlimmingItem.Type>
{
    @Override
    public RecordSlimmingItem.Type findValueByNumber(int n) {
        return RecordSlimmingItem.Type.forNumber(n);
    }
}
