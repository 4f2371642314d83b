/*
 * Maps protobuf wire numbers to VideoSourceYuvResolutionQuality constants by passing each lookup
 * straight to the enum's own forNumber method.
 */
package app.camera.proto;

import com.google.protobuf.Internal;
import com.kwai.melrivan.models.VideoSourceYuvResolutionQuality;

public final class VideoSourceYuvResolutionQualityMap implements Internal.EnumLiteMap<VideoSourceYuvResolutionQuality> {
  @Override
  public VideoSourceYuvResolutionQuality findValueByNumber(int number) {
    return VideoSourceYuvResolutionQuality.forNumber(number);
  }
}
