package com.velbeno.gifshow.prettify.v4.magic.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.plugin.prettify.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.widget.ScrollToCenterRecyclerView;

/**
 * The list panel of a prettify tab (filters, makeup, beauty) with its seek bar. sSeekbarHeight is
 * the height of the seek bar shown last, 0 while none is shown; the panel's height adds it.
 * The panel is its layout's content: a back button, a divider, the item list and, above them, the
 * seek bar with a mark at the item's default value.
 */
public class PrettifyConfigView extends FrameLayout {
    public static int sSeekbarHeight;

    public View mContentContainer;
    public View mGoBackBtn;
    public View mDividerView;
    public ScrollToCenterRecyclerView mFilterItemList;
    public View mSeekBarContainer;
    public SeekBar mSeekBar;
    public View mDefaultIndicator;

    public PrettifyConfigView(Context context) {
        this(context, null);
    }

    public PrettifyConfigView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrettifyConfigView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getConfigViewLayoutId(), this, true);
        mContentContainer = findViewById(R.id.content_container);
        mGoBackBtn = findViewById(R.id.back_item);
        mDividerView = findViewById(R.id.filter_divider_view);
        mFilterItemList = findViewById(R.id.filter_item_list);
        mSeekBarContainer = findViewById(R.id.seek_bar_container);
        mSeekBar = findViewById(R.id.filter_seek_bar);
        mDefaultIndicator = findViewById(R.id.indicator);
        mFilterItemList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /** The panel's layout; a panel with a layout of its own names it. */
    public int getConfigViewLayoutId() {
        return R.layout.prettify_common_panel_new_ui;
    }

    public ScrollToCenterRecyclerView getFilterItemList() {
        return mFilterItemList;
    }

    public View getGoBackBtn() {
        return mGoBackBtn;
    }

    /** The space between two items of the list. */
    public int getItemSpace() {
        return CommonUtil.dimen(R.dimen.filter_list_between_space_new_ui);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mFilterItemList.setAdapter(adapter);
    }

    public void scrollToPosition(int position) {
        mFilterItemList.scrollToPosition(Math.max(position, 0));
    }

    public void scrollToPositionToCenter(int position) {
        mFilterItemList.selectAndScroll(position);
    }

    public void setDividerViewVisibility(int visibility) {
        mDividerView.setVisibility(visibility);
    }

    public void setBackBtnOnClickListener(OnClickListener listener) {
        mGoBackBtn.setVisibility(VISIBLE);
        mGoBackBtn.setOnClickListener(listener);
    }

    public void hideGoBackBtn() {
        mGoBackBtn.setVisibility(GONE);
    }

    public void setSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        mSeekBar.setOnSeekBarChangeListener(listener);
    }

    /** Sets the bar to the share (0 to 1) of its range. */
    public void setSeekBarProgress(float progress) {
        mSeekBar.setProgress(Math.round(progress * mSeekBar.getMax()));
    }

    /** Marks the share (0 to 1) of the range that is the item's default; below 0, no mark. */
    public void setDefaultIndicatorProgress(float progress) {
        if (progress < 0) {
            mDefaultIndicator.setVisibility(GONE);
            return;
        }
        mDefaultIndicator.setVisibility(VISIBLE);
        post(() -> {
            int track = mSeekBar.getWidth() - mSeekBar.getPaddingLeft() - mSeekBar.getPaddingRight();
            mDefaultIndicator.setTranslationX(mSeekBar.getLeft() + mSeekBar.getPaddingLeft()
                    + track * progress - mDefaultIndicator.getWidth() / 2f);
        });
    }

    public void showSeekBarContainer() {
        mSeekBarContainer.setVisibility(VISIBLE);
        post(() -> sSeekbarHeight = mSeekBarContainer.getHeight());
    }

    public void hideSeekBarContainer() {
        mSeekBarContainer.setVisibility(GONE);
        sSeekbarHeight = 0;
    }

    /** The panel's fragment was hidden or shown again: the shown seek bar counts again. */
    public void onFragmentHiddenChanged(boolean hidden) {
        if (!hidden && mSeekBarContainer.getVisibility() == VISIBLE) {
            sSeekbarHeight = mSeekBarContainer.getHeight();
        }
    }
}
