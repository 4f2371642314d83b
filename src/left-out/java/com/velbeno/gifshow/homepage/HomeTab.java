/*
 * Lists the home navigation tabs. Each constant carries a reco id, a fallback title string
 * resource, and a tab id used in deep links and by fromTabId. Constant bodies decide deep-link
 * matching, the bar colour scheme, immersive mode and extension objects. fromRecoTabData caches
 * server tab data in sCacheRecoTabDataMap; it is called through initTabFromNet and
 * initNasaTabFromNet. getTitle then prefers the cached title until clearNetData empties the map.
 * The static helpers convert between tabs, reco ids, home reco ids, tab ids, fragments and links.
 */
package com.velbeno.gifshow.homepage;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.entity.RecoTabData;
import com.velbeno.gifshow.model.config.RecoTab;
import com.velbeno.gifshow.nasa.NasaBarColorScheme;
import com.velbeno.gifshow.nasa.NasaPlugin;
import com.velbeno.gifshow.nasa.NasaTabExt;
import com.velbeno.gifshow.plugin.CoronaPlugin;
import com.velbeno.utility.AppImmersiveUtils;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import app.feed.meta.TallScreenChecker;
import app.res.strings2.StringIds;
import common.utility.app.context.AppContextHolder;
import theme.daynight.DayNightPrefs;
import theme.daynight.DayNightUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public enum HomeTab {
    HOME(1, StringIds.bottom_nav_home, "home") {
        @Override
        public boolean handleLink(Uri uri) {
            return uri != null && "kwai".equals(uri.getScheme()) && "home".equals(uri.getHost());
        }

        @Override
        public NasaTabExt nasaExt() {
            return NasaTabExt.HOME;
        }

        @Override
        public int tabUseDarkColor() {
            if (DayNightPrefs.isNightModePreference()) {
                return 1;
            }
            return 0;
        }

        // This empty override skips the default immersive-mode call for HOME.
        @Override
        public void applyImmersiveMode(Activity activity) {
        }
    },
    FOLLOW(2, StringIds.home_tab_follow, "following") {
        @Override
        public boolean handleLink(Uri uri) {
            return uri != null && "kwai".equals(uri.getScheme()) && "home".equals(uri.getHost()) && HomeTab.firstPathEquals(uri, this.mTabId);
        }

        @Override
        public NasaTabExt nasaExt() {
            return NasaTabExt.FOLLOW;
        }

        @Override
        public HomeTabHostExt homeTabHostExt() {
            return HomeTabHostExt.FOLLOW;
        }

        @Override
        public int tabUseDarkColor() {
            if (DayNightPrefs.isNightModePreference()) {
                return 1;
            }
            return 0;
        }
    },
    HOT(3, StringIds.hottest, "hot") {
        @Override
        public boolean handleLink(Uri uri) {
            return uri != null && "kwai".equals(uri.getScheme()) && "home".equals(uri.getHost()) && HomeTab.firstPathEquals(uri, this.mTabId);
        }

        @Override
        public NasaTabExt nasaExt() {
            return NasaTabExt.HOT;
        }

        @Override
        public HomeTabHostExt homeTabHostExt() {
            return HomeTabHostExt.HOT;
        }

        @Override
        public int tabUseDarkColor() {
            if (DayNightPrefs.isNightModePreference()) {
                return 1;
            }
            return 0;
        }
    },
    LOCAL(4, StringIds.local, "local") {
        @Override
        public boolean handleLink(Uri uri) {
            return uri != null && "kwai".equals(uri.getScheme()) && "home".equals(uri.getHost()) && HomeTab.firstPathEquals(uri, this.mTabId);
        }

        @Override
        public NasaTabExt nasaExt() {
            return NasaTabExt.LOCAL;
        }

        @Override
        public HomeTabHostExt homeTabHostExt() {
            return HomeTabHostExt.LOCAL;
        }

        @Override
        public int tabUseDarkColor() {
            if (DayNightPrefs.isNightModePreference()) {
                return 1;
            }
            return 0;
        }
    },
    FEATURED(5, StringIds.bottom_nav_featured, "featured") {
        @Override
        public void applyImmersiveMode(Activity activity) {
            // Immersive mode is entered with false as the last argument, rather than the day-mode
            // flag the default passes.
            AppImmersiveUtils.startImmersiveMode(activity, 0, false);
        }

        @Override
        public boolean handleLink(Uri uri) {
            return uri != null && "kwai".equals(uri.getScheme()) && this.mTabId.equals(uri.getHost());
        }

        @Override
        public NasaTabExt nasaExt() {
            return NasaTabExt.FEATURED;
        }

        @Override
        public HomeTabHostExt homeTabHostExt() {
            return HomeTabHostExt.FEATURED;
        }

        @Override
        public int tabUseDarkColor() {
            // Returns 2 on screens that aren't tall or when the featured full-screen adapt V2 flag
            // is on, and 1 otherwise; night mode is not consulted.
            return (!TallScreenChecker.isTallScreen() || PluginManager.get(NasaPlugin.class).enableFeaturedFullScreenAdaptV2()) ? 2 : 1;
        }
    },
    /**
     * CORONA is never a deep-link target, and it passes both its colour scheme and its immersive
     * mode to CoronaPlugin.
     */
    CORONA(8, StringIds.bottom_nav_corona, "corona") {
        @Override
        public boolean handleLink(Uri uri) {
            return false;
        }

        @Override
        public HomeTabHostExt homeTabHostExt() {
            return HomeTabHostExt.CORONA;
        }

        @Override
        public NasaTabExt nasaExt() {
            return NasaTabExt.CORONA;
        }

        @Override
        public int tabUseDarkColor() {
            return PluginManager.get(CoronaPlugin.class).nasaBarColorScheme();
        }

        @Override
        public void applyImmersiveMode(Activity activity) {
            PluginManager.get(CoronaPlugin.class).applyImmersiveModeInNasa(activity);
        }
    },
    /**
     * REMINDER and ME do not override homeTabHostExt, so calling it on them throws; HOME doesn't
     * override it either.
     */
    REMINDER(6, StringIds.bottom_nav_notification, "reminder") {
        @Override
        public boolean handleLink(Uri uri) {
            return false;
        }

        @Override
        public NasaTabExt nasaExt() {
            return NasaTabExt.REMINDER;
        }

        @Override
        public int tabUseDarkColor() {
            if (DayNightPrefs.isNightModePreference()) {
                return 1;
            }
            return 0;
        }

        @Override
        public void applyImmersiveMode(Activity activity) {
        }
    },
    ME(7, StringIds.bottom_nav_me, "me") {
        @Override
        public boolean handleLink(Uri uri) {
            return false;
        }

        @Override
        public NasaTabExt nasaExt() {
            return NasaTabExt.ME;
        }

        @Override
        public int tabUseDarkColor() {
            if (DayNightPrefs.isNightModePreference()) {
                return 1;
            }
            return 0;
        }
    },
    /**
     * OPERATION does not override nasaExt, so calling that on it throws.
     */
    OPERATION(-666, StringIds.activity_tag_tip, "activity") {
        @Override
        public void applyImmersiveMode(Activity activity) {
            AppImmersiveUtils.startImmersiveMode(activity, 0, false);
        }

        @Override
        public boolean handleLink(Uri uri) {
            // This is the only handleLink that also requires a hierarchical URI before it reads
            // path segments.
            return uri != null && uri.isHierarchical() && "kwai".equals(uri.getScheme()) && "home".equals(uri.getHost()) && HomeTab.firstPathEquals(uri, this.mTabId);
        }

        @Override
        public HomeTabHostExt homeTabHostExt() {
            return HomeTabHostExt.OPERATION;
        }

        @Override
        public int tabUseDarkColor() {
            if (DayNightPrefs.isNightModePreference()) {
                return 1;
            }
            return 0;
        }
    };
    
    /**
     * Server tab data keyed by tab. fromRecoTabData writes it, getTitle reads it and clearNetData
     * empties it, and a later entry for the same tab replaces the earlier one.
     */
    public static final Map<HomeTab, RecoTabData> sCacheRecoTabDataMap = new HashMap<>();
    @RecoTabId
    public final int mRecoId;
    /**
     * The string resource used as the title when no non-empty server title is cached.
     */
    public final int mTabNameResId;
    @NonNull
    public final String mTabId;

    public static void clearNetData() {
        sCacheRecoTabDataMap.clear();
    }

    public void applyImmersiveMode(Activity activity) {
        // This default passes the day-mode flag, while FEATURED and OPERATION pass false and HOME
        // and REMINDER skip the call.
        AppImmersiveUtils.startImmersiveMode(activity, 0, DayNightUtil.isDayMode());
    }

    @RecoTabId
    public final int getRecoId() {
        return this.mRecoId;
    }

    public final String getTitle(boolean useChinese) {
        // A cached server title wins only when it is non-empty; otherwise the local resource is
        // read, in Chinese when useChinese is set.
        RecoTabData recoTabData = sCacheRecoTabDataMap.get(this);
        if (recoTabData != null) {
            String title = recoTabData.getTitle(useChinese);
            if (!TextUtils.isEmpty(title)) {
                return title;
            }
        }
        if (useChinese) {
            return getLocalizedString(Locale.CHINESE, this.mTabNameResId);
        }
        return AppContextHolder.get().getAppContext().getString(this.mTabNameResId);
    }

    /**
     * Same local fallback as getTitle, but it never looks at the server cache.
     */
    public final String getTitleWithOutNet(boolean useChinese) {
        if (useChinese) {
            return getLocalizedString(Locale.CHINESE, this.mTabNameResId);
        }
        return AppContextHolder.get().getAppContext().getString(this.mTabNameResId);
    }

    // temporarily switches the resources' locale to read the string, then restores it
    private String getLocalizedString(@NonNull Locale locale, int resId) {
        Resources resources = AppContextHolder.get().getAppContext().getResources();
        Configuration configuration = resources.getConfiguration();
        Locale originalLocale = configuration.locale;
        configuration.locale = locale;
        // Updating the configuration changes the shared application Resources, so any read made
        // before the restore below also sees the swapped locale.
        resources.updateConfiguration(configuration, null);
        String string = resources.getString(resId);
        // The original locale is put back so that later lookups elsewhere use the user's language
        // again.
        configuration.locale = originalLocale;
        resources.updateConfiguration(configuration, null);
        return string;
    }

    /**
     * Maps a home reco id to the matching tab's mRecoId: 1→3 (HOT), 2→2 (FOLLOW), 3→4 (LOCAL), and
     * anything else → 0, which no tab uses.
     */
    public static int mapHomeRecoId(@RecoTab.HomeTab int homeRecoId) {
        if (homeRecoId == 1) {
            return 3;
        }
        if (homeRecoId != 2) {
            return homeRecoId != 3 ? 0 : 4;
        } else {
            return 2;
        }
    }

    /**
     * This is the inverse of fromHomeRecoId: HOT→1, FOLLOW→2, LOCAL→3, and every other tab → 0.
     */
    public static int type2HomeRecoId(HomeTab homeTab) {
        switch (homeTab) {
            case HOT:
                return 1;
            case FOLLOW:
                return 2;
            case LOCAL:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Any home reco id other than 1, 2 or 3 gives null.
     */
    public static HomeTab fromHomeRecoId(@RecoTab.HomeTab int homeRecoId) {
        if (homeRecoId == 1) {
            return HOT;
        } else if (homeRecoId == 2) {
            return FOLLOW;
        } else {
            if (homeRecoId != 3) {
                return null;
            }
            return LOCAL;
        }
    }

    public static boolean firstPathEquals(Uri uri, String path) {
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.size() > 0) {
            return path.equals(pathSegments.get(0));
        }
        return false;
    }

    /**
     * Searches in declaration order; it returns null for an empty id or an id with no match.
     */
    public static HomeTab fromTabId(String tabId) {
        if (TextUtils.isEmpty(tabId)) {
            return null;
        }
        HomeTab[] values = values();
        int length = values.length;
        for (int i = 0; i < length; i++) {
            HomeTab homeTab = values[i];
            if (TextUtils.equals(tabId, homeTab.mTabId)) {
                return homeTab;
            }
        }
        return null;
    }

    /**
     * The reco ids of the constants are all distinct, so at most one tab can match; an unknown id
     * gives null.
     */
    public static HomeTab fromRecoId(@RecoTabId int recoId) {
        HomeTab[] values = values();
        int length = values.length;
        for (int i = 0; i < length; i++) {
            HomeTab homeTab = values[i];
            if (homeTab.getRecoId() == recoId) {
                return homeTab;
            }
        }
        return null;
    }

    /**
     * Besides resolving the tab, this caches the server data for getTitle; unknown ids return null
     * and cache nothing.
     */
    public static HomeTab fromRecoTabData(@NonNull RecoTabData recoTabData) {
        HomeTab fromRecoId = fromRecoId(recoTabData.mTabId);
        if (fromRecoId != null) {
            sCacheRecoTabDataMap.put(fromRecoId, recoTabData);
        }
        return fromRecoId;
    }

    /**
     * Walks up the parent chain until it finds a fragment implementing IHomeItemTab, and returns
     * null once it passes the root.
     */
    public static HomeTab fromFragment(Fragment fragment) {
        if (fragment == null) {
            return null;
        }
        if (fragment instanceof IHomeItemTab) {
            return ((IHomeItemTab) fragment).getHomeTab();
        }
        return fromFragment(fragment.getParentFragment());
    }

    /**
     * The result's second list holds the bottom tabs, and its first list holds HOME's sub-tabs.
     */
    @NonNull
    public static Pair<List<HomeTab>, List<HomeTab>> initNasaTabFromNet(List<RecoTabData> list) {
        Pair<List<HomeTab>, List<HomeTab>> pair = new Pair(new ArrayList(), new ArrayList());
        if (list == null) {
            return pair;
        }
        for (RecoTabData recoTabData : list) {
            HomeTab homeTab = fromRecoTabData(recoTabData);
            // One unknown bottom tab empties the second list, but sub-tabs already in the first
            // list stay. For example, [HOME{sub-tabs HOT, FOLLOW}, unknown] gives first = [HOT,
            // FOLLOW] and second = [].
            if (homeTab == null) {
                ((List) pair.second).clear();
                return pair;
            }
            // If a HOME sub-tab is unknown, initTabFromNet returns an empty list, but HOME is
            // still added to the second list.
            if (homeTab == HOME) {
                ((List) pair.first).addAll(initTabFromNet(recoTabData.mSubTabList));
            }
            ((List) pair.second).add(homeTab);
        }
        return pair;
    }

    /**
     * All or nothing: a single unknown id returns an empty list, and a null input also gives an
     * empty list. Entries cached before the failure stay in the map.
     */
    @NonNull
    public static List<HomeTab> initTabFromNet(List<RecoTabData> list) {
        List<HomeTab> arrayList = new ArrayList();
        if (list == null) {
            return arrayList;
        }
        for (RecoTabData recoTabData : list) {
            HomeTab homeTab = fromRecoTabData(recoTabData);
            if (homeTab == null) {
                arrayList.clear();
                return arrayList;
            }
            arrayList.add(homeTab);
        }
        return arrayList;
    }

    /**
     * Returns the first tab in the iterable's order whose handleLink accepts the link, so callers
     * control precedence; null or non-kwai links give null at once.
     */
    public static HomeTab parseUriTargetTab(Uri uri, Iterable<HomeTab> iterable) {
        HomeTab homeTab = null;
        if (uri == null || !"kwai".equals(uri.getScheme())) {
            return null;
        }
        for (HomeTab homeTab2 : iterable) {
            if (homeTab2.handleLink(uri)) {
                return homeTab2;
            }
        }
        return homeTab;
    }

    private HomeTab(@RecoTabId int recoId, int tabNameResId, @NonNull String tabId) {
        this.mRecoId = recoId;
        this.mTabNameResId = tabNameResId;
        this.mTabId = tabId;
    }

    public abstract boolean handleLink(Uri uri);

    @NasaBarColorScheme
    public abstract int tabUseDarkColor();

    public HomeTabHostExt homeTabHostExt() {
        // This is the default for constants without an override; calling it on HOME, REMINDER or
        // ME throws.
        throw new RuntimeException(getClass().getName() + "no override method HomeTab.homeTabHostExt()");
    }

    /**
     * This default throws for OPERATION, which is the only constant without a nasaExt override.
     */
    public NasaTabExt nasaExt() {
        throw new RuntimeException(getClass().getName() + "no override method HomeTab.nasaExt()");
    }
}
