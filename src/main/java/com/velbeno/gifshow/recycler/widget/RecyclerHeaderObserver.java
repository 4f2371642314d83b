/*
 * Forwards change events from the header adapter to the enclosing RecyclerHeaderFooterAdapter.
 * Headers come first in the combined list, so positions pass through unchanged, whereas the footer
 * observer adds the header and body counts.
 */
package com.velbeno.gifshow.recycler.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerHeaderObserver extends RecyclerView.AdapterDataObserver {
    @NonNull
    public final RecyclerHeaderFooterAdapter mWrapped;

    public RecyclerHeaderObserver(@NonNull RecyclerHeaderFooterAdapter adapter) {
        mWrapped = adapter;
    }

    @Override
    public void onChanged() {
        // A full change is relayed as a refresh of the whole combined list.
        mWrapped.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // Header position p is also combined position p; for example, header 2 stays 2.
        mWrapped.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        mWrapped.notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        mWrapped.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        mWrapped.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // The move is relayed with its positions unshifted, for the same reason as above.
        mWrapped.notifyItemMoved(fromPosition, toPosition);
    }
}
