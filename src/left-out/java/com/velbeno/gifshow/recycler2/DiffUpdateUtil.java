/*
 * Replaces an adapter's items with a new list and reports fine-grained changes computed by
 * DiffUtil, with moves detected, instead of a full refresh.
 */
package com.velbeno.gifshow.recycler2;

import androidx.recyclerview.widget.DiffUtil;

import com.velbeno.gifshow.recycler2.diff.CommonDiffCallBack;
import com.velbeno.gifshow.recycler2.diff.CommonDiffUpdateCallback;

import java.util.List;

public final class DiffUpdateUtil {

    public static <T> void diffUpdate(
        RecyclerAdapterBase<T, ?> adapter,
        List<T> newItems) {
        // The callback is given the adapter's live list, which clear() empties below, so the diff
        // must be calculated before the data is replaced.
        DiffUtil.Callback callback = new CommonDiffCallBack(adapter.getList(), newItems);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback, /* detectMoves = */true);
        CommonDiffUpdateCallback updateCallback = new CommonDiffUpdateCallback(adapter, null);

        // The data is swapped before the updates are dispatched, so the notified positions agree
        // with what the adapter reports; onFinished runs last.
        adapter.clear().addAll(newItems);
        result.dispatchUpdatesTo(updateCallback);
        updateCallback.onFinished();
    }
}
