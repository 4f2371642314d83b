/*
 * Hooks that take a PageListObserver and flags for loading, the end of a refresh, the end of a
 * load-more, a load error and a data change. Every body is empty, so no flag or error changes
 * anything.
 */
package app.page.list;

import com.velbeno.gifshow.page.PageListObserver;

public final class PageListObserverUtils {

    public static void notifyLoading(PageListObserver observer, boolean registered) {
    }

    public static void notifyRefreshFinished(PageListObserver observer, boolean registered,
                                             boolean refreshSuccess) {
    }

    public static void notifyLoadFinished(PageListObserver observer, boolean registered,
                                          boolean loadMoreSuccess) {
    }

    /**
     * The throwable is neither logged nor rethrown.
     */
    public static void notifyLoadError(PageListObserver observer, boolean registered,
                                       Throwable errorThrowable) {
    }

    public static void onPageListDataModified(PageListObserver observer, boolean changedAll) {
    }
}
