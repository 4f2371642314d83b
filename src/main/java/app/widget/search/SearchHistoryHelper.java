/*
 * Static search-history hook that ignores both listener and data, so applying history has no
 * effect.
 */
package app.widget.search;

import com.velbeno.gifshow.widget.search.OnSearchHistoryListener;
import com.velbeno.gifshow.widget.search.SearchHistoryData;

public final class SearchHistoryHelper {

    public static void applySearchHistory(OnSearchHistoryListener listener, SearchHistoryData data) {
    }
}
