/*
 * Maps protobuf wire numbers to DataExtractTriggerMode constants by passing each lookup to the
 * enum's forNumber method.
 */
package app.camera.proto;

import com.google.protobuf.Internal;
import com.kwai.melrivan.models.DataExtractTriggerMode;

public final class DataExtractTriggerModeMap implements Internal.EnumLiteMap<DataExtractTriggerMode> {
  @Override
  public DataExtractTriggerMode findValueByNumber(int number) {
    return DataExtractTriggerMode.forNumber(number);
  }
}
