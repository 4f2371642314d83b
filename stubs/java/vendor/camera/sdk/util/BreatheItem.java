// Stand-in for the vendor camera SDK's system-property reader (vendor.camera.sdk.util).
package vendor.camera.sdk.util;

public final class BreatheItem {
    private BreatheItem() {}

    /** The system property's value, or def when it is unset or empty. */
    public static String getProperty(String key, String def) {
        String value = android.os.SystemProperties.get(key);
        return value == null || value.isEmpty() ? def : value;
    }
}
