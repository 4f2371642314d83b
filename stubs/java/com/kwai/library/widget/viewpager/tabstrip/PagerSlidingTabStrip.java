// Stands in for the widget library's sliding tab strip (not served): a scrolling row of text tabs, one per page of its ViewPager, the selected one underlined; a tab click selects its page.
package com.kwai.library.widget.viewpager.tabstrip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PagerSlidingTabStrip extends HorizontalScrollView {

    /** One tab: its id and the text it shows. */
    public static class Tab {
        private final String mId;
        private final CharSequence mText;

        public Tab(String id, CharSequence text) {
            mId = id;
            mText = text;
        }

        public String getId() {
            return mId;
        }

        public CharSequence getText() {
            return mText;
        }
    }

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mPager;
    private ViewPager.OnPageChangeListener mDelegateListener;
    private int mTextColorRes;
    private int mTypefaceStyle = Typeface.NORMAL;
    private int mSelectedTypefaceStyle = Typeface.BOLD;
    private int mSelected;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Only forwards the scroll; unlike the library's sliding tab strip, which moves its
            // indicator with the scroll offset and scrolls the current tab into view, this stub
            // moves the underline only when onPageSelected calls select, so it jumps at the end of
            // a swipe.
            if (mDelegateListener != null) {
                mDelegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            select(position);
            if (mDelegateListener != null) {
                mDelegateListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mDelegateListener != null) {
                mDelegateListener.onPageScrollStateChanged(state);
            }
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(0xffffffff);
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(mPageListener);
        notifyDataSetChanged();
    }

    /** The listener hears the pager's changes after the strip has followed them. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mDelegateListener = listener;
    }

    /** Rebuilds the tabs from the pager's adapter (its page titles). */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mPager == null ? null : mPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> mPager.setCurrentItem(position));
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        select(mPager.getCurrentItem());
    }

    /** colorRes: a colour resource. */
    public void setIndicatorColor(int colorRes) {
        mIndicatorPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    /** colorRes: a colour (or colour state list) resource. */
    public void setTextColor(int colorRes) {
        mTextColorRes = colorRes;
        select(mSelected);
    }

    public void setTabTypefaceStyle(int style, int selectedStyle) {
        mTypefaceStyle = style;
        mSelectedTypefaceStyle = selectedStyle;
        select(mSelected);
    }

    private void select(int position) {
        mSelected = position;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTypeface(null, i == position ? mSelectedTypefaceStyle : mTypefaceStyle);
            if (mTextColorRes != 0) {
                tab.setTextColor(ContextCompat.getColorStateList(getContext(), mTextColorRes));
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mSelected);
        if (tab != null) {
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}
