package com.velbeno.gifshow.v3.previewer.player.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures' pager of the photos preview: a recycler view that shows the set's pictures one
 * page at a time. Its listeners are told the page that shows once a scroll settles on another one.
 */
public class ViewPagerRecyclerView extends RecyclerView {

    /** Told the position of the page that shows after a scroll. */
    public interface Listener {
        void onSelectChange(int position);
    }

    private final List<Listener> mListeners = new ArrayList<>();
    private int mSelectedPosition = NO_POSITION;

    public ViewPagerRecyclerView(Context context) {
        super(context);
    }

    public ViewPagerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void addListener(Listener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (position == NO_POSITION) {
            position = layoutManager.findFirstVisibleItemPosition();
        }
        if (position != NO_POSITION && position != mSelectedPosition) {
            mSelectedPosition = position;
            for (Listener listener : new ArrayList<>(mListeners)) {
                listener.onSelectChange(position);
            }
        }
    }
}
