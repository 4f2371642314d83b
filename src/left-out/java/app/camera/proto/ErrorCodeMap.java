/*
 * Maps protobuf wire numbers to ErrorCode constants through the enum's forNumber lookup.
 */
package app.camera.proto;

import com.google.protobuf.Internal;
import com.kwai.melrivan.models.ErrorCode;

public final class ErrorCodeMap implements Internal.EnumLiteMap<ErrorCode> {
  @Override
  public ErrorCode findValueByNumber(int number) {
    return ErrorCode.forNumber(number);
  }
}
