// Stand-in for the camera SDK's generated number-to-value map of SubLayoutIndex.
package app.camera.proto;

import com.google.protobuf.Internal;
import com.kwai.melrivan.models.SubLayoutIndex;

public final class SubLayoutIndexEnumMap implements Internal.EnumLiteMap<SubLayoutIndex> {
    @Override
    public SubLayoutIndex findValueByNumber(int number) {
        return SubLayoutIndex.forNumber(number);
    }
}
