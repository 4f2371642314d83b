package com.velbeno.upgrade.impl;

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
}
