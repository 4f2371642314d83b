/*
 * Immutable pair handed to the source factory: the switch number and the playback position to
 * resume from.
 */
package player.multisource;

public class SwitchInfo {
  public final int switchIndex;
  public final long position;

  public SwitchInfo(int switchIndex, long position) {
    this.switchIndex = switchIndex;
    this.position = position;
  }
}
