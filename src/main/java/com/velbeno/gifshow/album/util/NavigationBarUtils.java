/*
 * Decides whether a navigation bar is shown by reading a global settings flag. MIUI devices read
 * "force_fsg_nav_bar" and all others read "navigationbar_is_min", where 0 or an unset value counts
 * as shown. getNavigationBarHeight asks ViewUtil for a height only in that case and otherwise
 * returns 0. isNavigationBarExist instead scans the activity's decor view for the bar's background
 * child.
 */
package com.velbeno.gifshow.album.util;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.ViewGroup;

import com.velbeno.utility.RomUtils;
import com.velbeno.utility.ViewUtil;

import androidx.annotation.NonNull;

public final class NavigationBarUtils {

    public static final String NAVIGATION = "navigationBarBackground";

    public static int getNavigationBarHeight(@NonNull Context context) {
        if (isShowNavigationBar(context)) {
            return ViewUtil.getNavigationBarHeight(context);
        }
        return 0;
    }

    public static boolean isShowNavigationBar(@NonNull Context context) {
        if (RomUtils.isMiui()) {
            return isMINavigationBarShow(context);
        } else {
            return isCommonNavigationBarShow(context);
        }
    }

    public static boolean isNavigationBarExist(@NonNull Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Children whose id is -1 (View.NO_ID) are skipped before their id is looked up. A
                // match needs the id's resource entry name to equal "navigationBarBackground".
                if (vp.getChildAt(i).getId() != -1 && NAVIGATION
                        .equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isCommonNavigationBarShow(@NonNull Context context) {
        int isNavigationBarShow = Settings.Global.getInt(context.getContentResolver(),
                "navigationbar_is_min", 0);
        // The setting defaults to 0 when missing, so devices without the key report a visible bar.
        return (isNavigationBarShow == 0);
    }

    /**
     * 判断MIUI的导航栏是否显示。
     *
     * @return 是否显示
     */
    public static boolean isMINavigationBarShow(@NonNull Context context) {
        int show = Settings.Global.getInt(context.getContentResolver(),
                "force_fsg_nav_bar", 0);
        // As with the common check, a missing key reads as 0 and counts as shown.
        return (show == 0);
    }
}
