/*
 * Draws one small dot per page of a PagerHost and keeps a window of at most seven dots in view,
 * scrolling its own content through scrollX animations as the selection moves. Construction reads
 * XML attributes, applies fallbacks and inflates zero-duration animators. setPager must run before
 * createIndicators or handleSelect, because both read mPager. createIndicators rebuilds every dot,
 * and handleSelect then restyles the visible window: the selected dot is grown, dots next to a
 * shrinking window edge get a middle size, and the edge dots are shrunk. mLastPosition and
 * mLastScrollX carry state between selections, so adjacent steps can be told from jumps and
 * mid-animation scroll offsets can be ignored.
 */
package com.kwai.library.widget.pageindicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import app.res.strings3.AnimRes;
import app.widget.indicator.DownloadExtras;
import app.widget.indicator.IndicatorDataObserver;
import app.widget.indicator.PageSelectListener2;
import app.widget.indicator.PagerIndicatorRes;

public class PagerIndicator extends LinearLayout {

    /**
     * 属性动画指示器：
     * 1. 缩放 ci_animator
     * 2. 反向动画 ci_animator / ci_animator_reverse
     */
    public int mIndicatorMargin = -1;
    /**
     * As with the margin above, -1 marks a size not yet given; checkIndicatorConfig replaces any
     * value of zero or less with 5dp.
     */
    public int mIndicatorWidth = -1;
    public int mIndicatorHeight = -1;

    public int mAnimatorResId = AnimRes.scale_with_alpha;
    /**
     * Zero means no reverse animator resource, so createAnimatorIn plays the forward animator
     * backwards instead.
     */
    public int mAnimatorReverseResId = 0;
    public int mIndicatorBackgroundResId = PagerIndicatorRes.pager_indicator_select_res;
    public int mIndicatorUnselectedBackgroundResId = PagerIndicatorRes.pager_indicator_normal_res;

    public int mAnimatorStoBResId = AnimRes.scale_with_alpha;
    public int mAnimatorStoMResId = AnimRes.scale_with_alpha_s2m;
    public int mAnimatorBtoMResId = AnimRes.scale_with_alpha_b2m;

    /**
     * Inflated in checkIndicatorConfig with duration 0 and reused for every dot that
     * createIndicators adds, so each addIndicator call ends and retargets the same instance.
     */
    public Animator mImmediateAnimatorOut;
    public Animator mImmediateAnimatorIn;
    /**
     * Loaded lazily by the change methods below and shared across all dots; each start retargets
     * the one instance to the dot being changed.
     */
    public Animator animatorStoM;
    public Animator animatorStoB;
    public Animator animatorBtoM;
    public Animator animatorBtoS;
    /**
     * Animators for this view's own scrollX; stopTranslateAnim ends both before createIndicators
     * or an edge scroll starts a new one.
     */
    public ObjectAnimator mAnimLeft;
    public ObjectAnimator mAnimRight;

    public PagerHost mPager;
    public int mGravity;
    /**
     * False until handleSelect first takes an adjacent step with more than five pages; before
     * that, landing on the first visible dot scrolls left even when moving right.
     */
    public boolean hasScrolled = false;
    public static final int ANIMATION_DURATION = 400;
    public int mMaxWidth = 0;
    /**
     * Space one dot takes along the row, width plus a margin on each side, e.g. 15 + 15 + 15 = 45
     * px; the scroll targets set by the methods below are whole multiples of it.
     */
    public int mOneIndicatorNeedWidth = 0;
    /**
     * Target scrollX of the last scroll started; used in place of the live scrollX when that value
     * is mid-animation and not a multiple of mOneIndicatorNeedWidth.
     */
    public int mLastScrollX = 0;
    /**
     * Index of the previously selected page; a step of exactly one from it takes the
     * edge-scrolling path in handleSelect, and any other difference is handled as a jump.
     */
    public int mLastPosition = 2;
    public static final int DEFAULT_INDICATOR_WIDTH = 5;// 默认直径 5dp
    public static final int MAX_SHOW_NUM = 7;
    public final PageChangeListener mInternalPageChangeListener = new PageSelectListener2(this);
    public DataSetObserver mInternalDataSetObserver = new IndicatorDataObserver(this);
    /**
     * Recomputed in checkIndicatorConfig as mMaxWidth / mOneIndicatorNeedWidth, which comes to 7
     * given how mMaxWidth is set there.
     */
    public int mTabVisibleCount = MAX_SHOW_NUM; // 最大可见7个tab
    /**
     * Added to the scroll offset before dividing by the slot width, so an offset a few pixels
     * short of a slot boundary still maps to that slot.
     */
    public static final int ADJUST_X = 2;

    public PagerIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Attributes must be read first, because the fallbacks and animator inflation in
     * checkIndicatorConfig depend on the ids read here.
     */
    private void init(Context context, AttributeSet attrs) {
        handleTypedArray(context, attrs);
        checkIndicatorConfig(context);
    }

    private void handleTypedArray(Context context, AttributeSet attrs) {
        // Without attributes, every field keeps its initializer, and orientation and gravity keep
        // the LinearLayout defaults.
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, DownloadExtras.PagerIndicator);
        mIndicatorWidth = typedArray.getDimensionPixelSize(DownloadExtras.PagerIndicator_ci_width, -1);
        mIndicatorHeight = typedArray.getDimensionPixelSize(DownloadExtras.PagerIndicator_ci_height, -1);
        mIndicatorMargin = typedArray.getDimensionPixelSize(DownloadExtras.PagerIndicator_ci_margin, -1);
        mAnimatorResId = typedArray.getResourceId(DownloadExtras.PagerIndicator_ci_animator, AnimRes.scale_with_alpha);
        mAnimatorReverseResId = typedArray.getResourceId(DownloadExtras.PagerIndicator_ci_animator_reverse, 0);
        mIndicatorBackgroundResId = typedArray.getResourceId(DownloadExtras.PagerIndicator_ci_drawable, PagerIndicatorRes.pager_indicator_select_res);
        mIndicatorUnselectedBackgroundResId = typedArray.getResourceId(DownloadExtras.PagerIndicator_ci_drawable_unselected, PagerIndicatorRes.pager_indicator_normal_res);
        mMaxWidth = typedArray.getDimensionPixelSize(DownloadExtras.PagerIndicator_ci_max_length, getScreenWidth());
        // Any value other than VERTICAL, including the -1 default, gives a horizontal row.
        int indicatorOrientation = typedArray.getInt(DownloadExtras.PagerIndicator_ci_orientation, -1);
        setOrientation(indicatorOrientation == VERTICAL ? VERTICAL : HORIZONTAL);

        // Kept so createIndicators can tell whether a gravity was given; only the -1 default lets
        // it switch between centred and left-aligned.
        mGravity = typedArray.getInt(DownloadExtras.PagerIndicator_ci_gravity, -1);
        setGravity(mGravity < 0 ? Gravity.LEFT | Gravity.CENTER_VERTICAL : mGravity);

        typedArray.recycle();

    }

    private void checkIndicatorConfig(Context context) {

        // Example at density 3.0: dip2px(5) = (int)(15 + 0.5) = 15 px for each unset size.
        if (mIndicatorWidth <= 0) {
            mIndicatorWidth = dip2px(DEFAULT_INDICATOR_WIDTH);
        }
        if (mIndicatorHeight <= 0) {
            mIndicatorHeight = dip2px(DEFAULT_INDICATOR_WIDTH);
        }
        if (mIndicatorMargin <= 0) {
            mIndicatorMargin = dip2px(DEFAULT_INDICATOR_WIDTH);
        }

        if (mIndicatorBackgroundResId == 0) {
            mIndicatorBackgroundResId = PagerIndicatorRes.pager_indicator_select_res;
        }
        if (mIndicatorUnselectedBackgroundResId == 0) {
            mIndicatorUnselectedBackgroundResId = PagerIndicatorRes.pager_indicator_normal_res;
        }

        if (mAnimatorResId == 0) {
            mAnimatorResId = AnimRes.scale_with_alpha;
        }
        // Zero-duration animators jump straight to their end values; they are rebuilt here so a
        // later configureIndicator call picks up new animator ids.
        mImmediateAnimatorOut = createAnimatorOut(context);
        mImmediateAnimatorOut.setDuration(0);
        mImmediateAnimatorIn = createAnimatorIn(context);
        mImmediateAnimatorIn.setDuration(0);
        // With 15 px dots and 15 px margins, each slot is 45 px and the maximum width is 315 px,
        // so exactly seven slots fit.
        mOneIndicatorNeedWidth = mIndicatorWidth + mIndicatorMargin + mIndicatorMargin;
        mMaxWidth = mOneIndicatorNeedWidth * MAX_SHOW_NUM;

        mTabVisibleCount = mMaxWidth / mOneIndicatorNeedWidth;
    }

    @Deprecated
    public void configureIndicator(int indicatorWidth, int indicatorHeight, int indicatorMargin) {
        configureIndicator(indicatorWidth, indicatorHeight, indicatorMargin, AnimRes.scale_with_alpha, 0,
                PagerIndicatorRes.pager_indicator_select_res, PagerIndicatorRes.pager_indicator_normal_res);
    }

    @Deprecated
    public void configureIndicator(int indicatorWidth, int indicatorHeight, int indicatorMargin, int animatorResId, int animatorReverseResId, int indicatorBackgroundResId,
                                   int indicatorUnselectedBackgroundResId) {
        mIndicatorWidth = indicatorWidth;
        mIndicatorHeight = indicatorHeight;
        mIndicatorMargin = indicatorMargin;

        mAnimatorResId = animatorResId;
        mAnimatorReverseResId = animatorReverseResId;

        mIndicatorBackgroundResId = indicatorBackgroundResId;
        mIndicatorUnselectedBackgroundResId = indicatorUnselectedBackgroundResId;
        // Reruns the fallbacks, so zero or negative sizes and zero ids passed here are replaced in
        // the same way as missing attributes.
        checkIndicatorConfig(getContext());
    }

    private Animator createAnimatorOut(Context context) {
        return AnimatorInflater.loadAnimator(context, mAnimatorResId);
    }

    private Animator createAnimatorIn(Context context) {
        Animator animatorIn;
        // With no reverse resource, the forward animator is reused with InvertedInterpolator, so
        // it runs from its end values back towards its start.
        if (mAnimatorReverseResId == 0) {
            animatorIn = AnimatorInflater.loadAnimator(context, mAnimatorResId);
            animatorIn.setInterpolator(new InvertedInterpolator());
        } else {
            animatorIn = AnimatorInflater.loadAnimator(context, mAnimatorReverseResId);
        }
        return animatorIn;
    }

    public int getScreenWidth() {
        // Display width in pixels, read here only as the default for the max-length attribute.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    private void addIndicator(int orientation, int backgroundResId, Animator animator) {
        // The same animator is passed for many dots in turn, so a running one is finished before
        // being pointed at the new view.
        if (animator.isRunning()) {
            animator.end();
            animator.cancel();
        }
        View indicator = new View(getContext());
        indicator.setBackgroundResource(backgroundResId);
        addView(indicator, mIndicatorWidth, mIndicatorHeight);
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        // Margins on both sides make each dot in a horizontal row occupy exactly
        // mOneIndicatorNeedWidth.
        if (orientation == HORIZONTAL) {
            params.rightMargin = params.leftMargin = mIndicatorMargin;
        } else {
            params.bottomMargin = params.topMargin = mIndicatorMargin;
        }
        indicator.setLayoutParams(params);
        int[] locationBefore = new int[2];
        getLocationOnScreen(locationBefore);

        // The animators passed in by createIndicators have duration 0, so starting one here snaps
        // the new dot to its end state.
        animator.setTarget(indicator);
        animator.start();
    }

    private void stopTranslateAnim() {
        if (null != mAnimLeft && mAnimLeft.isRunning()) {
            mAnimLeft.end();
            mAnimLeft.cancel();
        }
        if (null != mAnimRight && mAnimRight.isRunning()) {
            mAnimRight.end();
            mAnimRight.cancel();
        }
    }

    public final void createIndicators() {
        // Old dots and any scroll animation are cleared first; a page count of zero or less leaves
        // the indicator empty.
        removeAllViews();
        stopTranslateAnim();
        int count = mPager.getPageCount();
        if (count <= 0) {
            return;
        }
        int currentItem = mPager.getCurrentPagePosition();
        int orientation = getOrientation();
        int widthI = 0;
        // note: currently assumes that all items have the same width
        for (int i = 0; i < count; i++) {
            widthI += (mIndicatorWidth + mIndicatorMargin + mIndicatorMargin);
            // Only the last iteration's gravity survives. With count × slot width at most
            // mMaxWidth and fewer than six pages the row is centred, otherwise it is left-aligned,
            // unless a gravity was given. E.g. five 45 px slots need 225 ≤ 315, so the row is
            // centred.
            if (widthI <= getViewWidth() && count < 6) {
                setGravity(mGravity < 0 ? Gravity.CENTER : mGravity);
            } else {
                setGravity(mGravity < 0 ? Gravity.LEFT | Gravity.CENTER_VERTICAL : mGravity);
            }
            // The current page gets the selected drawable and the forward animator; its neighbours
            // and all other pages get the unselected drawable and the reversed animator.
            if (currentItem == i || (currentItem - 1) == i || (currentItem + 1) == i) {
                if (currentItem == i) {
                    addIndicator(orientation, mIndicatorBackgroundResId, mImmediateAnimatorOut);
                } else {
                    addIndicator(orientation, mIndicatorUnselectedBackgroundResId, mImmediateAnimatorIn);
                }
            } else {
                addIndicator(orientation, mIndicatorUnselectedBackgroundResId, mImmediateAnimatorIn);
            }
        }
        mPager.setCurrentPagePosition(currentItem);
    }

    private int getViewWidth() {
        return mMaxWidth;
    }

    public int getTranslateX() {
        // An offset that is not a whole number of slots is treated as mid-animation and replaced
        // by the last target, so callers see a slot-aligned value.
        int pos = getScrollX();
        if (0 != (pos % (mOneIndicatorNeedWidth))) {
            pos = mLastScrollX;
        }
        return pos;
    }

    public int dip2px(float dpValue) {
        // Rounds half up for positive values: 5 dp at density 2.75 is 13.75 + 0.5 = 14.25, which
        // truncates to 14.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Maps the animation fraction f to 1 - f, e.g. 0.25 to 0.75, so an animator using it plays
     * from its end values towards its start.
     */
    private class InvertedInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float input) {
            // as the given input increases from 0.0 to 1.0,
            // this Interpolator returns the following:
            // [1..0]
            return Math.abs(1.0f - input);
        }
    }

    /**
     * Selected dots use the StoB animator and other dots use StoM; isImmediate chooses duration 0
     * to snap or ANIMATION_DURATION to animate. An index with no child is ignored.
     */
    private void changeToBig(int pos, boolean isSelected, boolean isImmediate) {
        if (null == animatorStoM) {
            animatorStoM = AnimatorInflater.loadAnimator(getContext(), mAnimatorStoMResId);
        }
        if (null == animatorStoB) {
            animatorStoB = AnimatorInflater.loadAnimator(getContext(), mAnimatorStoBResId);
        }
        View indicator = getChildAt(pos);
        Animator anim2Big = animatorStoM;
        if (isSelected) {
            anim2Big = animatorStoB;
        }
        if (null != indicator) {
            if (anim2Big.isRunning()) {
                anim2Big.end();
                anim2Big.cancel();
            }
            if (isImmediate) {
                anim2Big.setDuration(0);
            } else {
                anim2Big.setDuration(ANIMATION_DURATION);
            }
            anim2Big.setTarget(indicator);
            anim2Big.start();
        }
    }

    /**
     * Plays the resource also used for StoM backwards through InvertedInterpolator; each call
     * restarts the single shared instance on the given dot.
     */
    private void changeToSmall(int pos, boolean isImmediate) {
        View indicator = getChildAt(pos);
        if (null != indicator) {
            if (null == animatorBtoS) {
                animatorBtoS = AnimatorInflater.loadAnimator(getContext(), mAnimatorStoMResId);
            }
            if (animatorBtoS.isRunning()) {
                animatorBtoS.end();
                animatorBtoS.cancel();
            }
            animatorBtoS.setInterpolator(new InvertedInterpolator());
            if (isImmediate) {
                animatorBtoS.setDuration(0);
            } else {
                animatorBtoS.setDuration(ANIMATION_DURATION);
            }
            animatorBtoS.setTarget(indicator);
            animatorBtoS.start();
        }
    }

    /**
     * Same pattern as changeToSmall, but plays the BtoM resource forwards.
     */
    private void changeToMiddle(int pos, boolean isImmediate) {
        View indicator = getChildAt(pos);
        if (null != indicator) {
            if (null == animatorBtoM) {
                animatorBtoM = AnimatorInflater.loadAnimator(getContext(), mAnimatorBtoMResId);
            }

            if (animatorBtoM.isRunning()) {
                animatorBtoM.end();
                animatorBtoM.cancel();
            }

            if (isImmediate) {
                animatorBtoM.setDuration(0);
            } else {
                animatorBtoM.setDuration(ANIMATION_DURATION);
            }
            animatorBtoM.setTarget(indicator);
            animatorBtoM.start();
        }
    }

    /**
     * Zero-duration scroll that also records pos as the target later read by getTranslateX and
     * handleSelect.
     */
    public void translateX(int pos) {
        mAnimLeft = ObjectAnimator.ofInt(this, "scrollX", getScrollX(), pos);
        mLastScrollX = pos;
        mAnimLeft.setDuration(0);
        mAnimLeft.start();
    }

    /**
     * Scrolls so the selected page sits second from the right end of the window: pos = max(0, (i -
     * (mTabVisibleCount - 2)) × slot). E.g. i = 10 with 7 slots of 45 px gives 225, and pages 0 to
     * 5 give 0.
     */
    public void handleDiscreteSelect(int i) {
        int pos = Math.max(0, (i - (mTabVisibleCount - 2)) * mOneIndicatorNeedWidth);
        if (pos != getScrollX()) {
            mAnimRight = ObjectAnimator.ofInt(this, "scrollX", getScrollX(), pos);
            mLastScrollX = pos;
            mAnimRight.setDuration(ANIMATION_DURATION);
            mAnimRight.start();
        }
    }

    public DataSetObserver getDataSetObserver() {
        return mInternalDataSetObserver;
    }

    /**
     * Restyles the visible window for selected page i, and scrolls it when i lands on a window
     * edge. The window start comes from the slot-aligned scroll offset, or is recomputed from i
     * after a jump. The children must already exist from createIndicators.
     */
    public void handleSelect(int i) {
        int lastScrollX = getScrollX();
        int actualScrollX = lastScrollX;
        // Mid-animation, so the last target offset is used instead of the live one.
        if (0 != (lastScrollX % (mOneIndicatorNeedWidth))) {
            actualScrollX = mLastScrollX;
        }
        actualScrollX += ADJUST_X;
        // E.g. offset 90 becomes 92, and 92 / 45 = 2 is the first visible index.
        int startItemIndex = actualScrollX / mOneIndicatorNeedWidth;
        int count = mPager.getPageCount();
        int viewWidth = getWidth();
        if (viewWidth <= 0) {
            viewWidth = getViewWidth();
        }
        // A negative offset reduces the usable width. With 315 px and 45 px slots seven dots are
        // visible, so starting at index 2 the end index is 8.
        int visibleTabCount = (actualScrollX < 0 ? viewWidth + actualScrollX : viewWidth) / mOneIndicatorNeedWidth;
        int endItemIndex = startItemIndex - 1 + visibleTabCount;
        // For a jump the window is rebuilt around i: the last page ends the window, and any other
        // page sits second from its end. With 12 pages, i = 11 gives 5..11 and i = 8 gives 3..9.
        if (Math.abs(i - mLastPosition) != 1) {
            if (i == mPager.getPageCount() - 1) {
                startItemIndex = Math.max(0, i - (MAX_SHOW_NUM - 1));
            } else {
                startItemIndex = Math.max(0, i - (MAX_SHOW_NUM - 2));
            }
            endItemIndex = startItemIndex + MAX_SHOW_NUM - 1;
        }
        // the shrunk first visible item, or -1000 when there is none
        int startEdge = startItemIndex != i && count > 5 && startItemIndex != 0 ? startItemIndex : -1000;
        // Same rule for the last visible item; -1000 keeps the edge-neighbour tests below from
        // matching any real index when there is no shrunk edge.
        int smartEdge = -1000;
        if (endItemIndex != i && count > 5) {
            smartEdge = endItemIndex;
        }
        // Indices beyond the last child are skipped by the null check below.
        for (int j = startItemIndex; j <= endItemIndex; j++) {
            int currentLocation = j;
            View indicator = getChildAt(currentLocation);
            if (null == indicator) {
                continue;
            }

            if (i == currentLocation) {
                indicator.setBackgroundResource(mIndicatorBackgroundResId);
            } else {
                indicator.setBackgroundResource(mIndicatorUnselectedBackgroundResId);
            }

            // Non-selected dots are shrunk at a shrinking edge, given the middle size next to one,
            // and grown to full size elsewhere; every change here is immediate.
            if (currentLocation != i) {
                if (currentLocation == startItemIndex && currentLocation != i
                        && count > 5 && currentLocation != 0) {
                    changeToSmall(currentLocation, true);
                } else if (currentLocation == endItemIndex && currentLocation != i && count > 5) {
                    changeToSmall(currentLocation, true);
                } else if (startEdge + 1 == currentLocation
                        || (smartEdge - 1 == currentLocation && (currentLocation != i))) {
                    changeToMiddle(currentLocation, true);
                } else {
                    changeToBig(currentLocation, currentLocation == i, true);
                }
            } else {
                changeToBig(currentLocation, currentLocation == i, true);
            }
        }

        // Adjacent steps scroll only when i lands on a window edge. Moving left onto the first
        // visible dot (or landing on it before any scroll) shifts the window one slot left; moving
        // right onto the last shifts it so i is second from the end.
        if (Math.abs(mLastPosition - i) == 1) {
            if (count > 5) {
                if (i == startItemIndex && (i < mLastPosition || !hasScrolled)) {
                    stopTranslateAnim();
                    // E.g. i = 3 with 45 px slots scrolls to 90, which makes page 2 the new first
                    // visible dot; that dot is shrunk at once.
                    int pos = (i - 1) * mOneIndicatorNeedWidth;
                    int lastScrollx = getScrollX();
                    mAnimLeft = ObjectAnimator.ofInt(this, "scrollX", lastScrollx, pos);
                    mLastScrollX = pos;
                    mAnimLeft.setDuration(ANIMATION_DURATION);
                    mAnimLeft.start();
                    changeToSmall(startItemIndex - 1, true);
                    // The dots near the old right edge are resized with animation only when the
                    // offset actually changes.
                    if (lastScrollx != pos) { // 向左移动点
                        changeToSmall(endItemIndex - 1, false);
                        changeToMiddle(endItemIndex - 2, false);
                    }
                } else if (i == endItemIndex && i > mLastPosition) {
                    stopTranslateAnim();
                    // E.g. i = 8 with 7 slots of 45 px scrolls to 135, which makes the window
                    // 3..9; page 9 is shrunk at once.
                    int pos = (i - (mTabVisibleCount - 2)) * mOneIndicatorNeedWidth;
                    mAnimRight = ObjectAnimator.ofInt(this, "scrollX", getScrollX(), pos);
                    mLastScrollX = pos;
                    mAnimRight.setDuration(ANIMATION_DURATION);
                    mAnimRight.start();
                    changeToSmall(endItemIndex + 1, true);
                    if (actualScrollX + mOneIndicatorNeedWidth > 2) { // 向右移动点
                        changeToSmall(startItemIndex + 1, false);
                        changeToMiddle(startItemIndex + 2, false);
                    } else {
                        changeToSmall(startItemIndex + 0, false);
                        changeToMiddle(startItemIndex + 1, false);
                    }
                }
                // Set after any adjacent step with more than five pages, whether or not a scroll
                // happened.
                hasScrolled = true;
            }
        } else {
            handleDiscreteSelect(i); // 离散点
        }
        // Recorded last, so the next call compares against this selection.
        mLastPosition = i;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize;

        // Width is always mMaxWidth whatever the parent allows; only the height comes from
        // LinearLayout's measurement.
        widthSize = mMaxWidth;
        setMeasuredDimension(widthSize, getMeasuredHeight());
    }

    @Deprecated
    public void setOnPageChangeListener(PageChangeListener listener) {
        // A host must have been supplied through setPager first.
        if (null == mPager) {
            throw new NullPointerException(
                    "can not find Viewpager , setViewPager first");
        }
        // Removing first means a repeated call leaves a single registration, provided the host's
        // remove drops the earlier one.
        mPager.removeOnPageChangeListener(listener);
        mPager.addOnPageChangeListener(listener);
    }

    /**
     * <p>
     * setViewPager
     * </p>
     */
    public void setPager(PagerHost pager) {
        mPager = pager;
        // A null or invalid host is stored, but nothing is built or registered.
        if (null != mPager && mPager.isValid()) {
            // With -1, the first selection counts as a jump unless it is page 0, which is one step
            // away from -1.
            mLastPosition = -1;
            createIndicators();
            mPager.removeOnPageChangeListener(mInternalPageChangeListener);
            mPager.addOnPageChangeListener(mInternalPageChangeListener);
            // Reports the current page to the internal listener, so it sees the initial selection
            // without waiting for a page change.
            mInternalPageChangeListener.onPageSelected(mPager
                    .getCurrentPagePosition());
        }
    }

    public interface PageChangeListener {

        /**
         * Receives the index of the newly selected page.
         */
        void onPageSelected(int i);
    }

    /**
     * The source of pages that this indicator follows.
     */
    public interface PagerHost {

        int getPageCount();

        int getCurrentPagePosition();

        /**
         * createIndicators calls this with the position it has just read.
         */
        void setCurrentPagePosition(int pagePosition);

        void addOnPageChangeListener(PageChangeListener pageChangeListener);

        void removeOnPageChangeListener(PageChangeListener pageChangeListener);

        /**
         * When this returns false, setPager only stores the host.
         */
        boolean isValid();
    }
}
