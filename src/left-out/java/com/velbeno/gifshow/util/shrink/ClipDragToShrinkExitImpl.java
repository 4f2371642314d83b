/*
 * Drives a drag-to-shrink exit for an activity's content view. While the finger moves,
 * onActionMove translates and scales the content and fades its parent's backdrop. On release,
 * onActionUp asks the drag callback whether to exit. An exit animates the content into a slot on a
 * source page, found through the bundle id, clipping it to that slot's draw rect. Otherwise the
 * content animates back to full size. State is shared across calls: ensureTarget must resolve the
 * content view before any other step, notifyStartDrag builds the cover image before the close
 * animation, and reset clears the per-gesture anchor and start flag.
 */
package com.velbeno.gifshow.util.shrink;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velbeno.gifshow.util.ActivityOpacityHelper;
import com.velbeno.gifshow.util.IfNotNull;
import com.velbeno.utility.ColorUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;

import androidx.annotation.NonNull;

public class ClipDragToShrinkExitImpl extends DragToShrinkExitImpl {
    /**
     * Close animation length; the restore and fade-out fallback use ANIM_RESTORE_DURATION instead.
     */
    public static final int ANIM_DURATION = 180;
    public static final int ANIM_RESTORE_DURATION = 170;
    public static final int FINAL_BG_COLOR = 0x00000000;
    public static final int INIT_BG_COLOR = 0xB3000000;
    public static final float COLOR_FACTOR = 0.6f;
    /**
     * Limits shrinking: a drag percent of 1 gives scale 0.4, and 0.5 gives movePercent 0.3, so
     * scale 0.7 and a backdrop 30% of the way to transparent.
     */
    public static final float SCALE_FACTOR = 0.6f;
    public static final Interpolator INTERPOLATOR = new DecelerateInterpolator();
    public static final String TAG = "ClipDragToShrinkExitImp";
    @NonNull
    public final ActivityOpacityHelper mActivityOpacityHelper;
    /**
     * Key passed to ShrinkAnimUtil to look up the source page controller each time one is needed.
     */
    public int mBundleId;
    public DragCallback mDragCallback;
    public float mScale = 1f;
    /**
     * Backdrop colour last set during the drag; the close and restore animations start from it, so
     * they continue without a jump.
     */
    public int mBgColor = INIT_BG_COLOR;
    public AnimStateObserver mAnimStateObserver;
    public ViewGroup mContentView;
    public ViewGroup mContentViewParent;
    public final Activity mActivity;
    /**
     * Set when a close or restore animation starts and cleared only when a restore ends; while
     * true, doCloseAnimationImmediately does nothing.
     */
    public boolean mIsAnimating = false;
    /**
     * Makes the body of notifyStartDrag run at most once per gesture; reset clears it.
     */
    public boolean mIsCallStart;
    /**
     * -1 in both coordinates means no drag anchor yet; onActionMove takes the first translucent
     * move as the anchor.
     */
    public float mInitX = -1f;
    public float mInitY = -1f;
    public ImageView mCoverView;
    /**
     * Laid-out width of the cover image; the close animation divides by it to get the scale that
     * fits the slot.
     */
    public int mCoverViewW;
    public Bitmap mSlotItemBitmap;
    public TypeEvaluator mArgbEvaluator = new ColorUtils.ArgbEvaluator();
    /**
     * Top margin given to the cover view; the close animation lifts the content by this offset
     * times the final scale.
     */
    public int mCoverTopOffset;
    /**
     * One clip rect, rewritten on every close animation frame.
     */
    public Rect mContentDrawRect;
    /**
     * Content size captured once in ensureTarget and used for drag percentages, cover sizing and
     * clipping.
     */
    public int mContentViewW;
    public int mContentViewH;
    public MultipleElementCallback mMultipleElementCallback;
    /**
     * Kept as a field so a pending delayed run can be removed before another is scheduled.
     */
    public final Runnable mRealActionRunnable = () -> doRealCloseAction();

    public ClipDragToShrinkExitImpl(Activity activity, DragCallback callback, int coverTopOffset) {
        super(activity, callback);
        mActivity = activity;
        mActivityOpacityHelper = new ActivityOpacityHelper(activity);
        mDragCallback = callback;
        mCoverTopOffset = coverTopOffset;
        mContentDrawRect = new Rect();
    }

    /**
     * Fallback exit when there is no usable slot: fades the parent's alpha from 1 to 0, then
     * follows the normal close-end path.
     */
    private void doCloseAnimationFadeOut() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            float factor = (float) valueAnimator1.getAnimatedValue();
            mContentViewParent.setAlpha(1 - factor);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onCloseAnimationEnd();
            }
        });
        valueAnimator.setDuration(ANIM_RESTORE_DURATION);
        valueAnimator.setInterpolator(new DecelerateInterpolator(3));
        valueAnimator.start();
        mIsAnimating = true;
        if (mAnimStateObserver != null) {
            mAnimStateObserver.onExitAnimStart();
        }
    }

    /**
     * Shrinks and moves the content onto the source slot while clipping it and fading the
     * backdrop; starts from the drag's current scale and translation.
     */
    private void doCloseAnimation() {
        // Blocks touches on the window so no new gesture can interfere with the exit.
        setWindowNotTouchable();
        ShrinkAnimSourcePageController controller = getSourcePageController();
        // Without a controller, a valid slot or a cover view made by initCoverView, there is no
        // target, so the content just fades out.
        if (controller == null || !controller.isSlotValid() || mCoverView == null) {
            doCloseAnimationFadeOut();
            return;
        }
        controller.onCloseAnimStart();
        // Points a multi-element source page at the item currently shown, so the slot geometry
        // matches it.
        if (mMultipleElementCallback != null) {
            int index = mMultipleElementCallback.getCurrentIndex();
            if (index != -1 && controller instanceof MultipleElement) {
                ((MultipleElement) controller).setCurrentIndex(index);
            }
        }
        // Shows the cover image over the content so the shrinking view looks like the slot's item.
        mCoverView.setVisibility(View.VISIBLE);
        int[] mContentViewParentLocation = new int[2];
        // Only the fallback branch uses this, to turn the slot's screen y into a y relative to the
        // parent.
        mContentViewParent.getLocationOnScreen(mContentViewParentLocation);

        float initialX = mContentView.getTranslationX();
        float initialY = mContentView.getTranslationY();
        float initialScale = mContentView.getScaleX();
        // Copy of the draw rect; if the controller gives none it stays empty, so the clip edges
        // start at zero.
        Rect sourceRect = new Rect();
        Rect drawRect = controller.getDrawRect();
        if (drawRect != null) {
            sourceRect.set(drawRect);
        }
        // Scaling about the top-left corner means the translation puts the view's corner right on
        // the slot's left and top.
        mContentView.setPivotX(0);
        mContentView.setPivotY(0);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            float factor = (float) valueAnimator1.getAnimatedValue();
            // Slot geometry is read again on each frame, so the animation follows a slot that
            // moves.
            int[] slotSize = controller.getSlotSize();
            float finalAbsoluteX;
            float finalAbsoluteY;
            float finalScale;
            Rect slotRect = controller.getRealRect();
            // Uses the slot location and size when either rect is missing or has zero width.
            if (slotRect == null || drawRect == null || slotRect.width() == 0 || drawRect.width() == 0) {
                int[] slotLocation = controller.getSlotLocation();
                finalAbsoluteX = slotLocation[0];
                finalAbsoluteY = slotLocation[1] - mContentViewParentLocation[1];
                // Scales the cover width to the slot width: a 360 px slot and a 1080 px cover give
                // 1/3.
                finalScale = slotSize[0] * 1f / mCoverViewW;
            } else {
                finalScale = slotRect.width() * 1f / mCoverViewW;
                finalAbsoluteX = slotRect.left;
                finalAbsoluteY = slotRect.top;
            }
            // Linear blend: factor 0 keeps the drag scale and factor 1 reaches the slot scale.
            float currentScale = (finalScale - initialScale) * factor + initialScale;
            mContentView.setScaleX(currentScale);
            mContentView.setScaleY(currentScale);
            mContentView.setTranslationX((finalAbsoluteX - initialX) * factor + initialX);
            // Subtracting the scaled cover offset makes the cover's top, not the content's top,
            // land on the slot; an offset of 90 at scale 1/3 gives 30 px at the end.
            mContentView.setTranslationY(
                    (finalAbsoluteY - initialY) * factor - mCoverTopOffset * factor * finalScale
                            + initialY);

            // Clip edges run from the full content at factor 0 to the draw rect in unscaled
            // content pixels at factor 1; for example, left 20 at scale 1/3 ends at 60. Top and
            // bottom also shift by the cover offset.
            mContentDrawRect.left = (int) (sourceRect.left / finalScale * factor);
            mContentDrawRect.right = mContentViewW
                    - (int) (((mContentViewW - sourceRect.right / finalScale) * factor));
            mContentDrawRect.top =
                    (int) (sourceRect.top / finalScale * factor + mCoverTopOffset * factor);
            mContentDrawRect.bottom = (int) (mContentViewH
                    - ((mContentViewH - sourceRect.bottom / finalScale) * factor)
                    + mCoverTopOffset * factor);
            mContentView.setClipBounds(mContentDrawRect);
        });
        valueAnimator.setDuration(ANIM_DURATION);
        valueAnimator.setInterpolator(INTERPOLATOR);
        // Animates the parent's backgroundColor through the ARGB evaluator, so each channel blends
        // separately, not the packed int.
        ObjectAnimator backgroundAnimator = ObjectAnimator.ofInt(mContentViewParent,
                "backgroundColor", mBgColor, FINAL_BG_COLOR);
        backgroundAnimator.setEvaluator(mArgbEvaluator);
        backgroundAnimator.setInterpolator(new DecelerateInterpolator(2.5f));
        backgroundAnimator.setDuration(ANIM_DURATION);
        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators run together, and completion is handled once on the set.
        animatorSet.play(valueAnimator).with(backgroundAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onCloseAnimationEnd();
            }
        });
        animatorSet.start();
        mIsAnimating = true;
        if (mAnimStateObserver != null) {
            mAnimStateObserver.onExitAnimStart();
        }
    }

    /**
     * Runs the start notification before animating, so the cover view and slot item exist for a
     * programmatic close.
     */
    private void doRealCloseAction() {
        Log.i(TAG, "doRealCloseAction " + this);
        notifyStartDrag();
        doCloseAnimation();
    }

    /**
     * Undoes the drag: hides the cover and animates scale to 1, translation to 0 and the backdrop
     * back to its resting colour.
     */
    private void doRestoreAnimation() {
        if (mCoverView != null) {
            mCoverView.setVisibility(View.GONE);
        }
        float startScaleX = mContentView.getScaleX();
        float startScaleY = mContentView.getScaleY();
        float startTranslationX = mContentView.getTranslationX();
        float startTranslationY = mContentView.getTranslationY();
        final int startBgColor = mBgColor;

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener((animation) -> {
            float percent = (float) animation.getAnimatedValue();
            mContentView.setScaleX(startScaleX + (1f - startScaleX) * percent);
            mContentView.setScaleY(startScaleY + (1f - startScaleY) * percent);
            mContentView.setTranslationX(startTranslationX + (0f - startTranslationX) * percent);
            mContentView.setTranslationY(startTranslationY + (0f - startTranslationY) * percent);
            mContentViewParent.setBackgroundColor(
                    (int) mArgbEvaluator.evaluate(percent, startBgColor, INIT_BG_COLOR));
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onRestoreAnimationEnd();
            }
        });
        valueAnimator.setDuration(ANIM_RESTORE_DURATION);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.start();

        mIsAnimating = true;
        if (mAnimStateObserver != null) {
            mAnimStateObserver.onRestoreAnimStart();
        }
    }

    /**
     * Resolves the activity's content view and its parent only once; sizes read here are zero if
     * layout has not happened yet.
     */
    private void ensureTarget() {
        if (mContentView != null) {
            return;
        }
        //noinspection ConstantConditions
        mContentView = ((ViewGroup) mActivity.findViewById(android.R.id.content));
        mContentViewParent = ((ViewGroup) mContentView.getParent());
        mContentViewW = mContentView.getWidth();
        mContentViewH = mContentView.getHeight();
    }

    private ShrinkAnimSourcePageController getSourcePageController() {
        return ShrinkAnimUtil.getSourcePageController(mBundleId);
    }

    /**
     * Builds a hidden cover ImageView inside the content, sized to the slot's aspect ratio and
     * filled with the slot item bitmap.
     */
    private void initCoverView() {
        ShrinkAnimSourcePageController controller = getSourcePageController();
        if (controller == null || !controller.isSlotValid()) {
            return;
        }

        if (mMultipleElementCallback != null) {
            int index = mMultipleElementCallback.getCurrentIndex();
            if (index != -1 && controller instanceof MultipleElement) {
                ((MultipleElement) controller).setCurrentIndex(index);
            }
        }

        int contentViewW = mContentViewW;
        int contentViewH = mContentViewH;
        // Removes any earlier cover so repeated gestures do not stack image views.
        if (mCoverView != null) {
            mContentView.removeView(mCoverView);
        }
        mCoverView = new ImageView(mContentView.getContext());
        mCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Stays invisible until the close animation shows it; a restore sets it to GONE.
        mCoverView.setVisibility(View.INVISIBLE);
        mContentView.addView(mCoverView);
        int coverViewW = contentViewW;
        int coverViewH;
        Rect realRect = controller.getRealRect();
        // Aspect fit by cross-multiplying: content 1080x1920 and slot 300x600 give 576000 <
        // 648000, so the height is 1920 and the width is 960.
        if (realRect == null || realRect.width() == 0) {
            int[] slotSize = controller.getSlotSize();
            int slotW = slotSize[0];
            int slotH = slotSize[1];
            if (slotW * contentViewH < slotH * contentViewW) {
                coverViewH = contentViewH;
                coverViewW = (int) (coverViewH * 1f * slotW / slotH);
            } else {
                coverViewW = contentViewW;
                coverViewH = (int) (coverViewW * 1f * slotH / slotW);
            }
        } else {
            // Full content width, height from the real rect's ratio: a 200x300 rect on 1080 gives
            // 1620.
            coverViewW = contentViewW;
            coverViewH = (int) (realRect.height() * 1f / realRect.width() * coverViewW);
        }
        mCoverViewW = coverViewW;
        ViewGroup.LayoutParams layoutParams = mCoverView.getLayoutParams();
        layoutParams.width = coverViewW;
        layoutParams.height = coverViewH;
        topInfParent(layoutParams);
        mCoverView.requestLayout();
        // A bitmap supplied through setSlotItemBitmap takes priority; the controller's bitmap is
        // used only when none was set.
        if (mSlotItemBitmap == null) {
            mSlotItemBitmap = controller.getSlotItemBitmap();
        }
        if (mSlotItemBitmap != null) {
            mCoverView.setImageBitmap(mSlotItemBitmap);
        }
    }

    /**
     * Without an observer nothing here runs, so no cover is created and a close uses the fade-out
     * fallback.
     */
    private void notifyStartDrag() {
        if (!mIsCallStart && mAnimStateObserver != null) {
            mIsCallStart = true;
            mAnimStateObserver.onStartDrag();
            initCoverView();
            IfNotNull.then(getSourcePageController(), ShrinkAnimSourcePageController::onDragPageStart);
        }
    }

    /**
     * Hands the bitmap to the source page, then after 50 ms hides the parent and reports that the
     * exit is complete.
     */
    private void onCloseAnimationEnd() {
        IfNotNull.then(getSourcePageController(), controller -> controller.onClosePageFinish(mSlotItemBitmap));
        mContentView.postDelayed(() -> {
            mContentViewParent.setAlpha(0f);
            if (mAnimStateObserver != null) {
                mAnimStateObserver.onExitAnimComplete();
            }
        }, 50);
    }

    /**
     * Ends the restore: clears the animating flag and makes the activity opaque again through the
     * opacity helper.
     */
    private void onRestoreAnimationEnd() {
        mIsAnimating = false;
        if (mAnimStateObserver != null) {
            mAnimStateObserver.onRestoreAnimComplete();
        }
        mActivityOpacityHelper.convertFromTranslucent();
        IfNotNull.then(getSourcePageController(), ShrinkAnimSourcePageController::onRestorePageFinish);
    }

    private void setWindowNotTouchable() {
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Pins the cover to the top for FrameLayout, centres it for RelativeLayout, and applies the
     * top offset as a margin where margins are supported.
     */
    private void topInfParent(ViewGroup.LayoutParams layoutParams) {
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.TOP;
        } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = mCoverTopOffset;
        }
    }

    /**
     * Programmatic close, ignored while an animation runs; any pending run is removed first so the
     * close is not queued twice.
     */
    @Override
    public void doCloseAnimationImmediately() {
        if (mIsAnimating) {
            return;
        }
        Utils.removeUiThreadCallbacks(mRealActionRunnable);
        IfNotNull.then(mAnimStateObserver, observer -> observer.setTriggeredByUserTouch(false));
        ensureTarget();
        // If the window is not yet translucent, the close is still posted after 50 ms, without
        // checking again.
        if (mActivityOpacityHelper.convertToTranslucent()) {
            mRealActionRunnable.run();
            return;
        }
        Utils.runOnUiThreadDelay(mRealActionRunnable, 50);
    }

    @Override
    public boolean isAnimating() {
        return mIsAnimating;
    }

    @Override
    public void onActionMove(float vx, float vy, MotionEvent motionEvent) {
        ensureTarget();
        // Until the activity is translucent, the anchor follows the finger, so the content does
        // not jump once the drag takes effect.
        if (!mActivityOpacityHelper.convertToTranslucent()) {
            mInitX = motionEvent.getRawX();
            mInitY = motionEvent.getRawY();
            return;
        }
        if (mInitX == -1 && mInitY == -1) {
            mInitX = motionEvent.getRawX();
            mInitY = motionEvent.getRawY();
        }
        notifyStartDrag();
        float x = motionEvent.getRawX();
        float y = motionEvent.getRawY();
        float xOffset = x - mInitX;
        float yOffset = y - mInitY;
        mContentView.setTranslationX(xOffset);
        mContentView.setTranslationY(yOffset);
        // The drag callback turns the offset into a percentage of the content size, which
        // SCALE_FACTOR then damps.
        float movePercent = mDragCallback.getMovePercent(xOffset, yOffset, mContentViewW, mContentViewH) * SCALE_FACTOR;
        mScale = 1 - movePercent;
        mContentView.setScaleX(mScale);
        mContentView.setScaleY(mScale);

        mBgColor = (int) mArgbEvaluator.evaluate(movePercent, INIT_BG_COLOR, FINAL_BG_COLOR);
        mContentViewParent.setBackgroundColor(mBgColor);
    }

    @Override
    public void onActionUp(
            float vx, float vy,
            MotionEvent motionEvent,
            boolean behaviorDown,
            float lastVx, float lastVy
    ) {
        ensureTarget();
        // Whether to exit depends on the drag callback, given the final and last velocities and
        // the content size.
        boolean triggerExit = mDragCallback.canTriggerExitWhenUp(motionEvent, behaviorDown, vx, vy, lastVx, lastVy, mContentViewW, mContentViewH);
        if (triggerExit) {
            notifyStartDrag();
            doCloseAnimation();
        } else {
            doRestoreAnimation();
        }
        // Runs after either branch, so the next gesture takes a new anchor and notifies start
        // again.
        reset();
    }

    @Override
    public void reset() {
        mIsCallStart = false;
        mInitX = -1;
        mInitY = -1;
    }

    @Override
    public void setAnimStateObserver(AnimStateObserver mAnimStateObserver) {
        this.mAnimStateObserver = mAnimStateObserver;
    }

    @Override
    public void setBundleId(int mBundleId) {
        this.mBundleId = mBundleId;
    }

    public void setMultipleElementCallback(MultipleElementCallback mMultipleElementCallback) {
        this.mMultipleElementCallback = mMultipleElementCallback;
    }

    @Override
    public void setSlotItemBitmap(Bitmap slotItemBitmap) {
        // A recycled bitmap is treated as none; a usable one is copied, so this object holds its
        // own bitmap.
        mSlotItemBitmap = slotItemBitmap != null && slotItemBitmap.isRecycled() ? null : slotItemBitmap;
        if (mSlotItemBitmap != null && !mSlotItemBitmap.isRecycled()) {
            mSlotItemBitmap = slotItemBitmap.copy(slotItemBitmap.getConfig(), slotItemBitmap.isMutable());
        }
        // Checks again because Bitmap.copy can return null.
        if (mCoverView != null && mSlotItemBitmap != null && !mSlotItemBitmap.isRecycled()) {
            mCoverView.setImageBitmap(mSlotItemBitmap);
        }
    }
}
