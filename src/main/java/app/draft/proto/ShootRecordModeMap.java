package app.draft.proto;

import com.kuaishou.edit.draft.Shoot;

/**
 * Lets the protobuf runtime turn a wire number into a Shoot.RecordMode through
 * Shoot.RecordMode.forNumber.
 */
public final class ShootRecordModeMap implements
    com.google.protobuf.Internal.EnumLiteMap<Shoot.RecordMode> {
  @Override
  public Shoot.RecordMode findValueByNumber(int number) {
    return Shoot.RecordMode.forNumber(number);
  }
}
