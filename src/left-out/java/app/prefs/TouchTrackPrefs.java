/*
 * Keeps one boolean switch, "touch_track", in a SharedPreferences file opened once when the class
 * loads. It reads false until set, and writes are applied asynchronously.
 */
package app.prefs;

import android.content.SharedPreferences;

import com.app.framework.base.AppContextHolder;
import com.kwai.middleware.artorias.util.KwaiSharedPreferences;
import com.velbeno.utility.GlobalConfig;

public class TouchTrackPrefs {
    public static SharedPreferences prefs = KwaiSharedPreferences.obtain(GlobalConfig.CONTEXT,
            AppContextHolder.prefsName,
            4);

    public static boolean isTouchTrackEnabled() {
        return prefs.getBoolean("touch_track", false);
    }

    public static void setTouchTrackEnabled(boolean enabled) {
        prefs.edit().putBoolean("touch_track", enabled).apply();
    }
}
