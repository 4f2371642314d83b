package com.velbeno.image.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's facts the image library's native loading asks for. */
public final class AppUtils {

    private AppUtils() {
    }

    /** The installed version code of this app; 0 when the package manager does not know it. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
