/*
 * Maps protobuf wire numbers to YUVType constants through the enum's forNumber lookup.
 */
package app.camera.proto;

import com.google.protobuf.Internal;
import com.kwai.melrivan.models.YUVType;

public final class YUVTypeMap implements Internal.EnumLiteMap<YUVType> {
  @Override
  public YUVType findValueByNumber(int number) {
    return YUVType.forNumber(number);
  }
}
