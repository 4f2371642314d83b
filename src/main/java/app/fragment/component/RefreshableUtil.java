/*
 * Default refresh capabilities for a Refreshable. Pull-to-refresh defers to the object's own
 * allowPullToRefresh, while the other four answers are constants that report refresh and load-more
 * as supported and not disabled.
 */
package app.fragment.component;

import com.velbeno.gifshow.fragment.component.Refreshable;

public final class RefreshableUtil {
    public static boolean isPullToRefreshAllowed(Refreshable _this) {
        return _this.allowPullToRefresh();
    }

    public static boolean isRefreshSupported(Refreshable _this) {
        return true;
    }

    public static boolean isLoadMoreSupported(Refreshable _this) {
        return true;
    }

    public static boolean isRefreshDisabled(Refreshable _this) {
        return false;
    }

    public static boolean isRefreshable(Refreshable _this) {
        return true;
    }
}
