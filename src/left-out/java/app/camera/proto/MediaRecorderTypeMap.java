/*
 * Maps protobuf wire numbers to MediaRecorderType constants by passing each lookup to the enum's
 * forNumber method.
 */
package app.camera.proto;

import com.google.protobuf.Internal;
import com.kwai.melrivan.models.MediaRecorderType;

public final class MediaRecorderTypeMap implements Internal.EnumLiteMap<MediaRecorderType> {
  @Override
  public MediaRecorderType findValueByNumber(int number) {
    return MediaRecorderType.forNumber(number);
  }
}
