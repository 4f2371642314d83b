/*
 * Forwards change events from the footer adapter to the enclosing RecyclerHeaderFooterAdapter.
 * Each position is shifted so it points at the footer slots of the combined list. Each callback
 * calls the matching notify method on mWrapped.
 */
package com.velbeno.gifshow.recycler.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerFooterObserver extends RecyclerView.AdapterDataObserver {
    @NonNull
    public final RecyclerHeaderFooterAdapter mWrapped;

    public RecyclerFooterObserver(@NonNull RecyclerHeaderFooterAdapter adapter) {
        mWrapped = adapter;
    }

    // Footer items are placed after all header and body items.
    private int getAbsolutePosition(int position) {
        // Counts are read on every call, so the offset follows the current header and body sizes.
        // For example, with 2 headers and 10 body items, footer position 1 becomes combined
        // position 13.
        int headerCount = mWrapped.getHeaderCount();
        int bodyCount = mWrapped.getBodyCount();
        return position + headerCount + bodyCount;
    }

    @Override
    public void onChanged() {
        // A full change cannot be narrowed to the footer, so the whole combined list is refreshed.
        mWrapped.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        mWrapped.notifyItemRangeChanged(getAbsolutePosition(positionStart), itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        mWrapped.notifyItemRangeChanged(getAbsolutePosition(positionStart), itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        mWrapped.notifyItemRangeInserted(getAbsolutePosition(positionStart), itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        mWrapped.notifyItemRangeRemoved(getAbsolutePosition(positionStart), itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // Both ends of the move get the same offset. For example, with 3 headers and 5 body items,
        // a footer move from 0 to 1 is reported as 8 to 9.
        mWrapped.notifyItemMoved(getAbsolutePosition(fromPosition), getAbsolutePosition(toPosition));
    }
}
