/*
 * Maps StickerResult.Type wire numbers to enum constants for protobuf by calling
 * StickerResult.Type.forNumber.
 */
package app.draft.proto;

import com.google.protobuf.Internal;
import com.kuaishou.edit.draft.StickerResult;

public final class StickerResultTypeMap implements Internal.EnumLiteMap<StickerResult.Type> {
    @Override
    public StickerResult.Type findValueByNumber(int number) {
        return StickerResult.Type.forNumber(number);
    }
}
