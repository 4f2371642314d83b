/*
 * Sets up the base history adapter for one history key, "music" unless setHistoryKey changes it,
 * using the icon item binder, the text header binder and a layout provider that is built once and
 * cached so the header binder can read it.
 */
package app.resources.strings5;

import com.velbeno.gifshow.widget.search.OnSearchHistoryListener;

public class HistoryAdapter extends BaseSearchHistoryAdapter {

    public LayoutProvider layoutProvider2;
    /**
     * getHistoryKey returns this for the clear row; under the default key, SearchHistoryManager
     * keeps up to 50 entries.
     */
    public String historyKey = "music";
    /**
     * One binder instance, built with this adapter; each row gets its own from createItemBinder.
     */
    public HistoryItemBinder itemBinder2 = new HistoryIconBinder(this);

    public HistoryAdapter(OnSearchHistoryListener callback) {
        super(callback);
    }

    public static LayoutProvider getLayoutProvider(HistoryAdapter adapter) {
        return adapter.layoutProvider2;
    }

    @Override
    public String getHistoryKey() {
        return this.historyKey;
    }

    @Override
    public HeaderViewFactory createHeaderFactory() {
        return new HistoryHeaderBinder(this);
    }

    @Override
    public HistoryItemBinder createItemBinder() {
        return new HistoryIconBinder(this);
    }

    @Override
    public LayoutProvider createLayoutProvider() {
        // Caching makes getLayoutProvider return the same provider that initialize stored in the
        // base class.
        if (layoutProvider2 == null) {
            layoutProvider2 = new HistoryLayoutProvider(this);
        }
        return layoutProvider2;
    }

    public void setHistoryKey(String key) {
        this.historyKey = key;
    }
}
