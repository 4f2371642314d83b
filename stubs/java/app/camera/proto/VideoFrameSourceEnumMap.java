// Stand-in for the camera SDK's generated number-to-value map of VideoFrameSource.
package app.camera.proto;

import com.google.protobuf.Internal;
import com.kwai.melrivan.models.VideoFrameSource;

public final class VideoFrameSourceEnumMap implements Internal.EnumLiteMap<VideoFrameSource> {
    @Override
    public VideoFrameSource findValueByNumber(int number) {
        return VideoFrameSource.forNumber(number);
    }
}
