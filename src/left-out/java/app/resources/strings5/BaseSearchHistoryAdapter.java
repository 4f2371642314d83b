/*
 * Shows search history entries in a presenter-based recycler adapter, with sticky group headers
 * and one extra clear-all row after the entries. Subclasses supply three collaborators: a layout
 * provider, a header factory and an item binder. initialize builds them once, lazily, when the
 * first holder is created. Each entry row gets a HistoryItemPresenter whose fields
 * SearchHistoryInjector fills. Clicks on a keyword, its close button or the clear row go to the
 * optional item click callback and the OnSearchHistoryListener, and deleting or clearing also
 * updates SearchHistoryManager.
 */
package app.resources.strings5;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.feature.component.impl.ISearchHistoryItemClickCallback;
import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.view.binding.CaptureListener;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.BaseFragmentInterface;
import com.velbeno.gifshow.recycler.PresenterHolder;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.widget.search.OnSearchHistoryListener;
import com.velbeno.gifshow.widget.search.SearchHistoryData;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.singleton.Singleton;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseSearchHistoryAdapter extends RecyclerAdapter<SearchHistoryData> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Built by initialize through createLayoutProvider and null until then, so
     * onCreatePresenterHolder calls initialize before reading it.
     */
    public LayoutProvider layoutProvider;
    /**
     * May be null; every use goes through getListener and checks for null first.
     */
    public OnSearchHistoryListener listener;
    public HeaderViewFactory headerFactory;
    /**
     * Set once by initialize; each HistoryItemPresenter builds its own binder instead of using
     * this one.
     */
    public HistoryItemBinder itemBinder;
    /**
     * Guards initialize so the collaborators are created only once per adapter.
     */
    public boolean initialized;
    /**
     * Optional; every use checks it for null, and nothing in this class sets it.
     */
    public ISearchHistoryItemClickCallback itemClickCallback;

    public BaseSearchHistoryAdapter(OnSearchHistoryListener onSearchHistoryListener) {
        this.listener = onSearchHistoryListener;
    }

    public static HistoryItemBinder getItemBinder(BaseSearchHistoryAdapter baseSearchHistoryAdapter) {
        return baseSearchHistoryAdapter.itemBinder;
    }

    /**
     * The inner presenters reach the listener through this accessor; the result may be null.
     */
    public static OnSearchHistoryListener getListener(BaseSearchHistoryAdapter adp) {
        return adp.listener;
    }

    /**
     * Creates the layout provider before the header factory, so a header factory that reads the
     * provider, as HistoryHeaderBinder does, finds it set. Calling this again does nothing.
     */
    public final void initialize() {
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        this.layoutProvider = createLayoutProvider();
        this.headerFactory = createHeaderFactory();
        this.itemBinder = createItemBinder();
    }

    @Override
    public int getItemCount() {
        // Adds one row for the clear-all control when there is any entry: 3 entries give 4 rows,
        // with the clear row at position 3. No entries give 0 rows, so the clear row is hidden
        // too.
        return super.getItemCount() > 0 ? super.getItemCount() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is the clear row (type 2); every other row is an entry (type 1).
        if (position == (getItemCount() - 1)) {
            return 2;
        }
        return 1;
    }

    /**
     * Defaults to false, so entries get a HistoryItemPresenter; a subclass returns true to let the
     * layout provider supply presenters.
     */
    public boolean shouldUseProvider() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // headerFactory is set only by initialize, which runs on the first
        // onCreatePresenterHolder, so before that no header holder is created.
        if (this.headerFactory != null) {
            return this.headerFactory.onCreateHeaderViewHolder(parent);
        }

        return null;
    }

    @Override
    public PresenterHolder onCreatePresenterHolder(ViewGroup parent, int viewType) {
        PresenterV2 presenter;
        // Makes sure the layout provider exists before it is read below.
        initialize();
        // The clear row has its own layout and presenter; the provider's item layout is not used
        // for it.
        if (viewType == 2) {
            return new PresenterHolder(KwaiLayoutInflater.inflate(parent, this.layoutProvider.getClearLayoutId()), new ClearAllPresenter());
        }

        int itemLayoutId = this.layoutProvider.getItemLayoutId(viewType);
        if (shouldUseProvider()) {
            presenter = this.layoutProvider.createPresenter(viewType);
            // A provider may return null, as HistoryLayoutProvider does, and then the default
            // presenter is used.
            if (presenter == null) {
                presenter = new HistoryItemPresenter();
            }
        } else {
            presenter = this.new HistoryItemPresenter();
        }

        return new PresenterHolder(KwaiLayoutInflater.inflate(parent, itemLayoutId), presenter);
    }

    @Override
    public long getHeaderId(int position) {
        // The clear row has no data item behind it (position 3 of 4 rows when there are 3
        // entries), so it gets -1 instead of reading past the list.
        if (position >= super.getItemCount()) {
            return -1;
        }
        // Rows with the same mHeaderId share one sticky header.
        return ((SearchHistoryData) getItem(position)).mHeaderId;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips positions that have no item, which leaves the header view as it was.
        if (getItem(position) == null) {
            return;
        }

        if (this.headerFactory != null) {
            // The position is passed on, but HistoryHeaderBinder ignores it and picks the title
            // from mHeaderId.
            this.headerFactory.bindHeader(holder, (SearchHistoryData) getItem(position), position);
        }
    }

    public abstract HistoryItemBinder createItemBinder();

    public abstract HeaderViewFactory createHeaderFactory();

    public abstract String getHistoryKey();

    public abstract LayoutProvider createLayoutProvider();

    /**
     * Presenter for the clear row; a tap anywhere on its root view clears the stored history for
     * this adapter's key.
     */
    public class ClearAllPresenter extends PresenterV2 implements CaptureListener {

        public void clearAll() {
            // clearHistory also posts a ClearHistoryEvent for the key; this method does not change
            // the adapter's own rows.
            Singleton.get(SearchHistoryManager.class).clearHistory(getHistoryKey());
            if (itemClickCallback != null) {
                itemClickCallback.onClearAllClick();
            }
            if (getListener(BaseSearchHistoryAdapter.this) != null) {
                getListener(BaseSearchHistoryAdapter.this).onSearchHistoryClear();
            }
        }
        
        @Override
        public void doBindView(View v) {
            super.doBindView(v);
            ViewBindUtils.bindClickListener(v,
                    view -> clearAll(),
                    ViewIds.item_root);
        }
    }

    /**
     * Presenter for one entry row. SearchHistoryInjector, handed out by getObjectByTag for the
     * "injector" tag, fills its fragment, page list, data and position fields, and its reset
     * clears them.
     */
    public class HistoryItemPresenter extends PresenterV2 implements BindingCallback, CaptureListener {

        public TextView nameView;
        public ImageView closeView;
        public ValueProvider<Integer> position;
        public PageList<?, SearchHistoryData> pageList;
        public BaseFragmentInterface fragment;
        public SearchHistoryData data;
        // Each row binds its own views, so each gets its own binder.
        public final HistoryItemBinder itemBinder = createItemBinder();

        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            // For any tag other than "injector", the map still holds the presenter class, mapped
            // to null.
            Map<Class, Object> objectMap = new HashMap<>();
            if (tag.equals("injector")) {
                objectMap.put(HistoryItemPresenter.class, new SearchHistoryInjector());
            } else {
                objectMap.put(HistoryItemPresenter.class, null);
            }
            return objectMap;
        }

        @Override
        public Object getObjectByTag(String tag) {
            if (tag.equals("injector")) {
                // Builds a new injector on every call; the injector holds only lazily built name
                // and type sets.
                return new SearchHistoryInjector();
            }
            return null;
        }

        @Override
        public void onBind() {
            this.nameView.setText(this.data.mSearchWord);
            // closeView is null when the row layout has no close view, so the delete control is
            // optional.
            if (this.closeView != null) {
                this.closeView.setOnClickListener(
                        view -> {
                            // Read before the entry is removed, so the callback gets the index the
                            // row had when it was clicked.
                            int itemPosition = BaseSearchHistoryAdapter.this.getItemPosition(data);
                            // The store key comes from the fragment, so the entry is removed from
                            // the store, page list and adapter only when the fragment provides a
                            // key; the callbacks below run either way.
                            if (fragment instanceof SearchHistoryKeyProvider) {
                                deleteFromStore();
                                pageList.remove(data);
                                // Removes by the injected adapter position, not by itemPosition.
                                BaseSearchHistoryAdapter.this.remove(position.get().intValue());
                                // A full refresh also recounts the clear row: removing the last
                                // entry drops getItemCount to 0, so the clear row goes away too.
                                BaseSearchHistoryAdapter.this.notifyDataSetChanged();
                            }

                            if (itemClickCallback != null) {
                                itemClickCallback.onItemDeleteBtnClick(itemPosition, data.mSearchWord);
                            }
                            if (getListener(BaseSearchHistoryAdapter.this) != null) {
                                getListener(BaseSearchHistoryAdapter.this).onDeleteSearchHistoryWord(data);
                            }
                        });
            }
            // setData must come first, since bindData reads the stored data.
            if (itemBinder != null) {
                itemBinder.setData(this.data);
                itemBinder.bindData();
            }
        }

        @Override
        public void doBindView(View v) {
            super.doBindView(v);
            // Either lookup may find nothing. onBind checks closeView for null but uses nameView
            // directly, so the item layout needs a history_name view.
            this.nameView = ViewBindUtils.bindWidget(v, ViewIds.history_name);
            this.closeView = ViewBindUtils.bindWidget(v, ViewIds.close);

            // A tap anywhere on the row reports a keyword click.
            ViewBindUtils.bindClickListener(v,
                    view -> onKeywordClick(),
                    ViewIds.item_root);

            if (itemBinder != null) {
                itemBinder.bindViews(v);
            }
        }

        /**
         * Called only after the fragment has been checked to be a SearchHistoryKeyProvider; the
         * cast depends on that check.
         */
        public void deleteFromStore() {
            Singleton.get(SearchHistoryManager.class).removeKeyword(((SearchHistoryKeyProvider) this.fragment).getSearchHistoryKey(), this.data.mSearchWord);
        }

        public void onKeywordClick() {
            if (itemClickCallback != null) {
                itemClickCallback.onItemKeywordClick(BaseSearchHistoryAdapter.this.getItemPosition(this.data), this.data, this.data.mSearchWord);
            }
            if (getListener(BaseSearchHistoryAdapter.this) != null) {
                getListener(BaseSearchHistoryAdapter.this).onSearchHistoryClick(this.data);
            }
        }
    }

    /**
     * Per-row extension point: setData stores the entry, bindViews looks up extra views in the
     * row, and bindData fills them from the stored entry.
     */
    public abstract class HistoryItemBinder {
        
        public SearchHistoryData data;
        
        public void setData(SearchHistoryData history) {
            this.data = history;
        }

        public abstract void bindData();

        public abstract void bindViews(View parent);
    }

    /**
     * Creates sticky header views and fills them; bindHeader gets the entry at the header's
     * position.
     */
    public interface HeaderViewFactory {
        void bindHeader(RecyclerView.ViewHolder gNameView, SearchHistoryData data, int position);

        RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);
    }

    /**
     * Supplies layout resources by role. createPresenter may return null to fall back to the
     * default entry presenter, and it is asked only when shouldUseProvider returns true.
     */
    public interface LayoutProvider {
        PresenterV2 createPresenter(int i);

        int getClearLayoutId();

        int getHeaderLayoutId();

        int getItemLayoutId(int type);

    }
}
