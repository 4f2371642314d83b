/*
 * Turns the device's reported OpenGL ES support, read from the activity manager on each call, into
 * one integer.
 */
package graphics.gles.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

import common.utility.app.context.AppContextHolder;

/** The OpenGL ES version the device supports, as major * 100 + minor * 10 (2.0 is 200, 3.2 is 320). */
public final class GlesVersion {

    private GlesVersion() {
    }

    public static int getVersion() {
        ActivityManager manager = (ActivityManager) AppContextHolder.get().getAppContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = manager.getDeviceConfigurationInfo();
        int version = info.reqGlEsVersion;
        // High 16 bits hold the major version and low 16 the minor: 0x00030002 gives 3 * 100 + 2 *
        // 10 = 320.
        return ((version & 0xffff0000) >> 16) * 100 + (version & 0xffff) * 10;
    }
}
