/*
 * Maps protobuf wire numbers to Gender constants through the enum's forNumber lookup.
 */
package app.camera.proto;

import com.google.protobuf.Internal;
import com.kwai.melrivan.models.Gender;

public final class GenderMap implements Internal.EnumLiteMap<Gender> {
  @Override
  public Gender findValueByNumber(int number) {
    return Gender.forNumber(number);
  }
}
