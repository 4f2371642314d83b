/*
 * Reports whether the brand or manufacturer, captured from Build at class load, matches a fixed
 * vendor string ignoring case; if either field is null, the result is false.
 */
package g.A.device;

import android.os.Build;

public class DeviceBrand {
    public static String brand = Build.BRAND;
    public static String manufacturer = Build.MANUFACTURER;

    public static boolean isSamsung() {
        String str = brand;
        if (str == null || manufacturer == null) {
            return false;
        }
        if (str.compareToIgnoreCase("Samsung") == 0 || manufacturer.compareToIgnoreCase("Samsung") == 0) {
            return true;
        }
        return false;
    }
}
