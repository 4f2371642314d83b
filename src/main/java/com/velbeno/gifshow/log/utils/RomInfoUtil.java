/*
 * Reads Android system properties through RomUtils to describe the device build, board platform
 * and vendor ROM, and turns missing values into empty strings.
 */
package com.velbeno.gifshow.log.utils;

import com.google.common.base.Optional;
import com.velbeno.utility.RomUtils;
import com.velbeno.utility.TextUtils;

public class RomInfoUtil {

    public static String getFingerprint() {
        return Optional.fromNullable(RomUtils.getProp("ro.vendor.build.fingerprint")).or("");
    }

    public static String getCpuPlatform() {
        return Optional.fromNullable(RomUtils.getProp("ro.board.platform")).or("");
    }

    public static String getRomVersion() {
        String romName = null;
        String romVersion = null;

        // Vendors are tested in this order and the first match wins. EMUI and Oppo read only a
        // name, so they yield results such as "X#". A vendor that matches none of them, or has
        // both values empty, gives "".
        if (RomUtils.isEmui()) {
            romName = RomUtils.getProp("ro.build.version.emui");
        } else if (RomUtils.isOppo()) {
            romName = RomUtils.getProp("ro.build.version.opporom");
        } else if (RomUtils.isMiui()) {
            romName = RomUtils.getProp("ro.miui.ui.version.name");
            romVersion = RomUtils.getProp("ro.miui.ui.version.code");
        } else if (RomUtils.isVivo()) {
            romName = RomUtils.getProp("ro.vivo.os.name");
            romVersion = RomUtils.getProp("ro.vivo.os.version");
        }

        if (TextUtils.isEmpty(romName) && TextUtils.isEmpty(romVersion)) {
            return "";
        } else {
            return Optional.fromNullable(romName).or("") + "#" + Optional.fromNullable(romVersion).or("");
        }
    }
}
