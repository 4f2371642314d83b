/*
 * Constant fallbacks, each taking a PrettifyConfig. Every method ignores its argument, so passing
 * null is fine. Lists and arrays default to null rather than empty, the version defaults to -1,
 * and the two void methods do nothing.
 */
package app.prettify.config;

import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.prettify.beauty.repo.BeautyDataManager;

import java.util.List;

// Default values for PrettifyConfig implementations.
public final class BeautyConfigDefaults {
    /**
     * Returns a boxed false, never null.
     */
    public static Boolean isBeautyEnabledByDefault(PrettifyConfig objs) {
        return false;
    }

    public static Boolean isFaceBeautyEnabled(PrettifyConfig objs) {
        return true;
    }

    public static Boolean isSkinSmoothEnabled(PrettifyConfig objs) {
        return true;
    }

    /**
     * The same key that PrettifyParamDefaults.getBeautyListKeyDefault returns.
     */
    public static String getBeautyListKey(PrettifyConfig objs) {
        return BeautyDataManager.BEAUTY_LIST_V2;
    }

    /**
     * Returns null, not an empty list, so callers must check before iterating; the same holds for
     * every list and array getter below.
     */
    public static List getWorkspaceBeautyConfigs(PrettifyConfig objs, Workspace.Type type) {
        return null;
    }

    public static List getBeautyConfigsByFlag(PrettifyConfig objs, boolean flag) {
        return null;
    }

    public static void setBeautyConfigs(PrettifyConfig objs, List list) {
    }

    public static List getWorkspaceBeautyEffects(PrettifyConfig objs, Workspace.Type type) {
        return null;
    }

    public static boolean isStartupBeautyApplied(PrettifyConfig objs) {
        return false;
    }

    public static boolean isBeautyV2Enabled(PrettifyConfig objs) {
        return true;
    }

    public static boolean isBeautyPanelEnabled(PrettifyConfig objs) {
        return true;
    }

    public static String[] getBeautyTabNames(PrettifyConfig objs) {
        return null;
    }

    public static List getBeautyItems(PrettifyConfig objs) {
        return null;
    }

    /**
     * Returns -1, matching PrettifyParamDefaults.getDefaultVersion.
     */
    public static int getBeautyVersion(PrettifyConfig objs) {
        return -1;
    }

    public static List getBeautyPresets(PrettifyConfig objs) {
        return null;
    }

    public static List getBeautyFilters(PrettifyConfig objs) {
        return null;
    }

    public static List getBeautyStickers(PrettifyConfig objs) {
        return null;
    }

    /**
     * Both this method and isBeautyResourceReady return true, so by default an upgrade is reported
     * as needed and the resources as ready at the same time.
     */
    public static boolean isBeautyUpgradeNeeded(PrettifyConfig objs) {
        return true;
    }

    public static boolean isBeautyResourceReady(PrettifyConfig objs) {
        return true;
    }

    public static void prepareBeautyConfig(PrettifyConfig objs) {
    }
}
