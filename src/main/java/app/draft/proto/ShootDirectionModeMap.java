package app.draft.proto;

import com.kuaishou.edit.draft.Shoot;

/**
 * Lets the protobuf runtime turn a wire number into a Shoot.DirectionMode through
 * Shoot.DirectionMode.forNumber.
 */
public final class ShootDirectionModeMap implements
    com.google.protobuf.Internal.EnumLiteMap<Shoot.DirectionMode> {
  @Override
  public Shoot.DirectionMode findValueByNumber(int number) {
    return Shoot.DirectionMode.forNumber(number);
  }
}
