/*
 * Builds RecyclerView adapter data observers that start syncing the items a notification covers.
 * Each notification is turned into a position range. The range is walked over a copy of the
 * adapter's list, clamped to that list's size, and each matching item's sync is started against a
 * lifecycle. The activity variant syncs SyncItem entries with the activity lifecycle. The fragment
 * variant uses the fragment lifecycle and a consumer, and can map items through a converter first.
 * The three-argument overload is the fragment variant with no converter.
 */
package com.velbeno.gifshow.recycler.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.recycler.BaseFragmentInterface;
import com.velbeno.gifshow.recycler.RecyclerAdapter;

import app.resources.sync.base.provider.model.SyncItem;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class AutoSyncUtils {
    
    /**
     * Activity variant: each synced item gets the activity's lifecycle, read at sync time.
     */
    public static RecyclerView.AdapterDataObserver buildAutoSyncObserver(
            final RecyclerAdapter adapter,
            final GifshowActivity activity) { 

        return new RecyclerView.AdapterDataObserver() {
            private void startSync(int positionStart, int itemCount) { 
                // Iterating a copy means changes to the adapter list made while items start
                // syncing don't disturb this loop.
                List<?> currentDataSet = new ArrayList<>(adapter.getList());
                // The end is clamped to the copy's size: start 8, count 5 and a 10-item list give
                // end 10, so only indices 8 and 9 are visited.
                int end = Math.min(itemCount + positionStart, currentDataSet.size());
                for (int i = positionStart; i < end; ++i) {
                    Object item = currentDataSet.get(i);
                    // Entries that aren't SyncItem are skipped silently.
                    if (item instanceof SyncItem) {
                        ((SyncItem) item).startSyncWithActivity(activity.lifecycle());
                    }
                }
            }

            @Override
            public void onChanged() {
                super.onChanged();
                // A full-data change covers 0 to getItemCount(). If that count exceeds the list
                // size, say 12 against 10, the clamp limits the walk to indices 0–9.
                startSync(0, adapter.getItemCount());
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                startSync(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                startSync(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                // Only the destination range is synced: moving one item from 2 to 5 syncs the item
                // now at position 5.
                startSync(toPosition, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                super.onItemRangeChanged(positionStart, itemCount, payload);
                // The payload is ignored, so a partial change syncs exactly like a plain range
                // change.
                startSync(positionStart, itemCount);
            }
        };
    }

    /**
     * Fragment variant: the lifecycle comes from fragment.lifecycle() on each sync, and the
     * consumer is passed to every item.
     */
    @SuppressWarnings("unchecked")
    public static <T> RecyclerView.AdapterDataObserver buildAutoSyncObserver(
            final RecyclerAdapter<T> adapter,
            final BaseFragmentInterface fragment,
            final Consumer consumer,
            final androidx.arch.core.util.Function<T, SyncItem> converter) { 

        return new RecyclerView.AdapterDataObserver() {
            private void startSync(int positionStart, int itemCount) { 
                List<T> currentDataSet = new ArrayList<>(adapter.getList());
                int end = Math.min(itemCount + positionStart, currentDataSet.size());
                // A negative start is raised to 0, so a range starting at -2 with count 4 visits
                // indices 0 and 1.
                for (int i = Math.max(0, positionStart); i < end; ++i) {
                    syncItemWithFragment(currentDataSet.get(i));
                }
            }

            @SuppressWarnings("unchecked")
            private void syncItemWithFragment(T item) {
                // With a converter, every item goes through it, even ones that already are
                // SyncItem. The result is used directly, so the converter must return a non-null
                // SyncItem for each item.
                if (converter != null) {
                    converter.apply(item).startSyncWithFragment(fragment.lifecycle(), consumer);
                } else if (item instanceof SyncItem) {
                    ((SyncItem) item).startSyncWithFragment(fragment.lifecycle(), consumer);
                }
            }

            @Override
            public void onChanged() {
                super.onChanged();
                // Whole-list resync, clamped to the copied list's size as above.
                startSync(0, adapter.getItemCount());
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                startSync(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                startSync(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                // As in the activity variant, only the positions the items moved to are synced.
                startSync(toPosition, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                super.onItemRangeChanged(positionStart, itemCount, payload);
                // The payload plays no part; the range is synced as for any other change.
                startSync(positionStart, itemCount);
            }
        };
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static RecyclerView.AdapterDataObserver buildAutoSyncObserver(
            final RecyclerAdapter adapter,
            final BaseFragmentInterface fragment,
            final Consumer consumer) { 

        // Passing a null converter means only items that are SyncItem instances get synced.
        return buildAutoSyncObserver(adapter, fragment, consumer, null);
    }
}
