/*
 * Finds the app's distribution channel string. It reads either the first line of the bundled
 * channel.mf asset or a vendor-specific source chosen by the detected device ROM. Vendor lookups
 * read a system property, call a MIUI method through reflection, or read the first line of a fixed
 * text file. The file-based lookups give an empty string when the file is absent.
 */
package com.velbeno.gifshow.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.kwai.plugin.dva.split.SplitAssetHelper;
import com.velbeno.utility.RomUtils;
import com.velbeno.utility.io.IOUtils;
import com.velbeno.utility.reflect.JavaCalls;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class ChannelUtil {
    public static final String ASSETS_CHANNEL_FILE_NAME = "channel.mf";
    public static final String CHANNEL_DIR_PATH = "/system/etc";
    public static final String CHANNEL_DIR_PATH_ON_OPPO = "/data/etc/appchannel";
    public static final String CHANNEL_FILE_NAME_ONEPLUS = "oppo";
    public static final String CHANNEL_FILE_NAME_OPPO = "oppo";
    public static final String CHANNEL_FILE_NAME_PRE = "kwai_";
    public static final String CHANNEL_FILE_NAME_SAMSUNG = "samsung";
    public static final String CHANNEL_FILE_NAME_SUF = ".txt";
    public static final String CHANNEL_FILE_NAME_VIVO = "vivo";
    public static final String DEFAULT_CHANNEL = "UNKNOWN";

    public static String getChannelOnHuawei() {
        return RomUtils.getProp("ro.channelId.com.smile.gifmaker");
    }

    public static String getChannelOnMiui(Context context) {
        String channelPath = getChannelPath(context.getPackageName());
        // The MIUI path comes from reflection; an empty or null path skips the file read and
        // yields an empty string.
        if (!TextUtils.isEmpty(channelPath)) {
            return getFileFirstLine(new File(channelPath));
        }
        return "";
    }

    public static String getChannelOnOnePlus() {
        return getFileFirstLine(new File("/system/etc", "kwai_oppo.txt"));
    }

    public static String getChannelOnOppo() {
        return getFileFirstLine(new File("/data/etc/appchannel", "kwai_oppo.txt"));
    }

    public static String getChannelOnSamsung() {
        return getFileFirstLine(new File("/system/etc", "kwai_samsung.txt"));
    }

    public static String getChannelOnVivo() {
        // The property names a preinstall directory; when it is empty or holds no kwai_vivo.txt
        // regular file, /system/etc is searched instead.
        String prop = RomUtils.getProp("ro.preinstall.path");
        File file = new File(prop, "kwai_vivo.txt");
        if (TextUtils.isEmpty(prop) || !file.exists() || !file.isFile()) {
            prop = "/system/etc";
        }
        return getFileFirstLine(new File(prop, "kwai_vivo.txt"));
    }

    public static String getChannelPath(String str) {
        try {
            // Any exception from the reflective call, such as the class not existing on other
            // ROMs, yields an empty string.
            return (String) JavaCalls.callStaticMethod("miui.os.MiuiInit", "getMiuiChannelPath", str);
        } catch (Exception unused) {
            return "";
        }
    }

    public static String getFileFirstLine(File file) {
        // A missing file gives an empty string; otherwise the result is whatever
        // IOUtils.readFirstLine returns.
        return file.exists() ? IOUtils.readFirstLine(file.getAbsolutePath()) : "";
    }

    public static String readChannel(Context context) {
        BufferedReader bufferedReader = null;
        try {
            AssetManager assets = context.getAssets();
            bufferedReader = new BufferedReader(new InputStreamReader(SplitAssetHelper.open(assets, ASSETS_CHANNEL_FILE_NAME)));
            String readLine = bufferedReader.readLine();
            // An empty or null first line falls back to UNKNOWN, as does any read failure, so the
            // result is never null or empty.
            if (TextUtils.isEmpty(readLine)) {
                return DEFAULT_CHANNEL;
            }
            return readLine;
        } catch (Exception e2) {
            e2.printStackTrace();
            return DEFAULT_CHANNEL;
        } finally {
            // The reader is closed on every path; a close failure is only printed, so the chosen
            // result is still returned.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
    }

    public static String tryToReadChannelFromVendor(Context context) {
        // ROM checks run in a fixed order and the first match decides; a device matching none
        // returns null, unlike the empty strings from the individual lookups.
        String upperCase;
        if (RomUtils.isOppo()) {
            upperCase = getChannelOnOppo();
        } else if (RomUtils.isVivo()) {
            upperCase = getChannelOnVivo();
        } else if (RomUtils.isEmui()) {
            upperCase = getChannelOnHuawei();
        } else if (RomUtils.isMiui()) {
            upperCase = getChannelOnMiui(context);
        } else if (RomUtils.isOnePlus()) {
            upperCase = getChannelOnOnePlus();
        } else if (!RomUtils.isSamsung()) {
            return null;
        } else {
            upperCase = getChannelOnSamsung();
        }
        // Non-null results are upper-cased, e.g. "abc" becomes "ABC".
        return upperCase != null ? upperCase.toUpperCase() : upperCase;
    }
}
