/*
 * Pager adapter that shows a list of prepared grid views as pages, followed by one blank trailing
 * page. Each grid page takes 90% of the pager width and the blank page takes the remaining 10%, so
 * two grids give three pages with widths 0.9, 0.9 and 0.1.
 */
package com.velbeno.gifshow.music.cloudmusic.common.header;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerStyleHeaderAdapter extends PagerAdapter {

    public final static float PAGE_WIDTH_RATIO = 0.9f;

    public final List<GridView> mGridViews = new ArrayList<>();
    public final View mSpaceView;

    public ViewPagerStyleHeaderAdapter(Context context) {
        mSpaceView = new View(context);
    }

    @Override
    public int getCount() {
        // One more than the grid count, to include the trailing blank page.
        return mGridViews.size() + 1;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View childView = getView(position);
        container.addView(childView);
        // The page view itself is the key object, and isViewFromObject checks it by identity.
        return childView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public float getPageWidth(int position) {
        if (position == mGridViews.size()) {
            return 1f - PAGE_WIDTH_RATIO;
        } else {
            return PAGE_WIDTH_RATIO;
        }
    }

    /**
     * Replaces the pages without telling the pager; callers must call notifyDataSetChanged for the
     * new count to show.
     */
    public void setGridViews(List<GridView> gridViews) {
        mGridViews.clear();
        mGridViews.addAll(gridViews);
    }

    /**
     * Any position at or past the grid count maps to the single shared blank view.
     */
    private View getView(int position) {
        if (position < mGridViews.size()) {
            return mGridViews.get(position);
        } else {
            return mSpaceView;
        }
    }

}
