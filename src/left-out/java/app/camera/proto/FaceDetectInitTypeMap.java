/*
 * Maps protobuf wire numbers to FaceDetectInitType constants by passing each lookup to the enum's
 * forNumber method.
 */
package app.camera.proto;

import com.google.protobuf.Internal;
import com.kwai.melrivan.models.FaceDetectInitType;

public final class FaceDetectInitTypeMap implements Internal.EnumLiteMap<FaceDetectInitType> {
  @Override
  public FaceDetectInitType findValueByNumber(int number) {
    return FaceDetectInitType.forNumber(number);
  }
}
