/*
 * Maps protobuf wire numbers to FaceDetectorName constants by passing each lookup to the enum's
 * forNumber method.
 */
package app.camera.proto;

import com.google.protobuf.Internal;
import com.kwai.melrivan.models.FaceDetectorName;

public final class FaceDetectorNameMap implements Internal.EnumLiteMap<FaceDetectorName> {
  @Override
  public FaceDetectorName findValueByNumber(int number) {
    return FaceDetectorName.forNumber(number);
  }
}
