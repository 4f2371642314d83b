package com.zensarel.hlg.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's own pager of pages in a row (a feed swiped up and down): androidx's ViewPager2 inside,
 * with the members the app calls, some under their short names: a(item, smooth) = setCurrentItem,
 * d() = isFakeDragging, f_2 = the page-change callback (a = scroll state changed, b = page
 * selected), e_2 = the getter of the navigation bar height the pages leave free at the bottom.
 * Fake drags, user input and orientation go to the inner pager; mRecyclerView is its list.
 */
public class ViewPager2 extends ViewGroup {

    /** The page-change callback under its short names. */
    public abstract static class f_2 {
        /** The scroll state changed (0 idle, 1 dragging, 2 settling). */
        public void a(int state) {
        }

        /** A page became the selected one. */
        public void b(int position) {
        }

        /** The pages moved. */
        public void c(int position, float positionOffset, int positionOffsetPixels) {
        }
    }

    /** Gives the height of the navigation bar, which the pages keep free. */
    public interface e_2 {
        int a(Context context);
    }

    private androidx.viewpager2.widget.ViewPager2 mPager;
    public RecyclerView mRecyclerView;
    private e_2 mNavHeightGetter;
    private boolean mDisableContinueScroll;
    private final Map<f_2, androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback> mCallbacks =
            new HashMap<>();

    public ViewPager2(@NonNull Context context) {
        super(context);
        initialize(context, null);
    }

    public ViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public ViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    /** Builds the inner pager; subclasses set up their own helpers here, after this one. */
    protected void initialize(Context context, AttributeSet attrs) {
        mPager = new androidx.viewpager2.widget.ViewPager2(context);
        mPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRecyclerView = (RecyclerView) mPager.getChildAt(0);
        addView(mPager);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int navHeight = mNavHeightGetter == null ? 0 : mNavHeightGetter.a(getContext());
        // The pages stop above the navigation bar.
        mPager.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, height - navHeight), MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mPager.layout(0, 0, mPager.getMeasuredWidth(), mPager.getMeasuredHeight());
    }

    public void setNavHeightGetter(e_2 getter) {
        mNavHeightGetter = getter;
        requestLayout();
    }

    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        mPager.setAdapter(adapter);
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mPager.getAdapter();
    }

    public void setOrientation(int orientation) {
        mPager.setOrientation(orientation);
    }

    public int getOrientation() {
        return mPager.getOrientation();
    }

    public void setOffscreenPageLimit(int limit) {
        mPager.setOffscreenPageLimit(limit);
    }

    public int getOffscreenPageLimit() {
        return mPager.getOffscreenPageLimit();
    }

    public int getCurrentItem() {
        return mPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        mPager.setCurrentItem(item);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        mPager.setCurrentItem(item, smoothScroll);
    }

    /** setCurrentItem(item, smoothScroll). */
    public void a(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }

    public int getScrollState() {
        return mPager.getScrollState();
    }

    public void setUserInputEnabled(boolean enabled) {
        mPager.setUserInputEnabled(enabled);
    }

    public boolean isUserInputEnabled() {
        return mPager.isUserInputEnabled();
    }

    /**
     * Set while the pages of a channel border each other; the inner pager settles one page per
     * swipe either way (its snap helper), so the flag is only kept for who asks.
     */
    public void setDisableContinueScroll(boolean disable) {
        mDisableContinueScroll = disable;
    }

    public boolean isDisableContinueScroll() {
        return mDisableContinueScroll;
    }

    public boolean beginFakeDrag() {
        return mPager.beginFakeDrag();
    }

    public boolean fakeDragBy(float offsetPx) {
        return mPager.fakeDragBy(offsetPx);
    }

    /** fakeDragBy for a whole number of pixels (a nested child's unconsumed scroll). */
    public boolean fakeDragBy(int offsetPx) {
        return fakeDragBy((float) offsetPx);
    }

    public boolean endFakeDrag() {
        return mPager.endFakeDrag();
    }

    public boolean isFakeDragging() {
        return mPager.isFakeDragging();
    }

    /** isFakeDragging(). */
    public boolean d() {
        return isFakeDragging();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return mPager.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return mPager.canScrollVertically(direction);
    }

    public void registerOnPageChangeCallback(
            @NonNull androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback callback) {
        mPager.registerOnPageChangeCallback(callback);
    }

    public void unregisterOnPageChangeCallback(
            @NonNull androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback callback) {
        mPager.unregisterOnPageChangeCallback(callback);
    }

    public void registerOnPageChangeCallback(@NonNull final f_2 callback) {
        androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback inner =
                new androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        callback.c(position, positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        callback.b(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        callback.a(state);
                    }
                };
        mCallbacks.put(callback, inner);
        mPager.registerOnPageChangeCallback(inner);
    }

    public void unregisterOnPageChangeCallback(@NonNull f_2 callback) {
        androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback inner = mCallbacks.remove(callback);
        if (inner != null) {
            mPager.unregisterOnPageChangeCallback(inner);
        }
    }

    public void setPageTransformer(@Nullable androidx.viewpager2.widget.ViewPager2.PageTransformer transformer) {
        mPager.setPageTransformer(transformer);
    }
}
