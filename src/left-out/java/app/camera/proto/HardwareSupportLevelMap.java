/*
 * Maps protobuf wire numbers to HardwareSupportLevel constants by passing each lookup straight to
 * the enum's forNumber method.
 */
package app.camera.proto;

import com.google.protobuf.Internal;
import com.kwai.melrivan.models.HardwareSupportLevel;

public final class HardwareSupportLevelMap implements Internal.EnumLiteMap<HardwareSupportLevel> {
  @Override
  public HardwareSupportLevel findValueByNumber(int number) {
    return HardwareSupportLevel.forNumber(number);
  }
}
