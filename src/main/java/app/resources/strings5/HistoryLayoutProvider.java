package app.resources.strings5;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

public class HistoryLayoutProvider implements BaseSearchHistoryAdapter.LayoutProvider {

    public final HistoryAdapter adapter;

    public HistoryLayoutProvider(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemLayoutId(int itemType) {
        // Every item type shares one layout.
        return LayoutIds.search_history_item_v1;
    }

    @Override
    public int getHeaderLayoutId() {
        return LayoutIds.search_history_group;
    }

    @Override
    public int getClearLayoutId() {
        return LayoutIds.clear_history_item;
    }

    @Override
    public PresenterV2 createPresenter(int type) {
        // Null makes the adapter fall back to its own HistoryItemPresenter when providers are
        // used.
        return null;
    }
}
