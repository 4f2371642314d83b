/*
 * Maps protobuf wire numbers to FaceDetectMode constants through the enum's own forNumber lookup.
 */
package app.camera.proto;

import com.google.protobuf.Internal;
import com.kwai.melrivan.models.FaceDetectMode;

public final class FaceDetectModeMap implements Internal.EnumLiteMap<FaceDetectMode> {
  @Override
  public FaceDetectMode findValueByNumber(int number) {
    return FaceDetectMode.forNumber(number);
  }
}
