// Stand-in for the camera SDK's generated number-to-value map of DaenerysCaptureEdgeMode.
package app.camera.proto;

import com.google.protobuf.Internal;
import com.kwai.melrivan.models.DaenerysCaptureEdgeMode;

public final class DaenerysCaptureEdgeModeEnumMap implements Internal.EnumLiteMap<DaenerysCaptureEdgeMode> {
    @Override
    public DaenerysCaptureEdgeMode findValueByNumber(int number) {
        return DaenerysCaptureEdgeMode.forNumber(number);
    }
}
