/*
 * Drives the animations of a two-style record button, where
 * PostExperimentUtils.enableRecordBtnNewStyle() is checked at each call to choose between an old
 * and a new set of animations. The overridden hooks onRecordInit, onRecording, onRecordPause and
 * startRecordPauseAnimator run property animations on child views that doBindView binds and init
 * prepares. The first recording after each onRecordInit plays a one-off grow animation guarded by
 * mHadRecord. Status 2 adds a long-click mode that enlarges the button further and moves the
 * progress text. The scale and color that one animation reaches are kept in fields such as
 * mLastProgressScale and mCurrentInnerOvalColor, so the next animation, including the reset,
 * starts from them rather than jumping.
 */
package com.velbeno.gifshow.camera.record.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velbeno.gifshow.camera.record.breakpoint.BreakpointIndicator;
import com.velbeno.gifshow.camera.utils.RecordUtil;
import com.velbeno.gifshow.experiment.PostExperimentUtils;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.widget.record.BaseRecordButton;
import com.velbeno.gifshow.widget.record.CaptureShadowView;
import com.velbeno.gifshow.widget.record.RecordRoundProgressView;
import com.velbeno.utility.ColorUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;

import androidx.annotation.NonNull;

import g.C.a.a.c_2;
import app.animation.easing.d_2;
import app.animation.easing.g_2;
import app.animation.easing.j_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound by id in doBindView and onAttachedToWindow, and most methods use them without
 * null checks, so binding must have succeeded before any hook or touch event arrives.
 */
public class RecordButton extends BaseRecordButton implements c_2 {
    public static final String TAG = "record_btn_v2";
    /**
     * Scale targets for the ring, progress views and inner oval. The unprefixed ones match the old
     * style and the NEW_ ones the new style. Several of these values also appear as literals in
     * the animation methods, where they act independently of the constants.
     */
    public static final float LONG_CLICK_INNER_CHANGE_SCALE = 0.63492066f;
    public static final float NEW_LONG_CLICK_OUT_RING_TO_SCALE = 1.4625f;
    public static final float NEW_OUT_RING_TO_SCALE = 1.2625f;
    public static final float LONG_CLICK_OUT_RING_TO_SCALE = 1.6f;
    public static final float INNER_CHANGE_SCALE = 0.7936508f;
    public static final int PROGRESS_STROKE_WIDTH = 3;
    public static final int DEFAULT_STROKE_WIDTH = 4;
    /**
     * Used both as the ring's stroke color and as the inner oval's end fill; the ring stroke
     * starts from it and is reset back to it.
     */
    public static final int DEFAULT_STROKE_COLOR = -1;
    public static final int RESET_ANIMATOR_DURATION = 300;
    public static final float OUT_RING_TO_SCALE = 1.2f;
    public static final float SCALE_BREATH_MAX_RATE = 1.2f;
    public static final float SCALE_BREATH_MIN_RATE = 1.0666667f;
    public static final int SCALE_BREATH_ANIMATOR_DURATION = 800;
    public View mBtn;
    public View mProgressText;
    /**
     * Read from resources in doBindView. It is the inner oval's resting fill in the old style, and
     * reset blends back to it.
     */
    public int mInnerOvalOrangeColor;
    public View mIconRecordView;
    public View mOutRing;
    public View mInnerOvalView;
    public BreakpointIndicator mBreakPointView;
    /**
     * Written on every frame of doInitAnimate and reset, so that reset can start from wherever an
     * interrupted animation left the fill.
     */
    public int mCurrentInnerOvalColor;
    /**
     * Recorded each frame of the tap-start grow and of reset, so that the next reset blends the
     * ring's stroke from its actual color.
     */
    public int mCurrentOutRingStrokeColor;
    /**
     * Full ring stroke in pixels, converted from 4dp in init. doInitAnimate thins the stroke from
     * this width to zero, and reset restores it.
     */
    public int mOutOvalBackgroundStrokeWidth;
    public View mIconPauseView;
    /**
     * Kept so that startRecordingAnimator can cancel a press animation before the record
     * animations take over the inner oval's scale.
     */
    public ObjectAnimator mTouchAnimation;
    /**
     * Same view as mBtn, assigned in init; all scaling of the outer ring goes through this alias.
     */
    public View mOuterRingView;
    public GradientDrawable mInnerOvalViewBackground;
    public GradientDrawable mOuterRingViewBackground;
    public View mRecordBtnBg;
    public RecordRoundProgressView mProgressView;
    /**
     * Holds the translationY that the progress text moves to in long-click mode, computed in init
     * as the default translation minus a dimension.
     */
    public float mProgressTextTranslateDiff;
    public float mProgressTextDefaultTranslateY;
    public RecordBtnOnTouchCallback mOnTouchCallback;
    public boolean mIsFollowHandAndZoomDisabled;
    public View mRecordBtnOuterShadowView;
    /**
     * Bound only in onAttachedToWindow and only under the new style, so it stays null in the old
     * style and every use checks it.
     */
    public CaptureShadowView mRecordShadowView;
    /**
     * True between enterLongClickRecord and exitLongClickRecord; it makes exit a no-op when
     * long-click mode was never entered.
     */
    public boolean mIsHoldDownRecording;
    /**
     * Set by the first startRecordingAnimator after resetRecordState. While it is false, touches
     * play the press animation and the next start plays the grow animation.
     */
    public boolean mHadRecord;
    /**
     * Old-style breathing loop. playBreathAnimator replaces it each time, and exitLongClickRecord
     * stops it.
     */
    public AnimatorSet mScaleBreathAnimatorSet;
    /**
     * Only one long-click set runs at a time: both playLongClickRecordAnimator versions cancel
     * this set before creating a new one.
     */
    public AnimatorSet mLongClickAnimatorSet;
    /**
     * Scale last applied to the progress and breakpoint views or to the outer ring, starting at
     * 1.0. Long-click and reset animations start from this value instead of reading a view, so
     * every animator that changes those scales keeps it current.
     */
    public float mLastProgressScale;
    /**
     * True from startRecordingAnimator until startRecordPauseAnimator. While it is set,
     * playTouchAnimation does nothing, so a press scale cannot fight the record animations on the
     * inner oval.
     */
    public boolean isRecordAnimationRunning;

    public void disableFollowHandAndZoom(boolean disable) {
        this.mIsFollowHandAndZoomDisabled = disable;
    }


    @Override
    public boolean isSupportFollowHandAndZoom() {
        // Needs both the flag to be clear and status 2, the same status that isLongClickRecording
        // tests; any other status returns false.
        return !this.mIsFollowHandAndZoomDisabled && this.mRecordStatus == 2;
    }

    @Override
    public void onRecordInit() {
        Log.v(TAG, "onRecordInit");
        super.onRecordInit();
        // The new style animates every part back from its current values over 300 ms. The old
        // style runs reset, which blends scale and color back together over 200 ms.
        if (PostExperimentUtils.enableRecordBtnNewStyle()) {
            resetAnimation();
        } else {
            reset();
        }
        // Clearing mHadRecord makes the next startRecordingAnimator replay the first-record grow
        // animation, and it re-enables the touch press animation.
        resetRecordState();
        // Only the old style hides the progress ring here; the new style leaves its visibility
        // unchanged.
        if (!PostExperimentUtils.enableRecordBtnNewStyle()) {
            this.mProgressView.setVisibility(4);
        }
    }

    @Override
    public void onRecording() {
        // Status 1 skips all icon work, but the call still reaches super.onRecording.
        if (this.mRecordStatus != 1) {
            // After an interrupted capture the button already has its recording shape, so only the
            // icons are swapped. With the old-style values, the pause icon grows from 0.5 to 1.0
            // while fading in, and the record icon does the reverse.
            if (this.mIsCaptureInterrupted) {
                if (PostExperimentUtils.enableRecordBtnNewStyle()) {
                    playPauseIconAnimation(true, isLongClickRecording());
                    playRecordIconAnimation(false, isLongClickRecording());
                } else {
                    playPauseIconAnimator(0.5f, 1.0f, 0.0f, 1.0f);
                    playRecordIconAnimator(1.0f, 0.5f, 1.0f, 0.0f);
                }
            } else {
                startRecordingAnimator();
            }
        }
        super.onRecording();
    }

    @Override
    public void onRecordPause() {
        Log.v(TAG, "onRecordPause");
        // Status 0 skips the animation. Passing isForce as true makes isNeedAnimation false inside
        // startRecordPauseAnimator, so in the new style the pause icon fades out from full alpha
        // and the record icon fades in to full alpha.
        if (this.mRecordStatus != 0) {
            startRecordPauseAnimator(true, true);
        }
        super.onRecordPause();
    }

    @Override
    public void onFinishInflate() {
        // init reads the inflated child views and their backgrounds, so it runs only after the
        // superclass has finished inflating.
        super.onFinishInflate();
        init();
    }

    /**
     * Old-style pause icon swap: one 200 ms animator drives scale and alpha together. The start
     * listener makes the view visible so that a fade-in from an invisible icon shows, and this
     * method does not hide it again even when toAlpha is 0.
     */
    private void playPauseIconAnimator(float from, float to, float fromAlpha, float toAlpha) {
        PropertyValuesHolder scaleXValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, from, to);
        PropertyValuesHolder scaleYValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to);
        PropertyValuesHolder alphaValuesHolder = PropertyValuesHolder.ofFloat(View.ALPHA, fromAlpha, toAlpha);
        ObjectAnimator objectAnimatorPause = ObjectAnimator.ofPropertyValuesHolder(this.mIconPauseView, scaleXValuesHolder, scaleYValuesHolder, alphaValuesHolder);
        objectAnimatorPause.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                RecordButton.this.mIconPauseView.setVisibility(0);
            }
        });
        objectAnimatorPause.setDuration(200L);
        objectAnimatorPause.setInterpolator(new g.s.k.c_2());
        objectAnimatorPause.start();
    }

    /**
     * New-style pause icon. Alpha and scale run as separate animators in one set so they can use
     * different durations and interpolators. Showing scales from 0.6 to 1.0 over 300 ms; hiding
     * scales from 1.0 to 0.6 while alpha takes 240 ms. When isLongClick is true, the full-alpha
     * end is replaced by 0, so the icon stays transparent while it still scales.
     */
    private void playPauseIconAnimation(boolean isShow, boolean isLongClick) {
        PropertyValuesHolder scaleXValuesHolder;
        PropertyValuesHolder scaleYValuesHolder;
        PropertyValuesHolder alphaValuesHolder;
        if (isShow) {
            alphaValuesHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, isLongClick ? 0.0f : 1.0f);
            scaleXValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.6f, 1.0f);
            scaleYValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.6f, 1.0f);
        } else {
            alphaValuesHolder = PropertyValuesHolder.ofFloat(View.ALPHA, isLongClick ? 0.0f : 1.0f, 0.0f);
            scaleXValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.6f);
            scaleYValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.6f);
        }
        ObjectAnimator alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(this.mIconPauseView, alphaValuesHolder);
        alphaAnimator.setDuration(isShow ? 300L : 240L);
        alphaAnimator.setInterpolator(isShow ? new d_2() : new g_2());
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                RecordButton.this.mIconPauseView.setVisibility(0);
            }
        });
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(this.mIconPauseView, scaleXValuesHolder, scaleYValuesHolder);
        scaleAnimator.setDuration(300L);
        scaleAnimator.setInterpolator(new d_2());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, scaleAnimator);
        animatorSet.start();
    }

    /**
     * Old-style counterpart of playPauseIconAnimator for the record icon: the same 200 ms combined
     * scale and alpha animator, which makes the icon visible when it starts.
     */
    public void playRecordIconAnimator(float from, float to, float fromAlpha, float toAlpha) {
        PropertyValuesHolder scaleXValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, from, to);
        PropertyValuesHolder scaleYValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to);
        PropertyValuesHolder alphaValuesHolder = PropertyValuesHolder.ofFloat(View.ALPHA, fromAlpha, toAlpha);
        ObjectAnimator objectAnimatorRecord = ObjectAnimator.ofPropertyValuesHolder(this.mIconRecordView, scaleXValuesHolder, scaleYValuesHolder, alphaValuesHolder);
        objectAnimatorRecord.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                RecordButton.this.mIconRecordView.setVisibility(0);
            }
        });
        objectAnimatorRecord.setDuration(200L);
        objectAnimatorRecord.setInterpolator(new g.s.k.c_2());
        objectAnimatorRecord.start();
    }

    /**
     * Same structure as playPauseIconAnimation, applied to the record icon. startRecordingAnimator
     * passes true for isLongClick only on a first start in status 2, so there the icon drops to
     * zero alpha at once instead of fading from full alpha.
     */
    private void playRecordIconAnimation(boolean isShow, boolean isLongClick) {
        PropertyValuesHolder scaleXValuesHolder;
        PropertyValuesHolder scaleYValuesHolder;
        PropertyValuesHolder alphaValuesHolder;
        if (isShow) {
            alphaValuesHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, isLongClick ? 0.0f : 1.0f);
            scaleXValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.6f, 1.0f);
            scaleYValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.6f, 1.0f);
        } else {
            alphaValuesHolder = PropertyValuesHolder.ofFloat(View.ALPHA, isLongClick ? 0.0f : 1.0f, 0.0f);
            scaleXValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.6f);
            scaleYValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.6f);
        }
        ObjectAnimator alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(this.mIconRecordView, alphaValuesHolder);
        alphaAnimator.setDuration(isShow ? 300L : 240L);
        alphaAnimator.setInterpolator(isShow ? new d_2() : new g_2());
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                RecordButton.this.mIconRecordView.setVisibility(0);
            }
        });
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(this.mIconRecordView, scaleXValuesHolder, scaleYValuesHolder);
        scaleAnimator.setDuration(300L);
        scaleAnimator.setInterpolator(new d_2());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, scaleAnimator);
        animatorSet.start();
    }

    /**
     * Press feedback on the inner oval: a down event scales it from 1.0 to 0.87 and a release
     * scales it from 0.87 back to 1.0, each over 100 ms. Both start from these fixed values, not
     * from the oval's current scale. The animator is stored so that startRecordingAnimator can
     * cancel it.
     */
    private void playTouchAnimation(boolean isDown) {
        if (!this.isRecordAnimationRunning) {
            float f = isDown ? 1.0f : 0.87f;
            float f2 = isDown ? 0.87f : 1.0f;
            PropertyValuesHolder scaleXValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, f, f2);
            PropertyValuesHolder scaleYValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, f, f2);
            this.mTouchAnimation = ObjectAnimator.ofPropertyValuesHolder(this.mInnerOvalView, scaleXValuesHolder, scaleYValuesHolder);
            this.mTouchAnimation.setDuration(100L);
            this.mTouchAnimation.setInterpolator(new j_2());
            this.mTouchAnimation.start();
        }
    }

    @Override
    public void updateOuterViewPosition(float moveX, float moveY) {
        // The shadow view exists only in the new style, so in the old style these moves are
        // dropped.
        if (this.mRecordShadowView != null) {
            this.mRecordShadowView.setTranslationX(moveX);
            this.mRecordShadowView.setTranslationY(moveY);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Looked up from the root view rather than from this view's children. The lookup happens
        // on attach because getRootView reaches the window's full hierarchy only once the view is
        // attached.
        if (PostExperimentUtils.enableRecordBtnNewStyle()) {
            this.mRecordShadowView = (CaptureShadowView) ViewBindUtils.bindWidget(getRootView(), R.id.capture_btn_shadow);
        }
    }

    @Override
    public void startRecordingAnimator() {
        // The flag is set and any press animation cancelled first, so doInitAnimation reads the
        // inner oval's real current scale and no later touch replaces it.
        this.isRecordAnimationRunning = true;
        if (this.mTouchAnimation != null) {
            this.mTouchAnimation.cancel();
        }
        boolean isFirstRecord = !this.mHadRecord;
        // The grow animation runs once per session. Later starts after a pause only swap the icons
        // and re-enter long-click mode.
        if (isFirstRecord) {
            if (PostExperimentUtils.enableRecordBtnNewStyle()) {
                // The outer shadow ring is set to gone here; the end listener in resetAnimation
                // makes it visible again.
                ViewUtil.setViewVisibility(this.mRecordBtnOuterShadowView, 8, false);
                doInitAnimation();
            } else {
                doInitAnimate(this.mOuterRingViewBackground, this.mInnerOvalViewBackground);
            }
            this.mHadRecord = true;
        }
        // isFirstRecord lets the old style skip its own scale animation on a first long-click
        // start, because doInitAnimate has already grown the progress views to 1.6 in that case.
        enterLongClickRecord(isFirstRecord);
        if (PostExperimentUtils.enableRecordBtnNewStyle()) {
            // True only for a first start in status 2, where the record icon is hidden without a
            // fade. The pause icon receives isLongClickRecording instead, so during any long click
            // it scales in but stays transparent.
            boolean showScaleMinType = isLongClickRecording() && isFirstRecord;
            playPauseIconAnimation(true, isLongClickRecording());
            playRecordIconAnimation(false, showScaleMinType);
            return;
        }
        playPauseIconAnimator(0.5f, 1.0f, 0.0f, 1.0f);
        playRecordIconAnimator(1.0f, 0.5f, 1.0f, 0.0f);
    }

    private boolean isLongClickRecording() {
        // Status 2 marks long-click recording throughout the class; several methods repeat this
        // comparison inline.
        return this.mRecordStatus == 2;
    }

    /**
     * All child views are found by id under root. mOutRing supplies the stroked ring drawable,
     * while mBtn is the view that gets scaled. The inner oval color is read here, ahead of the
     * constructors' later use and the reset animations.
     */
    @Override
    public void doBindView(View root) {
        super.doBindView(root);
        this.mBtn = ViewBindUtils.bindWidget(root, R.id.record_btn);
        this.mProgressText = ViewBindUtils.bindWidget(root, R.id.record_progress_txt);
        this.mIconRecordView = ViewBindUtils.bindWidget(root, R.id.icon_record);
        this.mOutRing = ViewBindUtils.bindWidget(root, R.id.record_ring);
        this.mInnerOvalView = ViewBindUtils.bindWidget(root, R.id.inner_oval);
        this.mBreakPointView = (BreakpointIndicator) ViewBindUtils.bindWidget(root, R.id.record_btn_breakpoint_indicator);
        this.mIconPauseView = ViewBindUtils.bindWidget(root, R.id.icon_pause);
        this.mRecordBtnBg = ViewBindUtils.bindWidget(root, R.id.record_btn_bg);
        this.mProgressView = (RecordRoundProgressView) ViewBindUtils.bindWidget(root, R.id.progress);
        this.mRecordBtnOuterShadowView = ViewBindUtils.bindWidget(root, R.id.record_btn_outer_shadow_ring);
        this.mInnerOvalOrangeColor = root.getResources().getColor(R.color.record_camera_btn);
    }

    /**
     * Runs once after inflation. Both backgrounds are mutated before being cached, because
     * setColor and setStroke would otherwise change state shared with other drawables loaded from
     * the same resource. The casts require both backgrounds to be GradientDrawable instances.
     */
    private void init() {
        // Stroke width is 4 in the new style and 3 in the old, the values of DEFAULT_STROKE_WIDTH
        // and PROGRESS_STROKE_WIDTH.
        this.mProgressView.setStrokeWidth(PostExperimentUtils.enableRecordBtnNewStyle() ? 4.0f : 3.0f);
        this.mOuterRingView = this.mBtn;
        this.mOuterRingViewBackground = (GradientDrawable) this.mOutRing.getBackground().mutate();
        this.mInnerOvalViewBackground = (GradientDrawable) this.mInnerOvalView.getBackground().mutate();
        this.mOutOvalBackgroundStrokeWidth = ViewUtil.dip2px(getContext(), 4.0f);
        // The new style replaces the default text translation with its own; the old style keeps
        // the one set in the constructor. In both, the long-click target is the default minus a
        // second dimension, so a 40 px default with a 10 px dimension moves the text to 30 px.
        if (PostExperimentUtils.enableRecordBtnNewStyle()) {
            this.mProgressTextDefaultTranslateY = CommonUtil.dimen(R.dimen.record_btn_progress_text_new_margin);
            this.mProgressTextTranslateDiff = this.mProgressTextDefaultTranslateY - CommonUtil.dimen(R.dimen.record_btn_progress_text_new_translate_diff);
        } else {
            this.mProgressTextTranslateDiff = this.mProgressTextDefaultTranslateY - CommonUtil.dimen(R.dimen.record_btn_progress_text_translate_diff);
        }
        // The text is placed at its default now, so the long-click animations, which run between
        // the two stored values, start where the text already sits.
        this.mProgressText.setTranslationY(this.mProgressTextDefaultTranslateY);
    }

    /**
     * Old-style first-record animation lasting 200 ms. The ring stroke thins to zero while the
     * inner oval shrinks and its fill blends from mInnerOvalOrangeColor to DEFAULT_STROKE_COLOR.
     * In status 2 the ring view keeps its size, and the 1.0 to 1.6 scale goes to the progress and
     * breakpoint views through updateScale. Otherwise the ring view itself grows to 1.2, and its
     * stroke color is blended and recorded.
     */
    private void doInitAnimate(final GradientDrawable outOvalBackground, final GradientDrawable innerOvalBackground) {
        final boolean longClickRecord = this.mRecordStatus == 2;
        ValueAnimator outOvalBackgroundValueAnimator = ValueAnimator.ofObject(new ScaleColorTypeEvaluator(), new ScaleColor(1.0f, DEFAULT_STROKE_COLOR), new ScaleColor(longClickRecord ? 1.6f : 1.2f, 0));
        outOvalBackgroundValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ScaleColor scaleColor = (ScaleColor) animation.getAnimatedValue();
                float scale = scaleColor.mScale;
                if (longClickRecord) {
                    RecordButton.this.updateScale(scale, false);
                    // Width falls with the interpolated fraction: at fraction 0.25 a 12 px stroke
                    // is drawn as 9 px, and it reaches 0 at the end.
                    outOvalBackground.setStroke((int) (((float) RecordButton.this.mOutOvalBackgroundStrokeWidth) * (1.0f - animation.getAnimatedFraction())), RecordButton.DEFAULT_STROKE_COLOR);
                    return;
                }
                // The color is recorded on every frame so that reset can blend back from whatever
                // color the ring had when it was interrupted.
                RecordButton.this.mCurrentOutRingStrokeColor = scaleColor.mColor;
                outOvalBackground.setStroke((int) (((float) RecordButton.this.mOutOvalBackgroundStrokeWidth) * (1.0f - animation.getAnimatedFraction())), scaleColor.mColor);
                RecordButton.this.mOuterRingView.setScaleX(scale);
                RecordButton.this.mOuterRingView.setScaleY(scale);
            }
        });
        // The inner oval shrinks to LONG_CLICK_INNER_CHANGE_SCALE in status 2 and to
        // INNER_CHANGE_SCALE otherwise, the same two values the old long-click animator moves
        // between.
        float innerOvalScale = longClickRecord ? 0.63492066f : 0.7936508f;
        ObjectAnimator innerOvalViewObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(this.mInnerOvalView, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, innerOvalScale), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, innerOvalScale));
        ValueAnimator innerOvalBackgroundValueAnimator = ValueAnimator.ofObject(new ColorUtils.ArgbEvaluator(), Integer.valueOf(this.mInnerOvalOrangeColor), Integer.valueOf(DEFAULT_STROKE_COLOR));
        innerOvalBackgroundValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int color = ((Integer) animation.getAnimatedValue()).intValue();
                innerOvalBackground.setColor(color);
                RecordButton.this.mCurrentInnerOvalColor = color;
            }
        });
        // This replaces the ColorUtils evaluator given to ofObject, so the blend uses the platform
        // ArgbEvaluator.
        innerOvalBackgroundValueAnimator.setEvaluator(new ArgbEvaluator());
        AnimatorSet initAnimatorSet = new AnimatorSet();
        // The set's duration and interpolator are applied to every child, so all three animations
        // run in step for 200 ms.
        initAnimatorSet.play(outOvalBackgroundValueAnimator).with(innerOvalViewObjectAnimator).with(innerOvalBackgroundValueAnimator);
        initAnimatorSet.setInterpolator(new g.s.k.c_2());
        initAnimatorSet.setDuration(200L);
        initAnimatorSet.start();
    }

    /**
     * New-style first-record animation. The inner oval fades out in 240 ms and shrinks to 0 in 300
     * ms, starting from its current scale, which may still be mid-press. The stroked ring also
     * fades out. The breakpoint indicator starts its animation in both branches.
     */
    private void doInitAnimation() {
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f);
        ObjectAnimator innerOvalAlphaAnimator = ObjectAnimator.ofPropertyValuesHolder(this.mInnerOvalView, alpha);
        innerOvalAlphaAnimator.setDuration(240L);
        innerOvalAlphaAnimator.setInterpolator(new g_2());
        float scale = this.mInnerOvalView.getScaleX();
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, scale, 0.0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, scale, 0.0f);
        ObjectAnimator innerOvalShrinkAnimator = ObjectAnimator.ofPropertyValuesHolder(this.mInnerOvalView, scaleX, scaleY);
        innerOvalShrinkAnimator.setDuration(300L);
        innerOvalShrinkAnimator.setInterpolator(new d_2());
        PropertyValuesHolder alpha2 = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f);
        ObjectAnimator ringAlphaAnimator = ObjectAnimator.ofPropertyValuesHolder(this.mOutRing, alpha2);
        ringAlphaAnimator.setDuration(240L);
        ringAlphaAnimator.setInterpolator(new g_2());
        boolean isLongClickDown = this.mRecordStatus == 2;
        this.mBreakPointView.startIndicatorAnimation(true);
        AnimatorSet innerSet = new AnimatorSet();
        // In status 2 the outer ring is not grown here. enterLongClickRecord, which runs right
        // after, scales it from mLastProgressScale instead.
        if (isLongClickDown) {
            innerSet.playTogether(innerOvalAlphaAnimator, innerOvalShrinkAnimator, ringAlphaAnimator);
            innerSet.start();
            return;
        }
        PropertyValuesHolder scaleX2 = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, NEW_OUT_RING_TO_SCALE);
        PropertyValuesHolder scaleY2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, NEW_OUT_RING_TO_SCALE);
        ObjectAnimator btnScaleAnimator = ObjectAnimator.ofPropertyValuesHolder(this.mOuterRingView, scaleX2, scaleY2);
        btnScaleAnimator.setDuration(300L);
        btnScaleAnimator.setInterpolator(new d_2());
        // getAnimatedValue with no name returns the first holder's value, the X scale, which
        // equals Y. Tracking it lets a long-click animation started mid-grow continue from the
        // current scale rather than jump.
        btnScaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                RecordButton.this.mLastProgressScale = ((Float) animation.getAnimatedValue()).floatValue();
                RecordButton.this.updateRecordShadowViewScale(RecordButton.this.mLastProgressScale);
            }
        });
        innerSet.playTogether(innerOvalAlphaAnimator, innerOvalShrinkAnimator, ringAlphaAnimator, btnScaleAnimator);
        innerSet.start();
    }

    /**
     * Applies one scale to the progress ring and breakpoint indicator and records it. The button
     * background follows only when keepOutRingViewSize is true, which the old exit animation and
     * reset use to bring the background back in step.
     */
    private void updateScale(float scale, boolean keepOutRingViewSize) {
        this.mProgressView.setScaleRate(scale);
        this.mBreakPointView.setScaleRate(scale);
        this.mLastProgressScale = scale;
        if (keepOutRingViewSize) {
            this.mRecordBtnBg.setScaleX(scale);
            this.mRecordBtnBg.setScaleY(scale);
        }
    }

    private void updateRecordShadowViewScale(float scale) {
        if (this.mRecordShadowView != null) {
            this.mRecordShadowView.setScaleRate(scale);
        }
    }

    /**
     * New-style return to idle. Inner oval alpha and scale, ring alpha and outer ring scale each
     * animate from their current values to 1.0 over the set's 300 ms, so an interrupted recording
     * animation reverses without a jump. The icons are hidden at once without animation.
     * mLastProgressScale follows the outer ring back to 1.0.
     */
    private void resetAnimation() {
        if (this.mIconPauseView.getVisibility() == 0) {
            this.mIconPauseView.setVisibility(4);
        }
        if (this.mIconRecordView.getVisibility() == 0) {
            this.mIconRecordView.setVisibility(4);
        }
        float currentInnerOvalAlpha = this.mInnerOvalView.getAlpha();
        ObjectAnimator innerAlphaAnimator = ObjectAnimator.ofPropertyValuesHolder(this.mInnerOvalView, PropertyValuesHolder.ofFloat(View.ALPHA, currentInnerOvalAlpha, 1.0f));
        innerAlphaAnimator.setInterpolator(new g_2());
        float currentInnerOvalScale = this.mInnerOvalView.getScaleX();
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, currentInnerOvalScale, 1.0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, currentInnerOvalScale, 1.0f);
        ObjectAnimator innerShrinkAnimator = ObjectAnimator.ofPropertyValuesHolder(this.mInnerOvalView, scaleX, scaleY);
        innerShrinkAnimator.setInterpolator(new d_2());
        PropertyValuesHolder alpha2 = PropertyValuesHolder.ofFloat(View.ALPHA, this.mOutRing.getAlpha(), 1.0f);
        ObjectAnimator ringAlphaAnimator = ObjectAnimator.ofPropertyValuesHolder(this.mOutRing, alpha2);
        ringAlphaAnimator.setInterpolator(new g_2());
        float currentOuterScale = this.mOuterRingView.getScaleX();
        PropertyValuesHolder scaleX2 = PropertyValuesHolder.ofFloat(View.SCALE_X, currentOuterScale, 1.0f);
        PropertyValuesHolder scaleY2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, currentOuterScale, 1.0f);
        ObjectAnimator btnScaleAnimator = ObjectAnimator.ofPropertyValuesHolder(this.mOuterRingView, scaleX2, scaleY2);
        btnScaleAnimator.setInterpolator(new d_2());
        btnScaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                RecordButton.this.mLastProgressScale = ((Float) animation.getAnimatedValue()).floatValue();
                RecordButton.this.updateRecordShadowViewScale(RecordButton.this.mLastProgressScale);
            }
        });
        // Counterpart of the startIndicatorAnimation(true) call in doInitAnimation.
        this.mBreakPointView.startIndicatorAnimation(false);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(innerAlphaAnimator, innerShrinkAnimator, ringAlphaAnimator, btnScaleAnimator);
        animatorSet.setDuration(300L);
        // Shows the outer shadow ring only after the set ends, undoing the hide in
        // startRecordingAnimator.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewUtil.setViewVisibility(RecordButton.this.mRecordBtnOuterShadowView, 0, false);
            }
        });
        animatorSet.start();
    }

    /**
     * Old-style return to idle over 200 ms. Each part's scale and color blend back together
     * through ScaleColorTypeEvaluator, and the icons are hidden at once.
     */
    private void reset() {
        if (this.mIconPauseView.getVisibility() == 0) {
            this.mIconPauseView.setVisibility(4);
        }
        if (this.mIconRecordView.getVisibility() == 0) {
            this.mIconRecordView.setVisibility(4);
        }
        // A ring view scale away from 1.0 means a tap start grew the ring itself, so the ring
        // animates from its scale, for example 1.2, back to 1.0 while its stroke color blends
        // back. Otherwise the growth sits on the progress views, and the animation runs from
        // mLastProgressScale, for example 1.6, down to 1.0 through updateScale together with the
        // background.
        boolean isNeedScaleUp = !RecordUtil.isEqualFloatDefaultThreshold(this.mOuterRingView.getScaleX(), 1.0f);
        ValueAnimator ringValueAnimator = ValueAnimator.ofObject(new ScaleColorTypeEvaluator(), new ScaleColor(isNeedScaleUp ? this.mOuterRingView.getScaleX() : this.mLastProgressScale, this.mCurrentOutRingStrokeColor), new ScaleColor(1.0f, DEFAULT_STROKE_COLOR));
        ringValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ScaleColor scaleColor = (ScaleColor) animation.getAnimatedValue();
                float scale = scaleColor.mScale;
                if (isNeedScaleUp) {
                    RecordButton.this.mCurrentOutRingStrokeColor = scaleColor.mColor;
                    // Stroke width returns to full width on the first frame; only color and scale
                    // blend.
                    RecordButton.this.mOuterRingViewBackground.setStroke(RecordButton.this.mOutOvalBackgroundStrokeWidth, scaleColor.mColor);
                    RecordButton.this.mOuterRingView.setScaleX(scale);
                    RecordButton.this.mOuterRingView.setScaleY(scale);
                    return;
                }
                RecordButton.this.updateScale(scale, true);
                RecordButton.this.mOuterRingViewBackground.setStroke(RecordButton.this.mOutOvalBackgroundStrokeWidth, RecordButton.DEFAULT_STROKE_COLOR);
            }
        });
        // The oval blends from its recorded scale and color back to 1.0 and mInnerOvalOrangeColor,
        // undoing doInitAnimate.
        ValueAnimator ovalValueAnimator = ValueAnimator.ofObject(new ScaleColorTypeEvaluator(), new ScaleColor(this.mInnerOvalView.getScaleX(), this.mCurrentInnerOvalColor), new ScaleColor(1.0f, this.mInnerOvalOrangeColor));
        ovalValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ScaleColor animatedValue = (ScaleColor) animation.getAnimatedValue();
                int color = animatedValue.mColor;
                float scale = animatedValue.mScale;
                RecordButton.this.mCurrentInnerOvalColor = color;
                RecordButton.this.mInnerOvalViewBackground.setColor(color);
                RecordButton.this.mInnerOvalView.setScaleX(scale);
                RecordButton.this.mInnerOvalView.setScaleY(scale);
            }
        });
        AnimatorSet resetSet = new AnimatorSet();
        resetSet.setDuration(200L);
        resetSet.setInterpolator(new g.s.k.c_2());
        resetSet.playTogether(ringValueAnimator, ovalValueAnimator);
        resetSet.start();
    }

    /**
     * Mutable pair of a scale and a color that ValueAnimator.ofObject animates as a single value.
     */
    public static class ScaleColor {
        public float mScale;
        public int mColor;

        public ScaleColor(float scale, int color) {
            this.mScale = scale;
            this.mColor = color;
        }
    }

    /**
     * Interpolates both parts with the same fraction. From (1.0, c1) to (1.2, c2) at fraction 0.5,
     * the result is scale 1.1 and whatever color mArgbEvaluator returns halfway between c1 and c2.
     * A new ScaleColor is built on each frame.
     */
    public static class ScaleColorTypeEvaluator implements TypeEvaluator<ScaleColor> {
        public ColorUtils.ArgbEvaluator mArgbEvaluator = new ColorUtils.ArgbEvaluator();
        public FloatEvaluator mFloatEvaluator = new FloatEvaluator();

        public ScaleColorTypeEvaluator() {
        }

        @Override
        public ScaleColor evaluate(float fraction, ScaleColor fromColor, ScaleColor toColor) {
            int currentColor = (Integer) this.mArgbEvaluator.evaluate(fraction, fromColor.mColor, toColor.mColor);
            float currentScale = this.mFloatEvaluator.evaluate(fraction, Float.valueOf(fromColor.mScale), Float.valueOf(toColor.mScale)).floatValue();
            return new ScaleColor(currentScale, currentColor);
        }
    }

    public void setOnTouchCallback(RecordBtnOnTouchCallback callback) {
        this.mOnTouchCallback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The callback sees every event, including events during recording, before the button
        // reacts; it cannot change whether the event is consumed.
        if (this.mOnTouchCallback != null) {
            this.mOnTouchCallback.onRecordBtnTouch(event);
        }
        // Press feedback runs only in the new style and only before the first recording. Actions
        // 0, 1 and 3 are MotionEvent's down, up and cancel, so both a release and a cancelled
        // gesture scale the oval back.
        if (PostExperimentUtils.enableRecordBtnNewStyle() && !this.mHadRecord) {
            if (event.getAction() == 0) {
                playTouchAnimation(true);
            } else if (event.getAction() == 1 || event.getAction() == 3) {
                playTouchAnimation(false);
            }
        }
        // The superclass handler's result decides whether the event is consumed.
        return super.onTouchEvent(event);
    }

    /**
     * Rearms the first-record animation and the press feedback; onRecordInit calls this after
     * starting its reset animation.
     */
    public void resetRecordState() {
        this.mHadRecord = false;
    }

    private void exitLongClickRecord() {
        // Long-click mode was never entered, so there is nothing to undo.
        if (!this.mIsHoldDownRecording) {
            return;
        }
        Log.d(TAG, "exitLongClickRecord");
        this.mIsHoldDownRecording = false;
        this.mProgressView.setLongClickRecordMode(false);
        if (PostExperimentUtils.enableRecordBtnNewStyle()) {
            playLongClickRecordAnimator(false);
        } else {
            // Listeners are removed before cancel because cancelling ends the set, and the end
            // listener from playBreathAnimator would otherwise start the loop again.
            this.mScaleBreathAnimatorSet.removeAllListeners();
            this.mScaleBreathAnimatorSet.cancel();
            // Passing true forces the scale part, which moves the progress views back to 1.2
            // relative to the ring and restores the background with them.
            playLongClickRecordAnimator(false, true);
        }
    }

    /**
     * Acts only in status 2 while the view is enabled; otherwise recording continues without
     * long-click visuals. showScaleMinType is true on the first recording, when doInitAnimate has
     * already produced the long-click scale, so the old style then animates only the progress
     * text.
     */
    private void enterLongClickRecord(boolean showScaleMinType) {
        if (this.mRecordStatus == 2 && isEnabled()) {
            Log.i(TAG, "enterLongClickRecord");
            this.mIsHoldDownRecording = true;
            this.mProgressView.setVisibility(0);
            if (!PostExperimentUtils.enableRecordBtnNewStyle()) {
                // Only the old style switches the progress view into long-click mode, but
                // exitLongClickRecord clears it in both styles.
                this.mProgressView.setLongClickRecordMode(true);
            }
            if (PostExperimentUtils.enableRecordBtnNewStyle()) {
                playLongClickRecordAnimator(true);
                return;
            }
            playLongClickRecordAnimator(true, !showScaleMinType);
            playBreathAnimator();
        }
    }

    /**
     * Oscillates the button background between 1.0666667 and 1.2 of the ring's size. Dividing by
     * the ring view's current scale keeps the resulting size the same whether or not the ring was
     * grown. With the ring at 1.0 the background runs from 1.0667 to 1.2 and back; with the ring
     * at 1.2 it runs from about 0.889 to 1.0 and back. Each half lasts 800 ms, because the set's
     * duration applies to both children.
     */
    private void playBreathAnimator() {
        float from = 1.0666667f / this.mOuterRingView.getScaleX();
        float to = 1.2f / this.mOuterRingView.getScaleX();
        ObjectAnimator animatorFirst = ObjectAnimator.ofPropertyValuesHolder(this.mRecordBtnBg, PropertyValuesHolder.ofFloat(View.SCALE_X, from, to), PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to));
        ObjectAnimator animatorSecond = ObjectAnimator.ofPropertyValuesHolder(this.mRecordBtnBg, PropertyValuesHolder.ofFloat(View.SCALE_X, to, from), PropertyValuesHolder.ofFloat(View.SCALE_Y, to, from));
        this.mScaleBreathAnimatorSet = new AnimatorSet();
        this.mScaleBreathAnimatorSet.playSequentially(animatorFirst, animatorSecond);
        this.mScaleBreathAnimatorSet.setDuration(800L);
        this.mScaleBreathAnimatorSet.setInterpolator(new g.s.k.c_2());
        this.mScaleBreathAnimatorSet.addListener(new AnimatorListenerAdapter() {
            // Restart on end so the breathing scale keeps looping
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                RecordButton.this.mScaleBreathAnimatorSet.start();
            }
        });
        this.mScaleBreathAnimatorSet.start();
    }

    @Override
    public void startRecordPauseAnimator(boolean isRecordPause, boolean isForce) {
        // Clears the running flag so that press feedback is allowed again, then always leaves
        // long-click mode before choosing the icons.
        this.isRecordAnimationRunning = false;
        // isForce is inverted into isNeedAnimation, which the new style passes as the isLongClick
        // argument. A forced pause fades the pause icon out from full alpha and the record icon in
        // to full alpha. An unforced pause keeps both alphas at 0 and only scales them.
        boolean isNeedAnimation = !isForce;
        exitLongClickRecord();
        if (isRecordPause) {
            if (PostExperimentUtils.enableRecordBtnNewStyle()) {
                playPauseIconAnimation(false, isNeedAnimation);
                playRecordIconAnimation(true, isNeedAnimation);
                return;
            }
            playRecordIconAnimator(0.5f, 1.0f, 0.0f, 1.0f);
            playPauseIconAnimator(1.0f, 0.5f, 1.0f, 0.0f);
        } else if (PostExperimentUtils.enableRecordBtnNewStyle() && isNeedAnimation) {
            playPauseIconAnimation(true, false);
        }
    }

    /**
     * Old-style enter or exit of long-click mode, lasting 200 ms. Any running long-click set is
     * cancelled first, so two sets never drive the same views at once.
     */
    private void playLongClickRecordAnimator(boolean isEnter, boolean isHadScale) {
        List<Animator> animatorList = new ArrayList<>();
        if (isHadScale) {
            float from = this.mLastProgressScale;
            // 1.6 and 1.2 are sizes relative to the button at rest, and dividing by the ring
            // view's scale converts them into progress-view scales. With the ring at 1.2 after a
            // tap start, entering animates the progress views from mLastProgressScale to about
            // 1.333; with the ring at 1.0 the target is 1.6.
            float to = isEnter ? 1.6f : 1.2f;
            float scale = to / this.mOuterRingView.getScaleX();
            Log.i(TAG, String.format("isEnter=%b, showScale=%b, from=%f, to=%f, last=%f, scale=%f", Boolean.valueOf(isEnter), Boolean.valueOf(isHadScale), Float.valueOf(from), Float.valueOf(scale), Float.valueOf(this.mLastProgressScale), Float.valueOf(this.mOuterRingView.getScaleX())));
            ValueAnimator scaleXAnimatorLong = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofFloat(View.SCALE_X, from, scale), PropertyValuesHolder.ofFloat(View.SCALE_Y, from, scale));
            scaleXAnimatorLong.addUpdateListener(animation ->
                    updateScale((Float) animation.getAnimatedValue(View.SCALE_X.getName()), !isEnter));
            animatorList.add(scaleXAnimatorLong);
            float innerOvalSCale = this.mInnerOvalView.getScaleX();
            animatorList.add(ObjectAnimator.ofPropertyValuesHolder(this.mInnerOvalView, PropertyValuesHolder.ofFloat(View.SCALE_X, innerOvalSCale, isEnter ? LONG_CLICK_INNER_CHANGE_SCALE : INNER_CHANGE_SCALE), PropertyValuesHolder.ofFloat(View.SCALE_Y, innerOvalSCale, isEnter ? LONG_CLICK_INNER_CHANGE_SCALE : INNER_CHANGE_SCALE)));
        }
        // The text moves between the two translations init stores. This part runs even when the
        // scale part is skipped.
        float fromMargin = isEnter ? this.mProgressTextDefaultTranslateY : this.mProgressTextTranslateDiff;
        float toMargin = isEnter ? this.mProgressTextTranslateDiff : this.mProgressTextDefaultTranslateY;
        animatorList.add(ObjectAnimator.ofPropertyValuesHolder(this.mProgressText, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, fromMargin, toMargin)));
        this.mLongClickAnimatorSet.cancel();
        this.mLongClickAnimatorSet = new AnimatorSet();
        this.mLongClickAnimatorSet.playTogether(animatorList);
        this.mLongClickAnimatorSet.setDuration(200L);
        this.mLongClickAnimatorSet.setInterpolator(new g.s.k.c_2());
        this.mLongClickAnimatorSet.start();
    }

    /**
     * New-style enter or exit of long-click mode. The outer ring view scales from
     * mLastProgressScale to 1.4625 on enter or 1.2625 on exit over 300 ms, while the progress text
     * moves in 200 ms. The running set is cancelled first. Because mLastProgressScale is updated
     * on every frame, a new animation picks up from an interrupted scale.
     */
    private void playLongClickRecordAnimator(boolean isEnter) {
        this.mLongClickAnimatorSet.cancel();
        this.mLongClickAnimatorSet = new AnimatorSet();
        float from = this.mLastProgressScale;
        float to = isEnter ? 1.4625f : 1.2625f;
        PropertyValuesHolder scaleXAnimatorLong = PropertyValuesHolder.ofFloat(View.SCALE_X, from, to);
        PropertyValuesHolder scaleYAnimatorLong = PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this.mOuterRingView, scaleXAnimatorLong, scaleYAnimatorLong);
        animator.setDuration(300L);
        animator.setInterpolator(new d_2());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                RecordButton.this.mLastProgressScale = ((Float) animation.getAnimatedValue()).floatValue();
                RecordButton.this.updateRecordShadowViewScale(RecordButton.this.mLastProgressScale);
            }
        });
        float fromMargin = isEnter ? this.mProgressTextDefaultTranslateY : this.mProgressTextTranslateDiff;
        float toMargin = isEnter ? this.mProgressTextTranslateDiff : this.mProgressTextDefaultTranslateY;
        ObjectAnimator longClickAnimator = ObjectAnimator.ofPropertyValuesHolder(this.mProgressText, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, fromMargin, toMargin));
        longClickAnimator.setDuration(200L);
        longClickAnimator.setInterpolator(new g.s.k.c_2());
        this.mLongClickAnimatorSet.playTogether(animator, longClickAnimator);
        this.mLongClickAnimatorSet.start();
    }

    /**
     * Receives each raw MotionEvent before the button's own handling.
     */
    public interface RecordBtnOnTouchCallback {
        void onRecordBtnTouch(MotionEvent motionEvent);
    }

    /**
     * The default text translation read here is the old-style value, which init replaces under the
     * new style. mLastProgressScale starts at 1.0, so the first long-click animation scales from
     * the button's rest size.
     */
    public RecordButton(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mCurrentInnerOvalColor = this.mInnerOvalOrangeColor;
        this.mCurrentOutRingStrokeColor = DEFAULT_STROKE_COLOR;
        this.mIsFollowHandAndZoomDisabled = false;
        this.mIsHoldDownRecording = false;
        this.mHadRecord = false;
        this.mScaleBreathAnimatorSet = new AnimatorSet();
        this.mLongClickAnimatorSet = new AnimatorSet();
        this.mLastProgressScale = 1.0f;
        this.mProgressTextDefaultTranslateY = CommonUtil.dimen(R.dimen.record_btn_progress_text_margin);
        this.isRecordAnimationRunning = false;
    }

    /**
     * Repeats the three-argument constructor's field setup one field at a time, so the two must be
     * kept identical.
     */
    public RecordButton(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mCurrentInnerOvalColor = this.mInnerOvalOrangeColor;
        this.mCurrentOutRingStrokeColor = DEFAULT_STROKE_COLOR;
        this.mIsFollowHandAndZoomDisabled = false;
        this.mIsHoldDownRecording = false;
        this.mHadRecord = false;
        this.mScaleBreathAnimatorSet = new AnimatorSet();
        this.mLongClickAnimatorSet = new AnimatorSet();
        this.mLastProgressScale = 1.0f;
        this.mProgressTextDefaultTranslateY = CommonUtil.dimen(R.dimen.record_btn_progress_text_margin);
        this.isRecordAnimationRunning = false;
    }
}
