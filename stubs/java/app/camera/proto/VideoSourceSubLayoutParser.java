// Stand-in for the camera SDK's generated parser of VideoSourceSubLayout (reads one message through its parsing constructor).
package app.camera.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.kwai.melrivan.models.VideoSourceSubLayout;

public final class VideoSourceSubLayoutParser extends AbstractParser<VideoSourceSubLayout> {
    @Override
    public VideoSourceSubLayout parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new VideoSourceSubLayout(input, extensionRegistry);
    }
}
