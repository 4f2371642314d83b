/*
 * Final utility class with a single static switching-notification hook and no state.
 */
package player.multisource;

public final class PlaySourceHelper {
  // Intentionally does nothing.
  public static void notifySwitching(PlaySourceSwitchListener listener, int index) {
  }
}
