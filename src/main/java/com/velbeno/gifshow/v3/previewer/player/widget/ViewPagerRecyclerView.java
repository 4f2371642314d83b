package com.velbeno.gifshow.v3.previewer.player.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The pictures' pager of the photos preview: a recycler view that shows the set's pictures one
 * page at a time.
 */
public class ViewPagerRecyclerView extends RecyclerView {

    public ViewPagerRecyclerView(Context context) {
        super(context);
    }

    public ViewPagerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
