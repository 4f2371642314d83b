package com.kwai.library.widget.pageindicator;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import app.widget.indicator.DownloadExtras;

/**
 * The page indicator that contains one view per page; the selected one is scaled
 */
public class HorizontalPageIndicator extends LinearLayout {
    /**
     * The size of each indicator view
     */
    public int indicatorSize;
    /**
     * The left margin of each indicator view
     */
    public int indicatorMargin;
    /**
     * The index of the currently selected page
     */
    public int pageIndex = 0;
    /**
     * The scale applied to the selected indicator view
     */
    public float selectedScale = 1.0f;
    public int indicatorDrawableResId;

    public HorizontalPageIndicator(Context context) {
        this(context, null, 0);
    }

    /**
     * Rebuilds the dots from scratch and moves the selection back to page 0, scaling only the
     * first dot.
     */
    public void setItemCount(final int itemNum) {
        pageIndex = 0;
        removeAllViews();
        LayoutParams params = new LayoutParams(indicatorSize, indicatorSize);
        params.setMargins(indicatorMargin, 0, 0, 0);
        for (int i = 0; i < itemNum; i++) {
            View v = new View(getContext());
            // Margins and the drawable are applied only when the dots are built, so change
            // indicatorMargin and indicatorDrawableResId before calling this.
            v.setBackgroundResource(indicatorDrawableResId);
            addView(v, params);
        }

        View selectedIndicator = getChildAt(0);
        if (selectedIndicator == null) {
            return;
        }
        selectedIndicator.setScaleX(selectedScale);
        selectedIndicator.setScaleY(selectedScale);
        selectedIndicator.setSelected(true);
    }

    /**
     * Sets the current selected page.
     *
     * @param pageIndex page index
     */
    public void setPageIndex(int pageIndex) {
        // Selecting the current index again does nothing; both indices must name existing dots.
        if (pageIndex != this.pageIndex) {
            //set the current page to selected
            View currentSelected = getChildAt(pageIndex);
            currentSelected.setScaleX(selectedScale);
            currentSelected.setScaleY(selectedScale);
            currentSelected.setSelected(true);

            //set the prior page to unselected
            View prior = getChildAt(this.pageIndex);
            prior.setScaleX(1.0f);
            prior.setScaleY(1.0f);
            prior.setSelected(false);
            this.pageIndex = pageIndex;
        }
    }

    /**
     * Only dots selected after this call use the new scale; a dot that is already scaled keeps its
     * old size.
     */
    public void setScale(float scale) {
        selectedScale = scale;
    }

    public HorizontalPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public HorizontalPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, DownloadExtras.HorizontalPageIndicator);
        // The fallback of 18 is in raw pixels, not dp, so it looks different on each screen
        // density.
        indicatorSize = a.getDimensionPixelOffset(
                DownloadExtras.HorizontalPageIndicator_pageIndicatorSize, 18);
        indicatorMargin = a.getDimensionPixelOffset(
                DownloadExtras.HorizontalPageIndicator_pageIndicatorMargin, 18);
        indicatorDrawableResId = a.getResourceId(DownloadExtras.HorizontalPageIndicator_pageIndicatorDrawable, 0);

        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        a.recycle();
    }
}
