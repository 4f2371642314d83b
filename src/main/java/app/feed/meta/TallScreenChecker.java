/*
 * Decides once whether the screen is taller than 16.5:9 and caches the answer.
 */
package app.feed.meta;

import com.velbeno.utility.ViewUtil;

import common.utility.app.context.AppContextHolder;

/**
 * 判断是否为超高屏幕
 *
 */
public final class TallScreenChecker {

    public static Boolean cachedResult;

    /**
     * 是否属于超高屏幕
     *
     * @return 是否为超高屏幕
     */
    public static boolean isTallScreen() {
        // Example: width 1080 with real height 2340 gives 21060 > 17820, so true; height 1920
        // gives 17280, so false.
        if (cachedResult != null) {
            return cachedResult;
        }

        // 高宽比大于 16.5:9
        cachedResult = ViewUtil.getScreenRealHeight(AppContextHolder.get().getAppContext()) * 9
                > ViewUtil.getScreenWidth(AppContextHolder.get().getAppContext()) * 16.5;

        return cachedResult;
    }

}
