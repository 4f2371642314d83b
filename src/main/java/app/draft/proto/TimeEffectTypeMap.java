/*
 * Maps a wire number to its TimeEffect.Type constant, which protobuf uses when decoding that enum
 * field.
 */
package app.draft.proto;

import com.google.protobuf.Internal;
import com.kuaishou.edit.draft.TimeEffect;

final public class TimeEffectTypeMap implements Internal.EnumLiteMap<TimeEffect.Type> {
    @Override
    public TimeEffect.Type findValueByNumber(int number) {
        return TimeEffect.Type.forNumber(number);
    }
}
