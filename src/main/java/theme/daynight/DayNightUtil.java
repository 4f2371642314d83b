/*
 * Chooses day or night values from DayNightPrefs, derives dark variants of resource paths, and
 * builds Configurations whose night bits follow the stored preference. Each change of uiMode is
 * logged. updateCount is shared state: canUpdateAgain raises it up to 20, and its current value
 * goes into every logged event.
 */
package theme.daynight;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.velbeno.gifshow.log.Logger;
import com.velbeno.utility.Log;

import java.net.URLConnection;

public class DayNightUtil {
    public static int updateCount = 0;

    /**
     * Returns day when the preference is not night, and 0 otherwise.
     */
    public static int resolveNightModeValue(int day) {
        return pickDayOrNight(0, day);
    }

    public static boolean isDayMode() {
        return !DayNightPrefs.isNightModePreference();
    }

    /**
     * Unlike pickDayOrNight, this also requires nightEnabled through isNightModeActive. Note that
     * the two methods take their arguments in opposite order.
     */
    public static int pickNightOrDay(int day, int night) {
        return DayNightPrefs.isNightModeActive() ? night : day;
    }

    public static int pickDayOrNight(int night, int day) {
        return !DayNightPrefs.isNightModePreference() ? day : night;
    }

    public static String getDarkResourcePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(path);
        String result;
        String guessContentType = guessContentType(path);

        // A null content type means the name has no known type, so "_dark" is appended: "icon"
        // becomes "icon_dark". Otherwise it goes before the last dot, so "bg.png" becomes
        // "bg_dark.png". A known type with no dot gives "".
        if (guessContentType == null) {
            result = stringBuilder.append("_dark").toString();
        } else {
            int dotIndex = path.lastIndexOf(".");
            if (dotIndex < 0 || dotIndex >= path.length()) {
                return "";
            }
            result = path.substring(path.lastIndexOf("."));
            String darkExtension = "_dark" + result;
            result = path.substring(0, dotIndex) + darkExtension;
        }
        return result;
    }

    public static String guessContentType(String fileName) {
        return TextUtils.isEmpty(fileName) ? "" : URLConnection.guessContentTypeFromName(fileName);
    }

    public static Context createNightContext(Context context, String reason) {
        return context.createConfigurationContext(createNightConfiguration(context, reason));
    }

    public static Configuration createNightConfiguration(Context context, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        // 16 = UI_MODE_NIGHT_NO, 32 = UI_MODE_NIGHT_YES
        int targetMode = 16;

        if (DayNightPrefs.isNightModePreference()) {
            targetMode = 32;
        }

        int uiMode = configuration.uiMode;
        // -49 clears bits 0x30, the night field of uiMode, before targetMode is set. For example,
        // uiMode 17 with a night preference gives (17 & ~48) | 32 = 33.
        int newUiMode = (uiMode & -49) | targetMode;
        // Only a real change updates the context's own Resources and logs the event. Otherwise the
        // unchanged copy is returned.
        if (uiMode != newUiMode) {
            String fromBin = Integer.toBinaryString(uiMode);
            configuration.uiMode = newUiMode;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            String events = "from=" + fromBin + "&to=" + Integer.toBinaryString(newUiMode) + "&cost=" + costTime + "&source=" + reason + "&count=" + updateCount;
            Log.i("DayNightUtil", "update uiMode, " + events);
            Logger.logCustomEvent("DarkModeUpdateUiMode", events);
        }
        return configuration;
    }

    public static boolean canUpdateAgain() {
        int count = updateCount;
        // This allows 20 true results while updateCount counts up. Once it reaches 20, every call
        // returns false, since nothing in this class lowers it.
        if (count >= 20) {
            return false;
        } else {
            updateCount = count + 1;
            return true;
        }
    }
}
