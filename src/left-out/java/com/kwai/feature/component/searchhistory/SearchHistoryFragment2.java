/*
 * A recycler-list fragment that shows search history entries for one history key, plugging
 * SearchHistoryPageList, SearchHistoryAdapter and SearchHistoryTipsHelper into the
 * RecyclerFragment base. Hosting code fills the public fields searchHistoryListener,
 * searchHistoryKey, readyRefreshing and viewCreatedListener. The onCreate factory methods read
 * those fields when they are called, so a later change does not reach an adapter or page list that
 * is already built. Pull-to-refresh is off. Once the view exists, the list loses its scroll bar
 * and gets a background color, and then the optional listener is notified.
 */
package com.kwai.feature.component.searchhistory;

import android.os.Bundle;
import android.view.View;

import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.TipsHelper;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;
import com.velbeno.gifshow.widget.search.OnSearchHistoryListener;
import com.velbeno.gifshow.widget.search.SearchHistoryData;

import app.feature.base.api.search.SearchHistoryKeyProvider;
import com.zensarel.hlg.R;
import app.resources.strings.inject.core.BindingCallback;
import app.view.search.history.common.SearchHistoryAdapter;
import app.view.search.history.common.SearchHistoryPageList;
import app.view.search.history.common.SearchHistoryTipsHelper;

import java.util.Map;

public class SearchHistoryFragment2 extends RecyclerFragment<SearchHistoryData> implements BindingCallback, SearchHistoryKeyProvider {
    public OnSearchHistoryListener searchHistoryListener;
    public String searchHistoryKey;
    public boolean readyRefreshing;
    public SearchHistoryFragment2.ViewCreatedListener viewCreatedListener;

    public SearchHistoryFragment2() {
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String key) {
        // This class is added as a key with a null value to whatever map the base returns, so that
        // map must accept put.
        Map<Class, Object> result = super.getObjectsByTag(key);
        result.put(SearchHistoryFragment2.class, null);
        return result;
    }

    @Override
    public Object getObjectByTag(String key) {
        return null;
    }

    @Override
    public String getSearchHistoryKey() {
        return this.searchHistoryKey;
    }

    @Override
    public boolean isReadyRefreshing() {
        // A true flag forces readiness; otherwise the base class decides.
        return this.readyRefreshing ? true : super.isReadyRefreshing();
    }

    @Override
    public RecyclerAdapter<SearchHistoryData> onCreateAdapter() {
        // The listener is captured here, so it has to be set before the base builds the adapter.
        return new SearchHistoryAdapter(this.searchHistoryListener, R.layout.common_search_history_item_v2, R.layout.clear_history_item_v2);
    }

    @Override
    public PageList<?, SearchHistoryData> onCreatePageList() {
        // The page list is bound to the key held at this moment; a null key is passed through
        // unchanged.
        return new SearchHistoryPageList(this.getSearchHistoryKey());
    }

    @Override
    public boolean allowPullToRefresh() {
        return false;
    }

    @Override
    public boolean isStaticPage() {
        return false;
    }

    @Override
    public TipsHelper onCreateTipsHelper() {
        return new SearchHistoryTipsHelper();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getRecyclerView().setVerticalScrollBarEnabled(false);
        this.getRecyclerView().setBackgroundColor(this.getResources().getColor(R.color.background_white_dark));
        // The listener is optional and runs only after the base setup and the styling above.
        if (this.viewCreatedListener != null) {
            this.viewCreatedListener.onViewCreated(view);
        }
    }

    public interface ViewCreatedListener {
        void onViewCreated(View view);
    }
}
