/*
 * Declares the search contract. It has entry points that open search from an activity, a query or
 * a Uri, and helpers that convert search types, serialize SearchParams to JSON and read
 * SearchParams from a feed. Further helpers recognize or wrap search-result page lists. Callers
 * see only these signatures, and behavior comes from the bound implementation.
 */
package com.velbeno.gifshow.plugin.impl.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kuaishou.android.model.feed.SearchParams;
import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.page.wrapper.PageListWrapper;
import com.velbeno.gifshow.rank.KwaiRankFragmentInfo;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

public interface SearchPlugin extends Plugin {
    /**
     * Options arrive as one SearchEntryParams, usually built by chaining its setters, so the entry
     * source, query, transition and orientation travel together.
     */
    void openSearch(@NonNull GifshowActivity activity, @NonNull SearchEntryParams args);

    Class<?> getSearchActivity();

    String covertSearchType(String searchType);

    String buildSearchParamsJson(SearchParams searchParams);

    SearchParams getSearchParams(BaseFeed baseFeed);

    PageListWrapper getPageListWrapper(PageList pageList);

    boolean isSearchResultPageList(PageList pageList);

    KwaiRankFragmentInfo getSearchHotBillFragmentInfo();

    void openSearchGroupActivity(@NonNull Activity activity, String query);

    void startSearchActivity(@NonNull Uri data, Context context, Intent fromIntent);
}
