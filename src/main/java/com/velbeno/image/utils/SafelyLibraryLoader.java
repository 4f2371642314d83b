package com.velbeno.image.utils;

import android.content.Context;
import android.os.Build;

import com.getkeepsafe.relinker.ReLinker;
import com.getkeepsafe.relinker.ReLinkerInstance;

import java.util.Locale;

/**
 * Class encompassing a general library loading logic.
 *
 */
public class SafelyLibraryLoader {

    /**
     * @param libraryName - library to load
     * @param context     - context used for  system library loaded;
     */
    public static void loadLibrary(
                                   String libraryName,
                                   Context context) {
        // The app's version code, as a string, is passed on as the version argument.
        loadLibrary(libraryName, context, String.valueOf(AppUtils.getVersionCode(context)));
    }

    /**
     * @param libName        - library to load
     * @param context        - context used for  system library loaded;
     * @param majorOsVersion - version passed to the loader; dropped below Android M except on Gionee devices
     */
    public static void loadLibrary(
                                   String libName,
                                   Context context,
                                   String majorOsVersion) {
        //noinspection ConstantConditions
        ReLinkerInstance extras = ReLinker.log(null);
        // Lowercasing with Locale.US keeps the manufacturer check the same whatever the device
        // language is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !Build.MANUFACTURER.toLowerCase(Locale.US).contains("gionee")) {
            // below Android M (except Gionee devices) the version is not passed on
            extras.force();
            // On these devices a null version reaches extras.c, overriding the caller's value.
            majorOsVersion = null;
        }

        int version = Build.VERSION.SDK_INT;
        // This check is separate from the one above, so devices below JELLY_BEAN_MR2 take both
        // branches.
        if (version < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            extras.recursively();
        }
        extras.loadLibrary(context, libName, majorOsVersion);
    }

}
