/*
 * Maps protobuf wire numbers to FaceDetectType constants through the enum's own forNumber lookup.
 */
package app.camera.proto;

import com.google.protobuf.Internal;
import com.kwai.melrivan.models.FaceDetectType;

public final class FaceDetectTypeMap implements Internal.EnumLiteMap<FaceDetectType> {
  @Override
  public FaceDetectType findValueByNumber(int number) {
    return FaceDetectType.forNumber(number);
  }
}
