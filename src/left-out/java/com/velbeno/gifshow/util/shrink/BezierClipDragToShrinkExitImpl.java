/*
 * Drives a drag-to-dismiss exit for an activity by moving, scaling and tinting the activity's
 * content view as the finger moves. On release it either shrinks the content into a slot on a
 * source page or animates it back. The window must first turn translucent through
 * ActivityOpacityHelper; until then drag moves only re-anchor the start point. The first real move
 * (or an exit on release) calls notifyStartDrag, which builds a cover ImageView sized to the slot.
 * doCloseAnimation later shows that cover while clipping and translating the content along a
 * straight or quadratic Bezier path.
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
import android.graphics.Color;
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

import androidx.annotation.NonNull;

import com.velbeno.gifshow.util.ActivityOpacityHelper;
import com.velbeno.gifshow.util.IfNotNull;
import com.velbeno.utility.ColorUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;

/**
 * The source page controller is not cached; it is looked up by mBundleId each time it is needed,
 * and every use checks for null.
 */
public class BezierClipDragToShrinkExitImpl extends DragToShrinkExitImpl {

    public static final String TAG = "BezierClipDragToShrinkE";
    public static final int INIT_BG_COLOR = Color.parseColor("#B3000000");
    public static final int FINAL_BG_COLOR = 0x00000000;
    /**
     * Last drag scale and background colour; the close and restore animations start from these
     * values rather than from fixed constants.
     */
    public float mScale = 1.0f;
    public int mBgColor = INIT_BG_COLOR;

    public static final float SCALE_FACTOR = 0.6f;
    public static final float COLOR_FACTOR = 0.6f;
    public static final int ANIM_DURATION = 180;
    public static final int ANIM_RESTORE_DURATION = 170;
    public static final Interpolator INTERPOLATOR = new DecelerateInterpolator();
    public final Activity mActivity;
    public boolean mIsAnimating = false;
    /**
     * A value of -1 in both coordinates means no drag origin has been recorded for the current
     * gesture.
     */
    public float mInitX = -1;
    public float mInitY = -1;
    /**
     * Filled once by ensureTarget, so these sizes are the content view's size at the first drag or
     * close.
     */
    public int mContentViewW;
    public int mContentViewH;
    public int mCoverViewW;
    public ViewGroup mContentView;
    public ViewGroup mContentViewParent;
    public TypeEvaluator mArgbEvaluator = new ColorUtils.ArgbEvaluator();
    public AnimStateObserver mAnimStateObserver;
    public Bitmap mSlotItemBitmap;
    public DragCallback mDragCallback;
    public ImageView mCoverView;
    /**
     * Makes sure notifyStartDrag does its work at most once per gesture; reset clears it.
     */
    public boolean mIsCallStart;
    public int mBundleId;
    /**
     * Top margin given to the cover view; also added to the clip rectangle and scaled into the
     * close target's Y offset.
     */
    public int mCoverTopOffset;
    public MultipleElementCallback mMultipleElementCallback;

    @NonNull
    public final ActivityOpacityHelper mActivityOpacityHelper;

    /**
     * Kept as one instance so doCloseAnimationImmediately can remove a pending delayed run before
     * posting it again.
     */
    public final Runnable mRealActionRunnable = BezierClipDragToShrinkExitImpl.this::doRealCloseAction;

    public BezierClipDragToShrinkExitImpl(
            Activity activity, DragCallback callback, int coverTopOffset) {
        super(activity, callback);
        mActivity = activity;
        mActivityOpacityHelper = new ActivityOpacityHelper(activity);
        mDragCallback = callback;
        mCoverTopOffset = coverTopOffset;
        // mContentDrawRect is declared further down but must exist before the first close frame,
        // because applyCloseAnimFrame writes into it on every frame.
        mContentDrawRect = new Rect();
    }

    /**
     * Caches the content view and its parent the first time it runs; later calls return at once,
     * so a later size change is not picked up.
     */
    private void ensureTarget() {
        if (mContentView != null) {
            return;
        }
        mContentView = mActivity.findViewById(android.R.id.content);
        mContentViewParent = (ViewGroup) mContentView.getParent();
        mContentViewW = mContentView.getWidth();
        mContentViewH = mContentView.getHeight();
    }

    /**
     * Rebuilds the cover image for the current slot. Any previous cover is removed first so
     * repeated drags do not stack covers. With no controller, or an invalid slot, mCoverView keeps
     * its old value, which may be null.
     */
    private void initCoverView() {
        ShrinkAnimSourcePageController controller = getSourcePageController();
        if (controller == null || !controller.isSlotValid()) {
            return;
        }
        if (mMultipleElementCallback != null) {
            int currentIndex = mMultipleElementCallback.getCurrentIndex();
            if (currentIndex != -1 && controller instanceof MultipleElement) {
                ((MultipleElement) controller).setCurrentIndex(currentIndex);
            }
        }
        if (mCoverView != null) {
            mContentView.removeView(mCoverView);
        }
        mCoverView = new ImageView(mContentView.getContext());
        mCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mCoverView.setVisibility(View.INVISIBLE);
        mContentView.addView(mCoverView);

        int childAtTopW = mContentViewW;
        int childAtTopH = mContentViewH;
        Rect realRect = controller.getRealRect();
        // Without a usable real rect, the slot size decides. Content 1080x1920 with slot 300x400:
        // 300*1920 is not less than 400*1080, so the width stays 1080 and the height becomes
        // 1080*400/300 = 1440. A 100x400 slot instead gives width 1920*100/400 = 480.
        if (realRect == null || realRect.width() == 0) {
            int[] size = controller.getSlotSize();
            // fit the slot's aspect ratio inside the content view
            if (size[0] * childAtTopH < size[1] * childAtTopW) {
                childAtTopW = (int) (childAtTopH * 1f * size[0] / size[1]);
            } else {
                childAtTopH = (int) (childAtTopW * 1f * size[1] / size[0]);
            }
        } else {
            // With a real rect the width stays at the content width and only the height follows
            // its aspect ratio, e.g. 200x300 on 1080 wide gives 1620.
            childAtTopH = (int) (1.0f * realRect.height() / realRect.width() * childAtTopW);
        }
        // The cover width is what endScale is divided by in doCloseAnimation, so the scaled
        // content ends up as wide as the source.
        mCoverViewW = childAtTopW;
        ViewGroup.LayoutParams lp = mCoverView.getLayoutParams();
        lp.width = childAtTopW;
        lp.height = childAtTopH;
        topInfParent(lp);
        mCoverView.requestLayout();
        // A bitmap set through setSlotItemBitmap takes precedence; the controller is asked only
        // when none is held.
        if (mSlotItemBitmap == null) {
            mSlotItemBitmap = controller.getSlotItemBitmap();
        }
        if (mSlotItemBitmap != null) {
            mCoverView.setImageBitmap(mSlotItemBitmap);
        }
    }

    /**
     * FrameLayout params pin the cover to the top, RelativeLayout params centre it, and any
     * margin-capable params also get mCoverTopOffset as top margin.
     */
    private void topInfParent(ViewGroup.LayoutParams lp) {
        if (lp instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) lp).gravity = Gravity.TOP;
        } else if (lp instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.CENTER_IN_PARENT);
        }

        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin = mCoverTopOffset;
        }
    }

    public Rect mContentDrawRect;

    @Override
    public void onActionMove(float tx, float ty, MotionEvent event) {
        ensureTarget();
        // While the window cannot be made translucent yet, the current point keeps becoming the
        // origin. The first move that succeeds therefore starts from a zero delta instead of
        // jumping.
        if (!mActivityOpacityHelper.convertToTranslucent()) {
            mInitX = event.getRawX();
            mInitY = event.getRawY();
            return;
        }

        if (mInitX == -1 && mInitY == -1) {
            mInitX = event.getRawX();
            mInitY = event.getRawY();
        }

        notifyStartDrag();
        float rx = event.getRawX();
        float ry = event.getRawY();
        float dx = rx - mInitX;
        float dy = ry - mInitY;
        mContentView.setTranslationX(dx);
        mContentView.setTranslationY(dy);

        // The callback turns the offset into a fraction; the shrink is 60% of it, e.g. percent 0.5
        // gives scale 0.3 and mScale 0.7.
        float percent = mDragCallback.getMovePercent(dx, dy, mContentViewW, mContentViewH);

        float scale = percent * SCALE_FACTOR;
        mScale = 1.0f - scale;
        mContentView.setScaleX(mScale);
        mContentView.setScaleY(mScale);

        // The colour fraction is the shrink amount, not the raw percent, so the background reaches
        // FINAL_BG_COLOR only if scale reaches 1.
        mBgColor =
                (int) mArgbEvaluator.evaluate(
                        scale, INIT_BG_COLOR, FINAL_BG_COLOR);
        mContentViewParent.setBackgroundColor(mBgColor);
    }

    public void setMultipleElementCallback(
            MultipleElementCallback multipleElementCallback) {
        mMultipleElementCallback = multipleElementCallback;
    }

    /**
     * Does nothing when no observer is set, so without an observer no cover is built and the close
     * path falls back to the fade-out.
     */
    private void notifyStartDrag() {
        if (!mIsCallStart && mAnimStateObserver != null) {
            mIsCallStart = true;
            mAnimStateObserver.onStartDrag();
            initCoverView();
            IfNotNull.then(getSourcePageController(),
                    ShrinkAnimSourcePageController::onDragPageStart);
        }
    }

    @Override
    public void onActionUp(float tx, float ty, MotionEvent e, boolean isScrollRegionToTop,
            float vx, float vy) {
        ensureTarget();
        boolean canTriggerExitWhenUp = mDragCallback
                .canTriggerExitWhenUp(e, isScrollRegionToTop, tx, ty, vx, vy, mContentViewW,
                        mContentViewH);
        if (canTriggerExitWhenUp) {
            // Also needed when the release comes without a prior move, so that the cover view
            // exists before doCloseAnimation checks it.
            notifyStartDrag();
            doCloseAnimation();
        } else {
            doRestoreAnimation();
        }
        // Runs right after the animation starts; the animations read only their captured start
        // values, so clearing the gesture state here does not affect them.
        reset();
    }

    @Override
    public void setAnimStateObserver(AnimStateObserver animStateObserver) {
        mAnimStateObserver = animStateObserver;
    }

    @Override
    public void reset() {
        mIsCallStart = false;
        mInitX = -1;
        mInitY = -1;
    }

    /**
     * Closes programmatically, outside a touch gesture. Any earlier pending run is removed first,
     * so at most one delayed close is queued.
     */
    @Override
    public void doCloseAnimationImmediately() {
        if (mIsAnimating) {
            return;
        }
        Utils.removeUiThreadCallbacks(mRealActionRunnable);
        IfNotNull.then(mAnimStateObserver, o -> o.setTriggeredByUserTouch(false));
        ensureTarget();
        if (mActivityOpacityHelper.convertToTranslucent()) {
            mRealActionRunnable.run();
        } else {
            // The window is not translucent yet, so run the close action after a short delay
            Utils.runOnUiThreadDelay(mRealActionRunnable, 50);
        }
    }

    /**
     * notifyStartDrag runs first because doCloseAnimation needs the cover view that it creates.
     */
    private void doRealCloseAction() {
        Log.i(TAG, "doRealCloseAction " + this);
        notifyStartDrag();
        doCloseAnimation();
    }

    private void setWindowNotTouchable() {
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Shrinks the content onto the source slot. It needs a controller with a valid slot and a
     * built cover view, and otherwise fades the parent out. Touches on the window are turned off
     * first, so no new drag can start during the exit.
     */
    private void doCloseAnimation() {
        setWindowNotTouchable();
        ShrinkAnimSourcePageController sourcePage = getSourcePageController();
        if (sourcePage == null || !sourcePage.isSlotValid() || mCoverView == null) {
            doCloseAnimationFadeOut();
            return;
        }
        sourcePage.onCloseAnimStart();
        View childAtTop = mContentView.getChildAt(0);

        if (mMultipleElementCallback != null) {
            int currentIndex = mMultipleElementCallback.getCurrentIndex();
            if (currentIndex != -1 && sourcePage instanceof MultipleElement) {
                ((MultipleElement) sourcePage).setCurrentIndex(currentIndex);
            }
        }


        // Moving the pivot to the top-left corner makes the target translation equal to the slot's
        // top-left position once scaled. The start values are read only afterwards, so they
        // already include the compensation.
        movePivotToZero(mContentView);

        mCoverView.setVisibility(View.VISIBLE);

        // Only the Y value is used, to make a slot's screen location relative to the parent.
        final int[] parentLocation = new int[2];
        mContentViewParent.getLocationOnScreen(parentLocation);

        //初始translation
        final float startTranslationX = mContentView.getTranslationX();
        final float startTranslationY = mContentView.getTranslationY();
        // 初始scale
        final float startScale = mContentView.getScaleX();

        // When the draw rect is null both rectangles stay empty, so the clip shrinks toward the
        // top-left corner plus the cover offset.
        final Rect targetRect = new Rect();
        Rect drawRect = sourcePage.getDrawRect();
        final Rect offsetRect = new Rect();
        if (drawRect != null) {
            offsetRect.set(drawRect);
            targetRect.set(drawRect);
        }

        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        final float endScale;
        final float sourceRatio;
        Rect realRect = sourcePage.getRealRect();
        if (realRect != null && drawRect != null &&
                realRect.width() != 0 && drawRect.width() != 0) {
            // E.g. a real rect 270 wide and a 1080 wide cover give endScale 0.25.
            endScale = realRect.width() * 1f / mCoverViewW;
            sourceRatio = (float) realRect.width() / (float) realRect.height();
        } else {
            int[] slotSize = sourcePage.getSlotSize();
            // Without a real rect, the slot width is compared with the cover width.
            endScale = 1.0f * slotSize[0] / mCoverViewW;
            sourceRatio = (float) slotSize[0] / (float) slotSize[1];
        }
        // The cover sits mCoverTopOffset below the content top, and after scaling that gap shrinks
        // by endScale. Offset 200 at scale 0.25 gives 50, which is subtracted from the target Y.
        final float topOffset = mCoverTopOffset * endScale;
        float containerRatio = (float) mContentView.getWidth() / (float) mContentView.getHeight();
        final float sourceCenterOffset;
        // Only for sources clearly wider than the container. Container 0.5625 and source 0.75
        // differ by more than 0.1, so a 270 wide rect gives (270/0.5625)/2 = 240.
        if (realRect != null && sourceRatio - containerRatio > 0.1f) {
            sourceCenterOffset = (realRect.width() / containerRatio) / 2f;
        } else {
            sourceCenterOffset = 0.0f;
        }
        animator.addUpdateListener(animation -> applyCloseAnimFrame(sourcePage, drawRect, parentLocation,
                endScale, startScale, startTranslationX, topOffset, offsetRect, sourceCenterOffset,
                startTranslationY, targetRect, childAtTop, animation));
        animator.setDuration(ANIM_DURATION);
        animator.setInterpolator(INTERPOLATOR);

        // The background fades from whatever colour the drag left, not from INIT_BG_COLOR, so it
        // does not flash darker when the close starts.
        ObjectAnimator backgroundAnimator = ObjectAnimator.ofInt(
                mContentViewParent,
                "backgroundColor", mBgColor, FINAL_BG_COLOR);
        backgroundAnimator.setEvaluator(mArgbEvaluator);
        backgroundAnimator.setInterpolator(new DecelerateInterpolator(2.5f));
        backgroundAnimator.setDuration(ANIM_DURATION);
        AnimatorSet animatorSet = new AnimatorSet();

        // Both animators run together for ANIM_DURATION; the end listener fires once the whole set
        // has finished.
        animatorSet.play(animator)
                .with(backgroundAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onCloseAnimationEnd();
            }
        });
        animatorSet.start();

        mIsAnimating = true;
        AnimStateObserver observer = mAnimStateObserver;
        if (observer != null) {
            observer.onExitAnimStart();
        }
    }

    /**
     * Computes one frame of the close animation from its fraction. Scale and X move linearly. Y
     * moves linearly unless a vertical correction is needed, in which case it follows a quadratic
     * Bezier with the same end points. The clip bounds close in from the full content to the
     * target rect, mapped back to unscaled coordinates.
     */
    public void applyCloseAnimFrame(ShrinkAnimSourcePageController sourcePage, Rect drawRect, int[] parentLocation, float endScale, float startScale, float startTranslationX, float topOffset, Rect offsetRect, float sourceCenterOffset, float startTranslationY, Rect targetRect, View childAtTop, ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        int targetX;
        int targetY;
        // The real rect is read again each frame, so a source that moves during the animation is
        // followed.
        Rect realRect = sourcePage.getRealRect();
        if (realRect != null && drawRect != null &&
                realRect.width() != 0 && drawRect.width() != 0) {
            targetX = realRect.left;
            targetY = realRect.top;
        } else {
            // Fallback target: only Y is made relative to the parent; X is used as a screen
            // coordinate.
            int[] slotLocation = sourcePage.getSlotLocation();
            targetX = slotLocation[0];
            targetY = slotLocation[1] - parentLocation[1];
        }

        float scale = startScale + (endScale - startScale) * value;
        mContentView.setScaleX(scale);
        mContentView.setScaleY(scale);

        mContentView.setTranslationX(startTranslationX +
                (targetX - startTranslationX) * value);


        float innerCenterOffset;
        float endTranslationY = targetY - topOffset;
        if (realRect != null && drawRect != null) {
            // When the visible draw rect is shorter than the real rect, it is placed at the target
            // Y. The overhang of the real rect above it (negative) or below it (positive) becomes
            // the bend of the path.
            if (drawRect.height() < realRect.height()) {
                offsetRect.set(drawRect);
                offsetRect.offset(0, targetY);
                if (realRect.top < offsetRect.top) {
                    innerCenterOffset = (realRect.top - offsetRect.top);
                } else if (realRect.bottom > offsetRect.bottom) {
                    innerCenterOffset = (realRect.bottom - offsetRect.bottom);
                } else {
                    innerCenterOffset = 0.0f;
                }
            } else {
                innerCenterOffset = 0.0f;
            }
            // Adds a term proportional to how far the source centre lies from the view centre:
            // zero at the centre, plus or minus sourceCenterOffset at the edges.
            if (sourceCenterOffset > 0.0f) {
                final float rectCenter = (mContentView.getTop() + mContentView.getBottom()) / 2f;
                final float mirrorCenterY = (realRect.centerY() - rectCenter) / rectCenter
                        * sourceCenterOffset;
                innerCenterOffset += mirrorCenterY;
            }
        } else {
            innerCenterOffset = 0.0f;
        }

        float y = startTranslationY + (endTranslationY - startTranslationY) * value;
        if (innerCenterOffset != 0.0f) {
            float start = startTranslationY;
            float end = endTranslationY;

            float control = (start + end) / 2F;

            // The bend is mapped into unscaled space and damped to a quarter. Start 100, end 500,
            // offset -40 and endScale 0.25 give control 260. At t = 0.5 that yields 25 + 130 + 125
            // = 280, against 300 on the straight line.
            control += innerCenterOffset / endScale * 0.25f;
            y = evaluate(value, start, control, end);
        }
        mContentView.setTranslationY(y);

        // At value 0 the clip is the whole content view. At value 1 it is targetRect divided by
        // endScale, shifted down by mCoverTopOffset, so after scaling by endScale it is
        // targetRect's size.
        mContentDrawRect.left = (int) (targetRect.left / endScale * value);
        mContentDrawRect.right = mContentViewW - (int) ((mContentViewW - targetRect.right / endScale) * value);
        mContentDrawRect.top = (int) (targetRect.top / endScale * value + mCoverTopOffset * value);
        mContentDrawRect.bottom = (int) (mContentViewH - (mContentViewH - targetRect.bottom / endScale) * value + mCoverTopOffset * value);
        // The content's first child fades out while the visible cover, added later to the same
        // parent, takes its place.
        childAtTop.setAlpha(1.0f - value);

        mContentView.setClipBounds(mContentDrawRect);
    }

    // Quadratic Bezier from start to end through control
    private float evaluate(float t, float start, float control, float end) {
        // t = 0 returns start and t = 1 returns end, so the curve keeps the same end points as the
        // linear path.
        float reverseT = 1 - t;
        return reverseT * reverseT * start + 2 * t * reverseT * control + t * t * end;
    }

    /**
     * Ease-out curve 1 - (1 - t)^(2 * factor); with factor 1 and t 0.5 it gives 0.75.
     */
    private float interpolator(float factor, float t) {
        return (float) (1 - Math.pow((1.0 - t), 2f * factor));
    }

    /**
     * Changes the pivot to (0, 0) without moving the view on screen. Pivot 540 at scale 0.7 adds
     * 540 * 0.3 = 162 to the translation.
     */
    public static void movePivotToZero(@NonNull View v) {
        float pivotX = v.getPivotX();
        float pivotY = v.getPivotY();
        float t = v.getTranslationX();
        float ty = v.getTranslationY();
        v.setPivotX(0F);
        v.setPivotY(0F);
        v.setTranslationX(t + (1f * pivotX * (1 - v.getScaleX())));
        v.setTranslationY(ty + (1f * pivotY * (1 - v.getScaleY())));
    }

    private ShrinkAnimSourcePageController getSourcePageController() {
        return ShrinkAnimUtil.getSourcePageController(mBundleId);
    }

    @Override
    public boolean isAnimating() {
        return mIsAnimating;
    }

    /**
     * Fallback close when no slot target or cover is available: the parent fades out over the
     * restore duration with a stronger deceleration.
     */
    private void doCloseAnimationFadeOut() {
        ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mContentViewParent.setAlpha(1F - value);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onCloseAnimationEnd();
            }
        });
        animator.setDuration(ANIM_RESTORE_DURATION);
        animator.setInterpolator(new DecelerateInterpolator(3F));
        animator.start();

        mIsAnimating = true;
        AnimStateObserver observer = mAnimStateObserver;
        if (observer != null) {
            observer.onExitAnimStart();
        }
    }

    /**
     * After the controller is told the page closed, the parent is forced fully transparent 50 ms
     * later, whichever close path ran, and only then is the observer told the exit is complete.
     */
    private void onCloseAnimationEnd() {
        IfNotNull.then(getSourcePageController(),
                controller -> controller.onClosePageFinish(mSlotItemBitmap));
        mContentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mContentViewParent.setAlpha(0F);
                AnimStateObserver observer = mAnimStateObserver;
                if (observer != null) {
                    observer.onExitAnimComplete();
                }
            }
        }, 50);
    }

    /**
     * Undoes a drag that did not trigger an exit. The pivot is left as it was during the drag, so
     * scale and translation return to 1 and 0 around that same pivot. The background goes from the
     * last drag colour back to INIT_BG_COLOR.
     */
    private void doRestoreAnimation() {
        if (mCoverView != null) {
            mCoverView.setVisibility(View.GONE);
        }
        final float startWidthScale =  mContentView.getScaleX();
        final float startHeightScale =  mContentView.getScaleY();
        final float startX = mContentView.getTranslationX();
        final float startY = mContentView.getTranslationY();
        final int finalRestoreBgColr = mBgColor;
        ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                float widthScale = startWidthScale + (1f - startWidthScale) * value;
                float heightScale = startHeightScale + (1f - startHeightScale) * value;
                mContentView.setScaleX(widthScale);
                mContentView.setScaleY(heightScale);
                mContentView.setTranslationX(startX + (0f - startX) * value);
                mContentView.setTranslationY(startY + (0f - startY) * value);
                mContentViewParent.setBackgroundColor((int) mArgbEvaluator.evaluate(value,
                        finalRestoreBgColr, INIT_BG_COLOR));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onRestoreAnimationEnd();
            }
        });
        animator.setDuration(ANIM_RESTORE_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();

        mIsAnimating = true;
        AnimStateObserver observer = mAnimStateObserver;
        if (observer != null) {
            observer.onRestoreAnimStart();
        }
    }

    /**
     * The window goes back to non-translucent only after the observer has been told the restore is
     * complete; this is the only place mIsAnimating is cleared.
     */
    private void onRestoreAnimationEnd() {
        mIsAnimating = false;
        AnimStateObserver observer = mAnimStateObserver;
        if (observer != null) {
            observer.onRestoreAnimComplete();
        }
        mActivityOpacityHelper.convertFromTranslucent();
        IfNotNull.then(getSourcePageController(),
                ShrinkAnimSourcePageController::onRestorePageFinish);
    }

    @Override
    public void setSlotItemBitmap(Bitmap bitmap) {
        // A recycled bitmap is stored as null, so initCoverView asks the controller for a fresh
        // one instead.
        mSlotItemBitmap = bitmap != null && bitmap.isRecycled() ? null : bitmap;
    }

    @Override
    public void setBundleId(int bundleId) {
        mBundleId = bundleId;
    }
}
