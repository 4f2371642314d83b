/*
 * Maps protobuf wire numbers to DataExtractType constants by passing each lookup to the enum's
 * forNumber method.
 */
package app.camera.proto;

import com.google.protobuf.Internal;
import com.kwai.melrivan.models.DataExtractType;

public final class DataExtractTypeMap implements Internal.EnumLiteMap<DataExtractType> {
  @Override
  public DataExtractType findValueByNumber(int number) {
    return DataExtractType.forNumber(number);
  }
}
