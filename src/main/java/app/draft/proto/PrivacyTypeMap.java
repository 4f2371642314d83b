/*
 * Resolves Privacy.Type wire numbers for protobuf by delegating to Privacy.Type.forNumber.
 */
package app.draft.proto;

import com.google.protobuf.Internal;
import com.kuaishou.edit.draft.Privacy;

public final class PrivacyTypeMap implements Internal.EnumLiteMap<Privacy.Type> {
    @Override
    public Privacy.Type findValueByNumber(int number) {
        // The result for a number with no matching constant is whatever forNumber returns.
        return Privacy.Type.forNumber(number);
    }
}
