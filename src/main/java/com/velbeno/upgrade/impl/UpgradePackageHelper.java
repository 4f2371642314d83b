package com.velbeno.upgrade.impl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.File;

/**
 * The folder upgrade packages are downloaded to: the app sets it before the check, the handler
 * and the dialog read it when they download and install.
 */
public final class UpgradePackageHelper {

    private static String sPackageDownloadDirectory;

    private UpgradePackageHelper() {
    }

    public static void setPackageDownloadDirector(String directory) {
        sPackageDownloadDirectory = directory;
    }

    public static String getPackageDownloadDirectory() {
        return sPackageDownloadDirectory;
    }

    private static final String PREFERENCE_NAME = "upgrade_package";
    private static final String PREFERENCE_PACKAGE_INFO_KEY = "package_info";

    /** The package file of one version: "upgrade_<versionName>.apk". */
    public static String getPackageFileName(String versionName) {
        return "upgrade_" + versionName + ".apk";
    }

    public static String getPackageFullPathName(String versionName) {
        return sPackageDownloadDirectory + File.separator + getPackageFileName(versionName);
    }

    /** Remembers the version whose package is being (or was) downloaded. */
    public static void savePackageInfo(PackageInfo packageInfo) {
        SharedPreferences preferences = getPreferences();
        if (preferences == null || packageInfo == null) {
            return;
        }
        preferences.edit()
                .putString(PREFERENCE_PACKAGE_INFO_KEY, new Gson().toJson(packageInfo))
                .apply();
    }

    /** The version saved last, or null. */
    public static PackageInfo getPackageInfo() {
        SharedPreferences preferences = getPreferences();
        if (preferences == null) {
            return null;
        }
        String json = preferences.getString(PREFERENCE_PACKAGE_INFO_KEY, null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, PackageInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Installs the package of the version saved last, if it was downloaded. */
    public static boolean installDownloadedPackage(Activity activity) {
        PackageInfo packageInfo = getPackageInfo();
        if (packageInfo == null || packageInfo.mVersionName == null) {
            return false;
        }
        return UpgradeInstallApkHelper.installLocalApk(getPackageFullPathName(packageInfo.mVersionName), activity);
    }

    private static SharedPreferences getPreferences() {
        Context context = UpgradeGlobalHolder.getApplication();
        return context == null ? null : context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /** One version's upgrade package: what the dialog said, when, and its version code (-1: unknown). */
    public static class PackageInfo {
        public String mTitle;
        public String mContent;
        public String mVersionName;
        public long mTime;
        public int mVersionCode;

        public PackageInfo(String title, String content, String versionName, long time, int versionCode) {
            mTitle = title;
            mContent = content;
            mVersionName = versionName;
            mTime = time;
            mVersionCode = versionCode;
        }
    }
}
