/*
 * Callbacks for moving, dismissing, selecting and clearing RecyclerView items, along with a press
 * query that returns an int.
 */
package com.velbeno.gifshow.widget;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemChangedListener {

    boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder, RecyclerView recyclerView);

    void onItemDismiss(int position);

    void onItemSelect(RecyclerView.ViewHolder srcHolder);

    void onItemClear(RecyclerView.ViewHolder targetHolder);

    int onItemPress();
}
