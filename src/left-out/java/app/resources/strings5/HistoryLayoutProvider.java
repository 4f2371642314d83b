/*
 * Gives fixed layout resources for the history list and supplies no presenter of its own.
 */
package app.resources.strings5;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

public class HistoryLayoutProvider implements BaseSearchHistoryAdapter.LayoutProvider {

    public final HistoryAdapter adapter;

    public HistoryLayoutProvider(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemLayoutId(int itemType) {
        // Every entry type gets the same row layout; the type argument is ignored.
        return com.zensarel.hlg.R.layout.search_history_item_v1;
    }

    @Override
    public int getHeaderLayoutId() {
        return com.zensarel.hlg.R.layout.search_history_group;
    }

    @Override
    public int getClearLayoutId() {
        return com.zensarel.hlg.R.layout.clear_history_item;
    }

    @Override
    public PresenterV2 createPresenter(int type) {
        // Returning null makes the base adapter fall back to HistoryItemPresenter whenever
        // shouldUseProvider returns true.
        return null;
    }
}
