/*
 * Maps protobuf wire numbers to GlProcessorGroup constants by passing each lookup to the enum's
 * forNumber method.
 */
package app.camera.proto;

import com.google.protobuf.Internal;
import com.kwai.melrivan.models.GlProcessorGroup;

public final class GlProcessorGroupMap implements Internal.EnumLiteMap<GlProcessorGroup> {
  @Override
  public GlProcessorGroup findValueByNumber(int number) {
    return GlProcessorGroup.forNumber(number);
  }
}
