/*
 * Sets the global build type code from BuildConfig.BUILD_TYPE when the application attaches its
 * base context.
 */
package com.velbeno.gifshow.init.module;

import android.content.Context;

import com.velbeno.utility.LocaleUSUtil;
import com.velbeno.utility.internal.BuildConfig;

import app.framework.core.global.AppContextHolder;
import app.init.InitModule;

public class AppInfoInitModule extends InitModule {
    /**
     * Lowercases the build type and maps it: debug to 1, huidu to 2, release to 3, and anything
     * else to 0, since c stays 65535 when no name matches. For "Release", the lowercase form
     * matches the third branch, so c becomes 2 and the method returns 3.
     */
    private int getBuildType() {
        String lowerCaseType = LocaleUSUtil.toLowerCase(BuildConfig.BUILD_TYPE);
        char c = 65535;
        int hashCode = lowerCaseType.hashCode();
        if (hashCode != 95458899) {
            if (hashCode != 99635853) {
                if (hashCode == 1090594823 && lowerCaseType.equals("release")) {
                    c = 2;
                }
            } else if (lowerCaseType.equals("huidu")) {
                c = 1;
            }
        } else if (lowerCaseType.equals("debug")) {
            c = 0;
        }
        if (c == 0) {
            return 1;
        }
        if (c != 1) {
            return c != 2 ? 0 : 3;
        }
        return 2;
    }

    @Override
    public void onApplicationAttachBaseContext(Context appContext) {
        AppContextHolder.buildType = getBuildType();
    }

    @Override
    public int getFT() {
        return 6;
    }
}
