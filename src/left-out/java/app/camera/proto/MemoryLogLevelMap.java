/*
 * Maps protobuf wire numbers to MemoryLogLevel constants through the enum's own forNumber lookup.
 */
package app.camera.proto;

import com.google.protobuf.Internal;
import com.kwai.melrivan.models.MemoryLogLevel;

public final class MemoryLogLevelMap implements Internal.EnumLiteMap<MemoryLogLevel> {
  @Override
  public MemoryLogLevel findValueByNumber(int number) {
    return MemoryLogLevel.forNumber(number);
  }
}
