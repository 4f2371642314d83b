/*
 * Maps protobuf wire numbers to DisplayLayout constants through the enum's own forNumber lookup.
 */
package app.camera.proto;

import com.google.protobuf.Internal;
import com.kwai.melrivan.models.DisplayLayout;

public final class DisplayLayoutMap implements Internal.EnumLiteMap<DisplayLayout> {
  @Override
  public DisplayLayout findValueByNumber(int number) {
    return DisplayLayout.forNumber(number);
  }
}
