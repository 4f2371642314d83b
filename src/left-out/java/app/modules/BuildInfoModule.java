/*
 * Collects device and build details into static fields of AppContextHolder when the base context
 * is attached, or when run() repeats that step with the held base context. Any throwable is
 * logged, so fields after the failing step keep their earlier values.
 */
package app.modules;

import android.content.Context;
import android.os.Build;

import com.velbeno.gifshow.util.KwaiSystemUtil;
import com.velbeno.utility.DigestUtils;
import com.velbeno.utility.LocaleUSUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.internal.BuildConfig;

import app.context.AppContextHolder;
import app.init.InitModule;

public class BuildInfoModule extends InitModule {

    /**
     * Lowercases BuildConfig.BUILD_TYPE and maps it to a code: "debug" gives 1, "huidu" gives 2,
     * "release" gives 3, and anything else gives 0. For example, "Release" becomes "release" and
     * gives 3.
     */
    public final int getBuildType() {
        switch (LocaleUSUtil.toLowerCase(BuildConfig.BUILD_TYPE)) {
            case "debug":
                return 1;
            case "huidu":
                return 2;
            case "release":
                return 3;
            default:
                return 0;
        }
    }

    @Override
    public void onApplicationAttachBaseContext(Context context) {
        try {
            AppContextHolder.deviceId = KwaiSystemUtil.getDeviceId();
            // MD5 hex of the device id with a fixed suffix appended; a null id is concatenated as
            // the text "null".
            AppContextHolder.deviceIdMd5 = DigestUtils.md5Hex(AppContextHolder.deviceId + "app.example");
            // For example, manufacturer "Acme" and model "X1" give "Acme(X1)".
            AppContextHolder.deviceName = android.os.Build.MANUFACTURER + "(" + android.os.Build.MODEL + ")";
            AppContextHolder.osVersion = "ANDROID_" + Build.VERSION.RELEASE;

            AppContextHolder.versionName = BuildConfig.VERSION_NAME;
            AppContextHolder.versionCode = BuildConfig.VERSION_CODE;
            // Stores the numeric code from getBuildType, not the raw string.
            AppContextHolder.buildType = getBuildType();

        } catch (Throwable e) {
            Log.e("@", "fail to version", e);
        }
    }

    @Override
    public void run() {
        onApplicationAttachBaseContext(AppContextHolder.baseContext);
    }

    @Override
    public int getFT() {
        return 6;
    }
}
