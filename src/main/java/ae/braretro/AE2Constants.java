/*
 * Holds a boxed false flag and an alias that points at the same Boolean.
 */
package ae.braretro;

public final class AE2Constants {

  public static final Boolean DISABLED = false;

  public static final Boolean DISABLED_ALIAS = DISABLED;
}
