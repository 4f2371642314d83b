package com.velbeno.gifshow.prettify.v4.magic.filter;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.plugin.prettify.R;
import com.velbeno.gifshow.prettify.v4.prettify.widget.PrettifyDoubleSeekBar;
import com.velbeno.gifshow.prettify.v4.prettify.widget.PrettifySeekBar;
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
    public PrettifySeekBar mSeekBar;
    public View mDefaultIndicator;
    /** The two-sided bar (a value either side of 0) with its label, for items such as bright v2. */
    public View mPrettifyDoubleSeekBarLayout;
    public PrettifyDoubleSeekBar mPrettifyDoubleSeekBar;
    public View mPrettifyRuddyText;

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
        mPrettifyDoubleSeekBarLayout = findViewById(R.id.filter_double_seek_bar_layout);
        mPrettifyDoubleSeekBar = findViewById(R.id.filter_double_seek_bar);
        mPrettifyRuddyText = findViewById(R.id.filter_ruddy_text);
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
        } else if (hidden && mSeekBarContainer.getVisibility() == VISIBLE) {
            sSeekbarHeight = 0;
        }
    }
    public void hideSeekBarContainer(boolean animate) {
        hideSeekBarContainer();
    }

    public void removeDividerView() {
        if (mDividerView != null && mDividerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mDividerView.getParent()).removeView(mDividerView);
        }
    }

    public void setOnPrettifyDoubleSeekBarChangeListener(PrettifyDoubleSeekBar.OnPrettifyDoubleSeekBarChangeListener listener) {
        if (mPrettifyDoubleSeekBar != null) {
            mPrettifyDoubleSeekBar.setOnSeekBarChangeListener(listener);
        }
    }

    /** Shows the two-sided bar (fading in when animate); the listener hears the fade's end. */
    public void showDoubleSeekBarContainer(boolean animate, Animator.AnimatorListener listener) {
        if (mPrettifyDoubleSeekBarLayout == null) {
            return;
        }
        mPrettifyDoubleSeekBarLayout.setVisibility(VISIBLE);
        mPrettifyDoubleSeekBarLayout.setAlpha(animate ? 0f : 1f);
        mPrettifyDoubleSeekBarLayout.animate().alpha(1f).setDuration(animate ? 200 : 0).setListener(listener).start();
        post(() -> sSeekbarHeight = mPrettifyDoubleSeekBarLayout.getHeight());
    }

    /** Hides the two-sided bar; onHidden runs when it was shown. */
    public void hideDoubleSeekBarContainer(boolean animate, Runnable onHidden) {
        if (mPrettifyDoubleSeekBarLayout == null || mPrettifyDoubleSeekBarLayout.getVisibility() != VISIBLE) {
            return;
        }
        mPrettifyDoubleSeekBarLayout.animate().setListener(null).cancel();
        mPrettifyDoubleSeekBarLayout.setVisibility(GONE);
        sSeekbarHeight = 0;
        if (onHidden != null) {
            onHidden.run();
        }
    }
    public void smoothScrollToPosition(int position) {
        mFilterItemList.smoothScrollToPosition(Math.max(position, 0));
    }

    /** Leaves an item's space at both ends of the list (a grouped list scrolls under its edges). */
    public void setPadding() {
        mFilterItemList.setPadding(getItemSpace(), 0, getItemSpace(), 0);
        mFilterItemList.setClipToPadding(false);
    }
}
