/*
 * Builds a SharePosInfo that pairs an item's adapter position with the first visible item position
 * of its parent RecyclerView, or with -1 when that position can't be read.
 */
package com.velbeno.gifshow.helper;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.entity.SharePosInfo;

import androidx.annotation.NonNull;

public final class ShareInfoHelper {
    @NonNull
    public static SharePosInfo createSharePosInfo(@NonNull View view, int position) {
        // The value stays -1 when the view's parent isn't a RecyclerView or its layout manager
        // isn't a LinearLayoutManager.
        int firstVisiblePosition = -1;
        if (view.getParent() instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view.getParent();
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                // When no item is fully visible, the first partly visible item is used instead.
                if (firstVisiblePosition == -1) {
                    firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                }
            }
        }
        return new SharePosInfo(position, firstVisiblePosition);
    }
}
