/*
 * Resolves Sticker.Type wire numbers into enum constants by delegating to Sticker.Type.forNumber.
 */
package app.draft.proto;

import com.google.protobuf.Internal;
import com.kuaishou.edit.draft.Sticker;

public final class StickerTypeMap implements Internal.EnumLiteMap<Sticker.Type> {
    @Override
    public Sticker.Type findValueByNumber(int number) {
        return Sticker.Type.forNumber(number);
    }
}
