/*
 * Adapts a PageList to a RecyclerView where each row is driven by a PresenterV2 held in a
 * PresenterHolder. An observer registered through setPageList reacts when loading finishes, and it
 * does one of three things: it hands the items to onFinishLoadingOutside, it diffs them through an
 * AsyncListDiffer, or it resets the list and redraws every row. Every created presenter is tracked
 * in one set, so that recycling can unbind it and detaching from the RecyclerView can destroy it.
 * Binding tags each row view with its item and position, fills the holder's context from adapter
 * state, and passes the item and context objects to the presenter.
 */
package com.velbeno.gifshow.recycler;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.page.PageListObserver;
import com.velbeno.gifshow.recycler.diff.AdapterListUpdateCallback;
import com.velbeno.gifshow.recycler.diff.AsyncDifferConfig;
import com.velbeno.gifshow.recycler.diff.AsyncDifferWrapper;
import com.velbeno.gifshow.recycler.diff.AsyncListDiffer;
import com.velbeno.gifshow.recycler.diff.ItemCallback;
import com.velbeno.gifshow.recycler.widget.BaseRecyclerAdapter;
import com.velbeno.retrofit.model.KwaiException;

import androidx.annotation.NonNull;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import app.resources.strings4.IdRes;
import app.thread.TaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public abstract class RecyclerAdapter<T> extends BaseRecyclerAdapter<T, PresenterHolder> {
    /**
     * One background executor shared by every adapter instance for diff calculation.
     */
    public static final ExecutorService sAdapterExecutor = TaskExecutor.newExecutor("recyclerAdapter");
    public static final Object sNullPlaceHolder = new Object();
    /**
     * Static switch read by every instance: when true, onViewRecycled unbinds the presenter of a
     * tracked holder.
     */
    public static boolean sUnbindPresenterOnViewRecycled = false;
    /**
     * Null when the no-argument constructor is used, and then mDiffer also stays null.
     */
    public final ItemCallback<T> mDiffItemCallback;
    public AsyncListDiffer<T> mDiffer;
    public final Map<String, Object> mExtras;
    public RecyclerFragmentInterface<T, ? extends Fragment> mFragment;
    public boolean mNeedAddLog;
    public boolean mNotifyOutside;
    public PageListObserver mObserver;
    public PageList<?, T> mPageList;
    /**
     * LinkedHashSet, so each presenter is held once and is destroyed in the order it was created.
     */
    public final Set<PresenterV2> mAllPresenters;
    /**
     * Shared empty list passed as payloads for full binds, so presenters get an empty list rather
     * than null.
     */
    public final List<Object> mPayloadsEmptyList = new ArrayList();

    public interface PresenterFactory {
        PresenterV2[] createPresenter(int i);
    }

    /**
     * Reads mDiffItemCallback, so the constructor must assign it before calling here; the returned
     * wrapper makes the base adapter's list reads go through the differ.
     */
    private List<T> buildAsyncWrapper() {
        this.mDiffer = new AsyncListDiffer<>(new AdapterListUpdateCallback(this), new AsyncDifferConfig.Builder<>(this.mDiffItemCallback).setBackgroundThreadExecutor(sAdapterExecutor).build(), this);
        return new AsyncDifferWrapper(this.mDiffer);
    }

    public final void setNotifyOutside(boolean z) {
        this.mNotifyOutside = z;
    }

    /**
     * With no differ, every row is redrawn; otherwise the flag chooses between submitAllNewList
     * and submitList for the page list's current items.
     */
    public void calculateDiff(boolean z) {
        AsyncListDiffer<T> asyncListDiffer = this.mDiffer;
        if (asyncListDiffer == null) {
            notifyDataSetChanged();
        } else if (z) {
            asyncListDiffer.submitAllNewList(this.mPageList.getItems());
        } else {
            asyncListDiffer.submitList(this.mPageList.getItems());
        }
    }

    /**
     * Called on detach; presenters that discardViewHolder has already removed are not destroyed
     * again here.
     */
    public void destroyDetachedPresenter() {
        for (PresenterV2 presenter : this.mAllPresenters) {
            if (presenter != null) {
                presenter.destroy();
            }
        }
        this.mAllPresenters.clear();
    }

    /**
     * Destroys the presenter and stops tracking it, so later recycle and detach passes skip it.
     */
    public void discardViewHolder(RecyclerView.ViewHolder viewHolder) {
        PresenterHolder presenterHolder = (PresenterHolder) viewHolder;
        presenterHolder.mPresenter.destroy();
        this.mAllPresenters.remove(presenterHolder.mPresenter);
    }

    public Map<String, Object> getBindExtra() {
        return this.mExtras;
    }

    public PresenterHolder.RecyclerContext getCallerContext(PresenterHolder.RecyclerContext recyclerContext) {
        return null;
    }

    public ExecutorService getsAdapterExecutor() {
        return sAdapterExecutor;
    }

    public boolean isCalculatingDiff() {
        AsyncListDiffer<T> asyncListDiffer = this.mDiffer;
        return asyncListDiffer != null && asyncListDiffer.mCalculating;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Presenters are destroyed and the observer is dropped after the base detach, so a
        // detached adapter no longer reacts to page list events.
        destroyDetachedPresenter();
        PageList<?, T> pageList = this.mPageList;
        if (pageList != null) {
            pageList.unregisterObserver(this.mObserver);
        }
    }

    public abstract PresenterHolder onCreatePresenterHolder(ViewGroup viewGroup, int i);

    public void onFinishLoadingOutside(boolean z, boolean z2, List<T> list) {
    }

    /**
     * The key is the decimal string, so putBindExtra(5, x) and putBindExtra("5", x) write the same
     * entry "5".
     */
    public void putBindExtra(int i, Object obj) {
        this.mExtras.put(String.valueOf(i), obj);
    }

    public void setFragment(RecyclerFragmentInterface<T, Fragment> recyclerFragmentInterface) {
        this.mFragment = recyclerFragmentInterface;
    }

    public void setNeedAddLog(boolean z) {
        this.mNeedAddLog = z;
    }

    /**
     * Unregisters from the previous list first so the adapter observes only one list; pageList
     * must be non-null or registerObserver throws NullPointerException.
     */
    public void setPageList(PageList pageList) {
        PageList<?, T> pageList2 = this.mPageList;
        if (pageList2 != null) {
            pageList2.unregisterObserver(this.mObserver);
        }
        this.mPageList = pageList;
        pageList.registerObserver(this.mObserver);
    }

    @Override
    public final void onBindViewHolder(PresenterHolder presenterHolder, int i) {
        onBindViewHolder(presenterHolder, i, this.mPayloadsEmptyList);
    }

    @Override
    public final PresenterHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PresenterHolder onCreatePresenterHolder = onCreatePresenterHolder(viewGroup, i);
        // Tracking starts here, and onViewRecycled and destroyDetachedPresenter depend on it.
        this.mAllPresenters.add(onCreatePresenterHolder.mPresenter);
        return onCreatePresenterHolder;
    }

    @Override
    public void onViewRecycled(PresenterHolder presenterHolder) {
        super.onViewRecycled(presenterHolder);
        if (!(presenterHolder == null || presenterHolder.itemView == null)) {
            // Clears the tags written in onBindViewHolder so a recycled view no longer reports its
            // old item or position.
            presenterHolder.itemView.setTag(IdRes.item_view_bind_data, null);
            presenterHolder.itemView.setTag(IdRes.item_view_position, null);
        }
        // Presenters removed through discardViewHolder are not in the set and are not unbound.
        if (sUnbindPresenterOnViewRecycled && this.mAllPresenters.contains(presenterHolder.mPresenter)) {
            presenterHolder.mPresenter.unbind();
        }
    }

    public RecyclerAdapter() {
        this.mAllPresenters = new LinkedHashSet();
        this.mNeedAddLog = true;
        this.mObserver = new PageListObserver() {

            @Override
            public void onError(boolean z, Throwable th) {
                // Only KwaiException errors are printed; all other throwables are ignored here.
                if (th instanceof KwaiException) {
                    th.printStackTrace();
                }
            }

            @Override
            public void onFinishLoading(boolean z, boolean z2) {
                // Checked in priority order: outside handling, then diffing, then a full reset
                // with setList and notifyDataSetChanged.
                if (RecyclerAdapter.this.mNotifyOutside) {
                    RecyclerAdapter recyclerAdapter = RecyclerAdapter.this;
                    recyclerAdapter.onFinishLoadingOutside(z, z2, recyclerAdapter.mPageList.getItems());
                } else if (RecyclerAdapter.this.mDiffer != null) {
                    RecyclerAdapter.this.calculateDiff(z);
                } else {
                    RecyclerAdapter.this.setList(RecyclerAdapter.this.mPageList.getItems());
                    RecyclerAdapter.this.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageListDataModified(boolean z) {
                // Without a differ, modifications are ignored here.
                if (RecyclerAdapter.this.mDiffer != null) {
                    RecyclerAdapter.this.calculateDiff(z);
                }
            }

            @Override
            public void onStartLoading(boolean z, boolean z2) {
            }
        };
        this.mExtras = new HashMap();
        // No callback, so buildAsyncWrapper is never called and every load finishes with a full
        // reset.
        this.mDiffItemCallback = null;
    }

    public RecyclerAdapter(@NonNull ItemCallback<T> itemCallback) {
        super(false);
        this.mAllPresenters = new LinkedHashSet();
        this.mNeedAddLog = true;
        this.mObserver = new PageListObserver() {

            @Override
            public void onError(boolean z, Throwable th) {
                if (th instanceof KwaiException) {
                    th.printStackTrace();
                }
            }

            @Override
            public void onFinishLoading(boolean z, boolean z2) {
                if (RecyclerAdapter.this.mNotifyOutside) {
                    RecyclerAdapter recyclerAdapter = RecyclerAdapter.this;
                    recyclerAdapter.onFinishLoadingOutside(z, z2, recyclerAdapter.mPageList.getItems());
                } else if (RecyclerAdapter.this.mDiffer != null) {
                    RecyclerAdapter.this.calculateDiff(z);
                } else {
                    RecyclerAdapter.this.setList(RecyclerAdapter.this.mPageList.getItems());
                    RecyclerAdapter.this.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageListDataModified(boolean z) {
                if (RecyclerAdapter.this.mDiffer != null) {
                    RecyclerAdapter.this.calculateDiff(z);
                }
            }

            @Override
            public void onStartLoading(boolean z, boolean z2) {
            }
        };
        this.mExtras = new HashMap();
        this.mDiffItemCallback = itemCallback;
        // Must follow the assignment of mDiffItemCallback, because buildAsyncWrapper reads it when
        // it builds the differ config.
        this.mList = buildAsyncWrapper();
    }

    public ArrayList<Object> getAdditionalContexts(int i, PresenterHolder presenterHolder) {
        return null;
    }

    @Override
    public void onBindViewHolder(PresenterHolder presenterHolder, int i, List<Object> list) {
        // The raw item, possibly null, is stored in the tag that RecyclerPresenter.getModel reads
        // back.
        presenterHolder.itemView.setTag(IdRes.item_view_bind_data, getItem(i));
        presenterHolder.itemView.setTag(IdRes.item_view_position, Integer.valueOf(i));
        presenterHolder.setFragment(this.mFragment);
        presenterHolder.setViewAdapterPosition(i);
        presenterHolder.setExtras(this.mExtras);
        presenterHolder.setPayloads(list);
        // The default returns null, so the holder's own RecyclerContext is used unless a subclass
        // supplies another one.
        PresenterHolder.RecyclerContext callerContext = getCallerContext(presenterHolder.mRecyclerContext);
        Object item = getItem(i);
        // A null item is replaced by the shared placeholder so the presenter always receives a
        // non-null model.
        if (item == null) {
            item = sNullPlaceHolder;
        }
        ArrayList<Object> additionalContexts = getAdditionalContexts(i, presenterHolder);
        // Common path: the presenter is bound with exactly two objects, the item and a context.
        if (additionalContexts == null || additionalContexts.isEmpty()) {
            if (callerContext == null) {
                callerContext = presenterHolder.mRecyclerContext;
            }
            presenterHolder.mPresenter.bind(item, callerContext);
            return;
        }
        // A clone is made so the subclass's list is not changed by the inserts that follow.
        ArrayList arrayList = (ArrayList) additionalContexts.clone();
        if (callerContext == null) {
            arrayList.add(0, presenterHolder.mRecyclerContext);
        } else {
            arrayList.add(0, callerContext);
        }
        // Both inserts go to index 0, so the order ends as item, context, extras; for example,
        // extras [A, B] with no caller context give [item, holder context, A, B].
        arrayList.add(0, item);
        presenterHolder.mPresenter.bind(arrayList.toArray());
    }

    public void putBindExtra(String str, Object obj) {
        this.mExtras.put(str, obj);
    }
}
