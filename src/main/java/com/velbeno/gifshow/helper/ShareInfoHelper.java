package com.velbeno.gifshow.helper;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.entity.SharePosInfo;

import d.b.a_2;

public final class ShareInfoHelper {
    @a_2
    public static SharePosInfo createSharePosInfo(@a_2 View view, int position) {
        int firstVisiblePosition = -1;
        if (view.getParent() instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view.getParent();
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (firstVisiblePosition == -1) {
                    firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                }
            }
        }
        return new SharePosInfo(position, firstVisiblePosition);
    }
}
