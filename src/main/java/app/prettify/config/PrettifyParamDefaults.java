/*
 * Constant beauty parameter defaults. Each method ignores its DownloadNotifierArg, which is why
 * PrettifyConfig.isStickerEnabled can pass null.
 */
package app.prettify.config;

import com.velbeno.gifshow.prettify.beauty.repo.BeautyDataManager;

public final class PrettifyParamDefaults {
    public static String getBeautyListKeyDefault(DownloadNotifierArg arg) {
        return BeautyDataManager.BEAUTY_LIST_V2;
    }

    public static int getDefaultIntensity(DownloadNotifierArg arg) {
        return -1;
    }

    public static boolean isUseLocalBeauty(DownloadNotifierArg arg) {
        return false;
    }

    public static int getDefaultVersion(DownloadNotifierArg arg) {
        return -1;
    }

    /**
     * Level 3 is the only default here that is not -1, null or a flag; intensity and version both
     * default to -1.
     */
    public static int getDefaultLevel(DownloadNotifierArg arg) {
        return 3;
    }

    /**
     * Returns null, not an empty array, so check before reading.
     */
    public static int[] getDefaultRange(DownloadNotifierArg arg) {
        return null;
    }

    public static boolean isAdvancedMode(DownloadNotifierArg arg) {
        return false;
    }

    public static boolean isFaceShapeEnabled(DownloadNotifierArg arg) {
        return false;
    }

    public static boolean isSmoothEnabled(DownloadNotifierArg arg) {
        return false;
    }

    /**
     * Filter and sticker are the only features on by default; every other flag here is false.
     */
    public static boolean isFilterEnabled(DownloadNotifierArg arg) {
        return true;
    }

    public static boolean isMakeupEnabled(DownloadNotifierArg arg) {
        return false;
    }

    public static boolean isStickerEnabled(DownloadNotifierArg arg) {
        return true;
    }

    public static boolean isBeautyRecording(DownloadNotifierArg arg) {
        return false;
    }
}
