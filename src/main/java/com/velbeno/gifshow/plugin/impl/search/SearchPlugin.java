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

import d.b.a_2;

/**
 * Plugin contract for search entry points, search result page lists and search parameters.
 */
public interface SearchPlugin extends Plugin {
    /**
     * args supplies the entry source, query, transition, orientation and data intent set on
     * SearchEntryParams.
     */
    void openSearch(@a_2 GifshowActivity activity, @a_2 SearchEntryParams args);

    Class<?> getSearchActivity();

    String covertSearchType(String searchType);

    String buildSearchParamsJson(SearchParams searchParams);

    SearchParams getSearchParams(BaseFeed baseFeed);

    PageListWrapper getPageListWrapper(PageList pageList);

    /**
     * Pairs with getPageListWrapper, and both accept any PageList.
     */
    boolean isSearchResultPageList(PageList pageList);

    KwaiRankFragmentInfo getSearchHotBillFragmentInfo();

    void openSearchGroupActivity(@a_2 Activity activity, String query);

    void startSearchActivity(@a_2 Uri data, Context context, Intent fromIntent);
}
