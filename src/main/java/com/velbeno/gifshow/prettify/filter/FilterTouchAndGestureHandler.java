package com.velbeno.gifshow.prettify.filter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.velbeno.utility.Log;

/**
 * Turns a horizontal drag on the camera preview into a filter slide of its controller: the drag's
 * share of the screen width is the slide's progress (-1 to 1; dragging left brings in the next
 * filter from the right). On release the slide completes past half way and is undone below it,
 * the rest of the way animated; a fling in the slide's direction completes it too.
 */
public class FilterTouchAndGestureHandler {
    public static final String TAG = "FilterGestureHandler";

    public static final int STATE_IDLE = -1;
    public static final int STATE_SLIDING = 0;
    public static final int STATE_AUTO_FINISHING = 1;

    public static final float COMPLETE_THRESHOLD = 0.5f;
    public static final long AUTO_FINISH_DURATION = 200;

    private final Context mContext;
    private final BaseFilterController mController;
    private int mSwitchState = STATE_IDLE;
    private float mProgress;
    private boolean mSlideNext;
    private boolean mIgnoreTouchEvent;
    private ValueAnimator mAutoFinishAnimator;

    public FilterTouchAndGestureHandler(Context context, BaseFilterController controller) {
        mContext = context;
        mController = controller;
    }

    private float getSlideWidth() {
        return mContext == null ? 1f : Math.max(1, mContext.getResources().getDisplayMetrics().widthPixels);
    }

    private boolean isNext() {
        return mSlideNext;
    }

    public void handleScroll(MotionEvent downEvent, MotionEvent moveEvent) {
        if (mIgnoreTouchEvent || mSwitchState == STATE_AUTO_FINISHING || downEvent == null || moveEvent == null) {
            return;
        }
        float progress = Math.max(-1f, Math.min(1f, (moveEvent.getX() - downEvent.getX()) / getSlideWidth()));
        if (mSwitchState == STATE_IDLE) {
            if (progress == 0) {
                return;
            }
            if (!mController.onBeginFilterEffectSlide(progress)) {
                // No filter to slide to: the rest of this touch is left alone.
                mIgnoreTouchEvent = true;
                return;
            }
            mSwitchState = STATE_SLIDING;
            mSlideNext = progress < 0;
            mProgress = progress;
            return;
        }
        // A slide keeps the side it began on: dragging back past the start holds it at zero.
        mProgress = mSlideNext ? Math.min(progress, 0) : Math.max(progress, 0);
        mController.onUpdateFilterEffectSlide(mProgress);
    }

    /** The finger went up or the touch was cancelled: the slide ends by how far it went. */
    public void handleDispatchTouchEventAfterGesture(int action, float x) {
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return;
        }
        mIgnoreTouchEvent = false;
        if (mSwitchState == STATE_SLIDING) {
            mController.onEndFilterEffectSlide(Math.abs(mProgress) >= COMPLETE_THRESHOLD, false, isNext());
        }
    }

    /** A fling during a slide: one in the slide's direction completes it, the other undoes it. */
    public boolean handleSwipe(boolean isNext) {
        if (mSwitchState == STATE_AUTO_FINISHING) {
            return true;
        }
        if (mSwitchState != STATE_SLIDING) {
            return false;
        }
        mController.onEndFilterEffectSlide(isNext == isNext(), false, isNext());
        return true;
    }

    public void setIgnoreTouchEvent(boolean ignoreTouchEvent) {
        mIgnoreTouchEvent = ignoreTouchEvent;
    }

    /**
     * Animates the rest of a slide to its end (the full width if it completes, back to zero if
     * not) and ends it then. Returns false, ending the slide's own state, when nothing is left to
     * animate.
     */
    public boolean triggerAutoFinish(View filterTextView, boolean complete) {
        if (mSwitchState != STATE_SLIDING) {
            return false;
        }
        float target = complete ? (isNext() ? -1f : 1f) : 0f;
        if (mProgress == target) {
            resetSwitchState(STATE_IDLE);
            return false;
        }
        final boolean next = isNext();
        mSwitchState = STATE_AUTO_FINISHING;
        mAutoFinishAnimator = ValueAnimator.ofFloat(mProgress, target);
        mAutoFinishAnimator.setDuration(AUTO_FINISH_DURATION);
        mAutoFinishAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            mController.onUpdateFilterEffectSlide(mProgress);
        });
        mAutoFinishAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAutoFinishAnimator = null;
                if (mCancelled) {
                    return;
                }
                mSwitchState = STATE_IDLE;
                mProgress = 0;
                mController.onEndFilterEffectSlide(complete, true, next);
            }
        });
        mAutoFinishAnimator.start();
        return true;
    }

    /** Something else took the touch (the album sliding up): a running slide is undone. */
    public void handleInterrupt() {
        if (mSwitchState == STATE_IDLE) {
            return;
        }
        Log.i(TAG, "slide interrupted");
        boolean next = isNext();
        resetSwitchState(STATE_IDLE);
        mController.onEndFilterEffectSlide(false, true, next);
    }

    public void resetSwitchState(int state) {
        if (mAutoFinishAnimator != null) {
            mAutoFinishAnimator.cancel();
            mAutoFinishAnimator = null;
        }
        mSwitchState = state;
        mProgress = 0;
        mIgnoreTouchEvent = false;
    }
}
