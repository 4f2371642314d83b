/*
 * Global static switches read across the switch config code. Subsidiary mode decides which
 * operations are allowed, debug turns soft failures into exceptions and enables logging, and
 * persist enables storing the user id and sending update broadcasts.
 */
package switchconfig;

public class SwitchConfigFlags {
    public static boolean subsidiaryMode;
    public static boolean debugEnabled;
    public static boolean persistEnabled;

    public static boolean isDebugEnabled() {
        return SwitchConfigFlags.debugEnabled;
    }

    public static boolean isPersistEnabled() {
        return SwitchConfigFlags.persistEnabled;
    }

    public static boolean isSubsidiaryMode() {
        return SwitchConfigFlags.subsidiaryMode;
    }

    public static void setPersistEnabled(boolean enable) {
        SwitchConfigFlags.persistEnabled = enable;
    }
}
