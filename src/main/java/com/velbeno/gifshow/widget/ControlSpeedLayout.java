/*
 * A horizontal speed picker with five points, mapped in order to the ratios 0.33, 0.5, 1, 2 and 3,
 * plus a sliding indicator. A tap on a point, or a drag of the indicator that snaps on release,
 * ends in onSwitchToPoint. That method animates the label colors, slides the indicator to the
 * point's left edge, and posts an OnSpeedRateChangeEvent on the default EventBus when the rate
 * changes. While a drag is in progress, moveHighLightState blends the two labels on either side of
 * the indicator in step with its position. onFinishInflate must run before measuring, touch
 * handling or drawing, because it binds the children and fills the index-aligned lists.
 */
package com.velbeno.gifshow.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velbeno.gifshow.util.AnimatorListenerAdapterCompat;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.AnimationUtils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtils;

import androidx.core.view.ViewCompat;
import androidx.core.view.MotionEventCompat;

import app.resources.view.binding.CaptureListener;
import common.utility.app.context.AppContextHolder;
import com.zensarel.hlg.R;
import app.res.strings.DrawableIds;
import app.res.strings.ViewIds;
import app.animation.easing.EaseInOutCirc;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ControlSpeedLayout extends FrameLayout implements View.OnClickListener, CaptureListener {

    /**
     * Read once from the application resources when the class is initialised, so the context
     * holder must already be set up by then.
     */
    public static final int TEXT_COLOR_SELECTED = AppContextHolder.get().getAppContext().getResources().getColor(R.color.cs_common_background_shallowblack_light);
    public static final float SPEEDLAYOUT_ALPHA = 0.0f;
    public static final long SPEEDLAYOUT_DURATION = 200;
    public static final float SPEEDLAYOUT_SCALEX = 0.78f;
    public static final float SPEEDLAYOUT_SCALEY = 0.78f;
    public static final float SPEEDLAYOUT_WIDTH_NEW = 150.0f;
    public static final long INDICATOR_DURATION = 300;
    public static final int DEFAULT_SPEED_INDEX = 2;
    /**
     * As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
     */
    public static final int TEXT_COLOR_UNSELECT = -1;
    public static final int INVALID_POINTER = -1;
    public float mDownMotionX;
    public float mDownIndicatorOffset;
    public View mIndicator;
    public int mTouchSlop;
    public View mSpeedPoint1;
    public TextView mSpeedTextView1;
    public View mSpeedPoint2;
    public TextView mSpeedTextView2;
    public View mSpeedPoint3;
    public TextView mSpeedTextView3;
    public View mSpeedPoint4;
    public TextView mSpeedTextView4;
    public View mSpeedPoint5;
    public TextView mSpeedTextView5;
    public ArrayList<View> mSpeedPoints = new ArrayList<>();
    public ArrayList<TextView> mSpeedTexts = new ArrayList<>();
    /**
     * Index i matches mSpeedPoints.get(i) and mSpeedTexts.get(i); index 2 is the 1x default.
     */
    public final float[] mSpeedRatios = {0.33f, 0.5f, 1f, 2f, 3f};
    /**
     * Set on ACTION_DOWN when the touch lands inside the indicator's horizontal span; only then
     * can a drag be intercepted.
     */
    public boolean mTouchOnIndicator;
    public int mActivePointerId = INVALID_POINTER;

    public ControlSpeedLayout(Context context) {
        super(context);
    }

    public ControlSpeedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlSpeedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Looks up each child by id under rootView; onFinishInflate passes this layout itself.
     */
    public void doBindView(View rootView) {
        mSpeedPoint3 = ViewBindUtils.bindWidget(rootView, ViewIds.speed_point_3);
        mSpeedTextView4 = (TextView) ViewBindUtils.bindWidget(rootView, ViewIds.speed_text_4);
        mIndicator = ViewBindUtils.bindWidget(rootView, ViewIds.slide_indicator);
        mSpeedTextView1 = (TextView) ViewBindUtils.bindWidget(rootView, ViewIds.speed_text_1);
        mSpeedPoint4 = ViewBindUtils.bindWidget(rootView, ViewIds.speed_point_4);
        mSpeedPoint2 = ViewBindUtils.bindWidget(rootView, ViewIds.speed_point_2);
        mSpeedTextView3 = (TextView) ViewBindUtils.bindWidget(rootView, ViewIds.speed_text_3);
        mSpeedPoint1 = ViewBindUtils.bindWidget(rootView, ViewIds.speed_point_1);
        mSpeedTextView5 = (TextView) ViewBindUtils.bindWidget(rootView, ViewIds.speed_text_5);
        mSpeedPoint5 = ViewBindUtils.bindWidget(rootView, ViewIds.speed_point_5);
        mSpeedTextView2 = (TextView) ViewBindUtils.bindWidget(rootView, ViewIds.speed_text_2);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        doBindView(this);

        // The order of these adds defines the index mapping to mSpeedRatios, so it must stay 1 to
        // 5.
        mSpeedPoints.add(mSpeedPoint1);
        mSpeedPoints.add(mSpeedPoint2);
        mSpeedPoints.add(mSpeedPoint3);
        mSpeedPoints.add(mSpeedPoint4);
        mSpeedPoints.add(mSpeedPoint5);

        mSpeedTexts.add(mSpeedTextView1);
        mSpeedTexts.add(mSpeedTextView2);
        mSpeedTexts.add(mSpeedTextView3);
        mSpeedTexts.add(mSpeedTextView4);
        mSpeedTexts.add(mSpeedTextView5);

        for (View v : mSpeedPoints) {
            v.setOnClickListener(this);
        }
        // The initial selection of the 1x point is applied without animation; dispatchDraw places
        // the indicator on it later.
        mSpeedPoints.get(DEFAULT_SPEED_INDEX).setSelected(true);
        mSpeedTexts.get(DEFAULT_SPEED_INDEX).setTypeface(Typeface.DEFAULT_BOLD);

        // A drag must move more than this many pixels before onInterceptTouchEvent takes the
        // gesture away from the children.
        mTouchSlop = CommonUtil.dip2px(3.0f);
    }

    /**
     * Field initialisers run during construction, so this holds 1f before onFinishInflate runs.
     */
    public float mSpeedRate = mSpeedRatios[DEFAULT_SPEED_INDEX];

    /**
     * Only animates the label colors toward the new rate; it neither moves the indicator nor posts
     * an event. speedRate must equal an entry of mSpeedRatios exactly, or the index lookup returns
     * 5 and get(5) throws IndexOutOfBoundsException.
     */
    public ControlSpeedLayout setSpeedRate(float speedRate) {
        if (mSpeedRate == speedRate) {
            return this;
        }
        mSpeedRate = speedRate;

        animateHighLightState(mSpeedPoints.get(getCurrentSpeedRatioIndex()), false);

        return this;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Centering the pivot makes the scale animations in show and hide grow and shrink from the
        // middle.
        setPivotX(getMeasuredWidth() / 2);
        setPivotY(getMeasuredHeight() / 2);

        // The indicator is sized exactly like point 3, which super.onMeasure has already measured
        // at this point.
        int indicatorWidthSpec = MeasureSpec.makeMeasureSpec(mSpeedPoint3.getMeasuredWidth(), MeasureSpec.EXACTLY);
        int indicatorHeightSpec = MeasureSpec.makeMeasureSpec(mSpeedPoint3.getMeasuredHeight(), MeasureSpec.EXACTLY);
        mIndicator.measure(indicatorWidthSpec, indicatorHeightSpec);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The indicator's x is animated, so it gets a hardware layer while attached and gives it
        // up on detach.
        ViewUtils.setLayerType(mIndicator, View.LAYER_TYPE_HARDWARE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewUtils.setLayerType(mIndicator, View.LAYER_TYPE_NONE);
    }

    private void onSwitchToPoint(View point, boolean animated, boolean byUser) {
        animateHighLightState(point, byUser);
        // The target is the point's left edge; the second argument notifySpeedChanged receives is
        // the animated flag.
        moveIndicator(point.getLeft(), animated);
        notifySpeedChanged(point, animated);
    }

    private ObjectAnimator mIndicatorSlide;

    private void moveIndicator(float destX, boolean animated) {
        // Cancelling the previous slide stops two animators from fighting over x; the new slide
        // starts from wherever the indicator currently is.
        if (mIndicatorSlide != null) {
            mIndicatorSlide.cancel();
        }
        ObjectAnimator slide = ObjectAnimator.ofFloat(mIndicator, "x", mIndicator.getX(), destX);
        slide.setInterpolator(new EaseInOutCirc());
        // A zero duration makes the move effectively immediate.
        slide.setDuration(animated ? INDICATOR_DURATION : 0);
        slide.start();
        mIndicatorSlide = slide;
    }

    private void notifySpeedChanged(View selectedView, boolean byUser) {
        float speedRate = getSelectedSpeed(selectedView);
        // An event is posted only when the rate actually changes, and mSpeedRate is updated before
        // posting.
        if (speedRate != mSpeedRate) {
            mSpeedRate = speedRate;
            EventBus.getDefault().post(new OnSpeedRateChangeEvent(speedRate, byUser));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }

        switch (MotionEventCompat.getActionMasked(ev)) {
            // Returning true for DOWN keeps the rest of the gesture coming to this method.
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE: {
                // The indicator's x at the down event plus the finger's travel; for example, a
                // down at 100 with the indicator at 80 and a finger now at 130 gives 110.
                float distance = ev.getX() - mDownMotionX + mDownIndicatorOffset;
                float rightBound = distance + mIndicator.getWidth();

                // The move is applied only while the whole indicator stays inside the layout;
                // otherwise it stays where it last was.
                if (distance >= 0 && rightBound < getWidth()) {
                    ViewCompat.setTranslationX(mIndicator, distance);
                }

                // The label highlight is refreshed on every move event, even when the position was
                // not updated.
                moveHighLightState(findNearestPoint());
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the indicator snaps to the nearest point through the same path a tap
                // uses.
                alignNearestPoint();
                mActivePointerId = INVALID_POINTER;
                return false;
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }

        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN:
                // The down position and the indicator's x form the baseline for the drag math in
                // onTouchEvent.
                mDownMotionX = ev.getX();
                mDownIndicatorOffset = mIndicator.getX();
                int indicatorPadding = CommonUtil.dip2px(3.0f);
                // The horizontal span is shrunk by 3dp on each side; the vertical position is not
                // checked.
                mTouchOnIndicator = mDownMotionX > mIndicator.getX() + indicatorPadding && mDownMotionX
                        < mIndicator.getX() + mIndicator.getWidth() - indicatorPadding;
                mActivePointerId = MotionEventCompat.getPointerId(ev, 0);
                break;

            case MotionEvent.ACTION_MOVE:
                if (mActivePointerId == INVALID_POINTER) {
                    return false;
                }

                int pointerIndex = MotionEventCompat.findPointerIndex(ev, mActivePointerId);
                if (pointerIndex < 0) {
                    return false;
                }

                // Drags that start off the indicator are never intercepted, so the points keep
                // receiving their clicks.
                if (!mTouchOnIndicator) {
                    return false;
                }
                final float x = MotionEventCompat.getX(ev, pointerIndex);
                // The gesture is taken over only after horizontal travel exceeds the slop, so a
                // short tap still reaches a point's click listener.
                if (Math.abs(x - mDownMotionX) > mTouchSlop) {
                    return true;
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchOnIndicator = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Child positions are known by the first draw, so the indicator is placed on the current
        // rate's point then, and only once.
        if (mIsFirstDraw) {
            mIsFirstDraw = false;
            mIndicator.setX(mSpeedPoints.get(getCurrentSpeedRatioIndex()).getX());
        }

        super.dispatchDraw(canvas);
    }

    /**
     * Compares floats exactly and returns mSpeedRatios.length (5) when there is no match.
     */
    private int getCurrentSpeedRatioIndex() {
        for (int i = 0, length = mSpeedRatios.length; i < length; i++) {
            if (mSpeedRate == mSpeedRatios[i]) {
                return i;
            }
        }
        return mSpeedRatios.length;
    }

    /**
     * Compares the horizontal centres of each point and the indicator (half-widths use int
     * division). The strict < keeps the earlier point on a tie, and the method returns null if
     * there are no points.
     */
    private View findNearestPoint() {
        View nearest = null;
        float distance = Integer.MAX_VALUE;
        for (View point : mSpeedPoints) {
            float tmpDist = (point.getX() + point.getWidth() / 2) - (mIndicator.getX() + mIndicator.getWidth() / 2);
            if (Math.abs(tmpDist) < Math.abs(distance)) {
                nearest = point;
                distance = tmpDist;
            }
        }
        return nearest;
    }

    /**
     * Falls back to the current rate for a view that is not a point, which means
     * notifySpeedChanged then posts nothing.
     */
    private float getSelectedSpeed(View selectedPoint) {
        for (int i = 0; i < mSpeedPoints.size(); i++) {
            if (selectedPoint == mSpeedPoints.get(i)) {
                return mSpeedRatios[i];
            }
        }
        return mSpeedRate;
    }

    private void alignNearestPoint() {
        onSwitchToPoint(findNearestPoint(), true, true);
    }

    /**
     * Interpolates each ARGB channel linearly and rounds it back to 0..255; for example, with
     * fraction 0.5 a red channel going from 0 to 255 gives 127.5, which rounds to 128.
     */
    private int evaluateRGB(float fraction, int startValue, int endValue) {
        float startA = ((startValue >> 24) & 0xff) / 255.0f;
        float startR = ((startValue >> 16) & 0xff) / 255.0f;
        float startG = ((startValue >> 8) & 0xff) / 255.0f;
        float startB = (startValue & 0xff) / 255.0f;

        float endA = ((endValue >> 24) & 0xff) / 255.0f;
        float endR = ((endValue >> 16) & 0xff) / 255.0f;
        float endG = ((endValue >> 8) & 0xff) / 255.0f;
        float endB = (endValue & 0xff) / 255.0f;

        // compute the interpolated color
        float a = startA + fraction * (endA - startA);
        float r = startR + fraction * (endR - startR);
        float g = startG + fraction * (endG - startG);
        float b = startB + fraction * (endB - startB);

        // scale back to the [0..255] range
        a = a * 255.0f;
        r = r * 255.0f;
        g = g * 255.0f;
        b = b * 255.0f;

        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }

    private void moveHighLightState(View closestPoint) {
        // Uses the drag mode of findHighLightTargets: to is the nearest point and from is its
        // neighbour on the indicator's side. Nothing is done when the indicator sits exactly on
        // the point's left edge or no neighbour exists on that side.
        HighlightState highlightState = findHighLightTargets(closestPoint, true);
        if (highlightState.mFromIndex == -1 || highlightState.mToIndex == -1) {
            return;
        }

        for (int i = 0; i < mSpeedTexts.size(); i++) {
            if (highlightState.mFromIndex != i && highlightState.mToIndex != i) {
                mSpeedTexts.get(i).setTextColor(TEXT_COLOR_UNSELECT);
            }
        }

        // The fraction of the way from the to point toward the from point. With to.left 100,
        // from.left 200 and the indicator at 130, this is 0.3.
        float pos = Math.abs((mIndicator.getX() - mSpeedPoints.get(highlightState.mToIndex).getLeft()) / (mSpeedPoints.get(highlightState.mFromIndex).getLeft() - mSpeedPoints.get(highlightState.mToIndex).getLeft()));

        // At pos 0 the to label has the full selected color; with pos 0.3 it is 30% of the way
        // toward the unselected color, and the from label moves the opposite way.
        int toNewColorValue = evaluateRGB(pos, TEXT_COLOR_SELECTED, TEXT_COLOR_UNSELECT);
        mSpeedTexts.get(highlightState.mToIndex).setTextColor(toNewColorValue);
        mSpeedTexts.get(highlightState.mToIndex).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        int fromNewColorValue = evaluateRGB(pos, TEXT_COLOR_UNSELECT, TEXT_COLOR_SELECTED);
        mSpeedTexts.get(highlightState.mFromIndex).setTextColor(fromNewColorValue);
        mSpeedTexts.get(highlightState.mFromIndex).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        // Listeners are removed before cancelling so the running set's end callback does not apply
        // its final state over the drag colors.
        if (mLastAnimation != null) {
            mLastAnimation.removeAllListeners();
            mLastAnimation.cancel();
        }
        mLastAnimateTargets = null;
        mLastAnimation = null;
    }

    public boolean mIsFirstDraw = true;
    /**
     * The running color animation and the from/to pair it targets; animateHighLightState uses them
     * to skip duplicate requests.
     */
    public Animator mLastAnimation = null;
    public HighlightState mLastAnimateTargets = null;

    /**
     * With isUserDispatch true, from is the neighbour on the indicator's side; with false, from is
     * the point that is currently selected.
     */
    private void animateHighLightState(final View closestPoint, boolean isUserDispatch) {
        final HighlightState highlightState = findHighLightTargets(closestPoint, isUserDispatch);
        if (highlightState.mFromIndex == -1 || highlightState.mToIndex == -1) {
            return;
        }

        // A request for the same from/to pair as the running animation is ignored.
        if (highlightState.equals(mLastAnimateTargets)) {
            return;
        }

        // Cancelling an AnimatorSet fires onAnimationEnd, so the previous target's final state is
        // applied before the new animation starts.
        if (mLastAnimation != null && mLastAnimation.isRunning()) {
            mLastAnimation.cancel();
            mLastAnimation = null;
            mLastAnimateTargets = null;
        }

        mLastAnimateTargets = highlightState;

        // Both colors start from the labels' current colors, so an animation after a drag
        // continues smoothly from the blended values.
        final ObjectAnimator animFrom = ObjectAnimator.ofInt(mSpeedTexts.get(highlightState.mFromIndex), "textColor", mSpeedTexts.get(highlightState.mFromIndex).getCurrentTextColor(), TEXT_COLOR_UNSELECT);
        animFrom.setEvaluator(new ArgbEvaluator());
        final ObjectAnimator animTo = ObjectAnimator.ofInt(mSpeedTexts.get(highlightState.mToIndex), "textColor", mSpeedTexts.get(highlightState.mToIndex).getCurrentTextColor(), TEXT_COLOR_SELECTED);
        animTo.setEvaluator(new ArgbEvaluator());

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animFrom, animTo);
        set.setInterpolator(new EaseInOutCirc());
        set.setDuration(INDICATOR_DURATION);

        final TextView newSelectedText = mSpeedTexts.get(highlightState.mToIndex);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setFinalState();
            }

            // Normalises every point and label so that only closestPoint is selected and only its
            // label is bold and in the selected color.
            private void setFinalState() {
                for (View point : mSpeedPoints) {
                    if (point != closestPoint) {
                        point.setSelected(false);
                    }
                }

                for (TextView text : mSpeedTexts) {
                    if (text != newSelectedText) {
                        text.setTextColor(TEXT_COLOR_UNSELECT);
                        text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }

                closestPoint.setSelected(true);
                newSelectedText.setTextColor(TEXT_COLOR_SELECTED);
                newSelectedText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mLastAnimation = null;
                mLastAnimateTargets = null;
            }
        });
        set.start();

        mLastAnimation = set;

        mLastAnimateTargets = highlightState;
    }

    @Override
    public void onClick(View v) {
        // A tap passes byUser false, which makes findHighLightTargets take the from index from the
        // currently selected point.
        onSwitchToPoint(v, true, false);
    }

    @androidx.annotation.NonNull
    private HighlightState findHighLightTargets(View closestPoint, boolean isUserDispatch) {
        int fromIndex = -1, toIndex = -1;

        for (int i = 0; i < mSpeedPoints.size(); i++) {
            if (isUserDispatch) {
                if (closestPoint == mSpeedPoints.get(i)) {
                    if (mIndicator.getX() > mSpeedPoints.get(i).getLeft()) {
                        if (i < mSpeedPoints.size() - 1) {
                            fromIndex = i + 1;
                        }
                    } else if (mIndicator.getX() < mSpeedPoints.get(i).getLeft()) {
                        if (i > 0) {
                            fromIndex = i - 1;
                        }
                    }
                    toIndex = i;
                }
            } else {
                if (closestPoint == mSpeedPoints.get(i)) {
                    toIndex = i;
                }
                // If several other points are selected, the last one in list order wins.
                if (closestPoint != mSpeedPoints.get(i) && mSpeedPoints.get(i).isSelected()) {
                    fromIndex = i;
                }
            }
        }
        return new HighlightState(fromIndex, toIndex);
    }

    public void show() {
        show(false);
    }

    /**
     * The layout width as it was before the first narrow show, kept so it can be restored; it
     * stays null until then.
     */
    private Integer mNormalWidth;

    /**
     * When captureAudioSpeech is true, points 1 and 5 are hidden and the width is set to 150dp.
     * When it is false, the saved width and the points are restored, but only if a narrow show
     * happened earlier.
     */
    public void show(boolean captureAudioSpeech) {
        this.setTag(ViewIds.speed_layout_shown, true);
        if (captureAudioSpeech) {
            if (mNormalWidth == null) {
                mNormalWidth = getLayoutParams().width;
            }
            mSpeedPoint1.setVisibility(View.GONE);
            mSpeedPoint5.setVisibility(View.GONE);
            getLayoutParams().width = CommonUtil.dip2px(150.0f);
        } else if (mNormalWidth != null) {
            mSpeedPoint1.setVisibility(View.VISIBLE);
            mSpeedPoint5.setVisibility(View.VISIBLE);
            getLayoutParams().width = mNormalWidth;
        }
        clearAnimation();
        // The layout starts transparent at 78% scale, then fades in over 200ms while a spring
        // scales it to full size.
        this.setAlpha(SPEEDLAYOUT_ALPHA);
        this.setScaleX(SPEEDLAYOUT_SCALEX);
        this.setScaleY(SPEEDLAYOUT_SCALEY);
        this.setVisibility(VISIBLE);
        animate().alpha(1f).setDuration(SPEEDLAYOUT_DURATION).setListener(null).start();
        AnimationUtils.playSpringScaleAnimation(this, SPEEDLAYOUT_SCALEX, 1f);

        mIndicator.setBackgroundResource(DrawableIds.control_speed_button_fullscreen_v2);
    }

    /**
     * Fades and shrinks the layout. When the animation ends it resets to 1x unless temp is true,
     * then runs the callback, and only after that marks the layout GONE.
     */
    public void hide(final boolean temp, final Runnable onAnimationEndListener) {
        this.setTag(ViewIds.speed_layout_shown, false);
        clearAnimation();
        this.animate().alpha(SPEEDLAYOUT_ALPHA).scaleX(SPEEDLAYOUT_SCALEX).scaleY(SPEEDLAYOUT_SCALEY)
            .setDuration(SPEEDLAYOUT_DURATION).setListener(new AnimatorListenerAdapterCompat() {
            @Override
            public void doOnAnimationEnd(Animator animation) {
                if (!temp) {
                    reset();
                }

                if (onAnimationEndListener != null) {
                    onAnimationEndListener.run();
                }

                ControlSpeedLayout.this.setVisibility(View.GONE);
            }
        }).start();
    }

    /**
     * Jumps the indicator to the 1x point without sliding and posts an event if the rate changes;
     * the label color change still animates over INDICATOR_DURATION.
     */
    public void reset() {
        onSwitchToPoint(mSpeedPoint3, false, false);
    }

    /**
     * A from/to pair of point indexes, where -1 means none; equals compares both indexes.
     */
    private static class HighlightState {
        public int mFromIndex;
        public int mToIndex;

        public HighlightState(int from, int to) {
            this.mFromIndex = from;
            this.mToIndex = to;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof HighlightState)) {
                return false;
            }
            HighlightState that = (HighlightState) o;
            return this.mFromIndex == that.mFromIndex && this.mToIndex == that.mToIndex;
        }
    }

    /**
     * The payload posted on the default EventBus when the selected rate changes.
     */
    public static class OnSpeedRateChangeEvent {
        public final float mSpeedRate;
        public final boolean mIsUserChanged;

        public OnSpeedRateChangeEvent(float speedRate, boolean isUserChanged) {
            mSpeedRate = speedRate;
            mIsUserChanged = isUserChanged;
        }
    }
}
