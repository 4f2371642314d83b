/*
 * Holds static settings that decide whether night mode is on. The stored choice is read from
 * shared preferences once and then cached in cachedDayNight.
 */
package theme.daynight;

import android.content.SharedPreferences;

public class DayNightPrefs {
    public static SharedPreferences prefs;
    public static String keySuffix;
    public static boolean nightEnabled;
    public static int mode;
    public static Boolean cachedDayNight;

    public static boolean isNightModeActive() {
        return nightEnabled && isNightModePreference();
    }

    public static boolean isNightModePreference() {
        // Mode 1 returns false before any cached or stored value is consulted.
        if (mode == 1) {
            return false;
        }
        Boolean cachedDayNight = DayNightPrefs.cachedDayNight;
        if (cachedDayNight != null) {
            return cachedDayNight.booleanValue();
        }
        // With no preferences set yet, this returns false without caching, so a later call can
        // still read them.
        if (prefs == null) {
            return false;
        }
        cachedDayNight = Boolean.valueOf(prefs.getBoolean(getPrefKey("dayNightMode"), false));
        DayNightPrefs.cachedDayNight = cachedDayNight;
        return cachedDayNight.booleanValue();
    }

    public static String getPrefKey(String key) {
        // For example, key "dayNightMode" with suffix "u1" gives "dayNightMode_u1", and a null
        // suffix gives "dayNightMode_null".
        return key + "_" + keySuffix;
    }
}
