/*
 * Maps protobuf wire numbers to DaenerysCaptureStabilizationType constants by passing each lookup
 * straight to the enum's own forNumber method.
 */
package app.camera.proto;

import com.google.protobuf.Internal;
import com.kwai.melrivan.models.DaenerysCaptureStabilizationType;

public final class CaptureStabilizationTypeMap implements Internal.EnumLiteMap<DaenerysCaptureStabilizationType> {
  @Override
  public DaenerysCaptureStabilizationType findValueByNumber(int number) {
    return DaenerysCaptureStabilizationType.forNumber(number);
  }
}
