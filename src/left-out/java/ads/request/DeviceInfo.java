/*
 * Holds the device id, OS version, a manufacturer-and-model string and the version code, read once
 * when getInstance first creates the single shared instance.
 */
package ads.request;

import android.os.Build;

import ads.kit.core.util.DeviceUtils;

import com.kwad.sdk.KsAdSDK;

public class DeviceInfo {

    public static volatile DeviceInfo instance;
    public static final Object lock = new Object();

    /**
     * The UNKNOWN defaults are overwritten in the constructor, so whatever the helpers return,
     * including null, is kept.
     */
    public String deviceId = "UNKNOWN";
    public String osVersion = "UNKNOWN";
    public String deviceModel = "UNKNOWN";
    public int versionCode;

    public DeviceInfo() {
        deviceId = DeviceUtils.getDeviceId(KsAdSDK.c());
        osVersion = DeviceUtils.getOsVersion();
        deviceModel = Build.MANUFACTURER + "(" + Build.MODEL + ")";
        versionCode = DeviceUtils.getVersionCode(KsAdSDK.c());
    }

    /**
     * Double-checked locking on lock; the volatile field makes the fully built instance visible to
     * other threads.
     */
    public static DeviceInfo getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DeviceInfo();
                }
            }
        }
        return instance;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }
}
