// Stand-in for the camera SDK's generated number-to-value map of ColorSpace.
package app.camera.proto;

import com.google.protobuf.Internal;
import com.kwai.melrivan.models.ColorSpace;

public final class ColorSpaceEnumMap implements Internal.EnumLiteMap<ColorSpace> {
    @Override
    public ColorSpace findValueByNumber(int number) {
        return ColorSpace.forNumber(number);
    }
}
