/*
 * Drives a drag-to-dismiss gesture for an activity's content. While the finger moves, the content
 * view follows the touch and shrinks, and its parent's background fades. On release, the
 * DragCallback chooses between a close animation and a restore animation. The close animation
 * shrinks the content into the on-screen rectangle of a list item, reported by the
 * ShrinkAnimSourcePageController found through mBundleId, while a cover ImageView holding that
 * item's bitmap fades in. When there is no valid slot or cover, it instead fades out the whole
 * parent. The window must be made translucent through ActivityOpacityHelper before anything moves,
 * and the restore path makes it opaque again.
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
import androidx.core.view.animation.PathInterpolatorCompat;

public class DragToShrinkExitImpl {
    public static final String TAG = "DragToShrinkExitImpl";

    /**
     * Scales the callback's move percent before it is used for both shrink and color; if
     * getMovePercent returns 0.5, percent becomes 0.3 and the content scales to 0.7.
     */
    public static final float SCALE_FACTOR = 0.6f;
    public static final float COLOR_FACTOR = 0.6f;
    /**
     * Background of the content parent at rest and the color the restore animation returns to;
     * dragging blends from it toward FINAL_BG_COLOR.
     */
    public static final int INIT_BG_COLOR = Color.parseColor("#B3000000");
    public static final int FINAL_BG_COLOR =  0x00000000;

    //关闭动画的持续时间
    public static final int ANIM_DURATION = 260;
    //首先执行view内容隐藏的动画
    public static final int ANIM_FADE_DURATION = 210;
    //恢复动画的持续时间
    public static final int ANIM_RESTORE_DURATION = 250;

    public static final float FLING_VELOCITY = 500f;
    public static final float SLOW_THRESHOLD = 0.3f;
    /**
     * Cubic Bezier easing for the shrink-to-slot motion; a control point y of 1.1 lets the motion
     * slightly overshoot its target before settling.
     */
    public static final Interpolator BEZIER_INTERPOLATOR = PathInterpolatorCompat.create(0.15f, 0.55f, 0.27f, 1.1f);

    /**
     * Cached by ensureTarget on first use: the android.R.id.content view, its parent (whose
     * background and alpha are animated) and its first child (faded during close).
     */
    public ViewGroup mContentView;
    public ViewGroup mContentViewParent;
    public View mContentViewChild;
    /**
     * Content size read once in ensureTarget; it is the reference box for move percent, cover
     * sizing and scale ratios.
     */
    public int mContentViewW;
    public int mContentViewH;
    /**
     * Size and top-left offset of the cover inside the content view, computed by initCoverView so
     * the slot's aspect ratio sits centered in the content.
     */
    public int mCoverViewW;
    public int mCoverViewH;
    public int mCoverViewX;
    public int mCoverViewY;
    /**
     * Snapshot shown in the cover; once set, initCoverView does not replace it, and it is handed
     * to onClosePageFinish when closing ends.
     */
    public Bitmap mSlotItemBitmap;
    public ImageView mCoverView;
    /**
     * Makes notifyStartDrag act once per gesture; reset clears it.
     */
    public boolean mIsCallStart;
    public final Activity mActivity;

    public DragCallback mDragCallback;
    public AnimStateObserver mAnimStateObserver;
    public float mScale = 1;
    /**
     * Last background color set while dragging; close and restore both start from it so the color
     * does not jump.
     */
    public int mBgColor = INIT_BG_COLOR;
    /**
     * Set when any close or restore animation starts; only the restore end clears it, so after a
     * close it stays true and doCloseAnimationImmediately does nothing.
     */
    public boolean mIsAnimating = false;
    /**
     * Raw screen coordinates of the drag origin; -1 in both means not yet captured.
     */
    public float mInitX = -1f;
    public float mInitY = -1f;
    /**
     * Key handed to ShrinkAnimUtil.getSourcePageController to find the list page's controller.
     */
    public int mBundleId;

    /**
     * Color interpolator shared by the drag, close-background and restore animations.
     */
    public TypeEvaluator mArgbEvaluator = new ColorUtils.ArgbEvaluator();

    @NonNull
    public final ActivityOpacityHelper mActivityOpacityHelper;

    /**
     * Receives onStartDrag once per gesture, then either exit start and complete or restore start
     * and complete.
     */
    public static abstract class AnimStateObserver {
        //由doCloseAnimationImmediately触发的关闭时为false
        public boolean mIsTriggeredByUserTouch = true;
        public abstract void onStartDrag();
        public abstract void onExitAnimComplete();
        public void onExitAnimStart() {}
        public void onRestoreAnimStart() {}
        public abstract void onRestoreAnimComplete();
        public void setTriggeredByUserTouch(boolean isTriggeredByUserTouch) {
            mIsTriggeredByUserTouch = isTriggeredByUserTouch;
        }
    }

    public interface DragCallback {

        /**
         * The result is multiplied by SCALE_FACTOR: a return of 1 gives percent 0.6, so scale 0.4
         * and a background 60% of the way to FINAL_BG_COLOR.
         */
        float getMovePercent(float dx, float dy, int width, int height);

        /**
         * Returns true to close and false to restore; it receives both velocity pairs from
         * onActionUp plus the cached content size.
         */
        boolean canTriggerExitWhenUp(MotionEvent event, boolean isFling,
                                     float velocityX, float velocityY,
                                     float yVelocity, float xVelocity,
                                     int width, int height);
    }

    /**
     * No views are looked up here; that waits for the first touch or close call.
     */
    public DragToShrinkExitImpl(Activity activity, DragCallback dragCallback) {
        mActivity = activity;
        mActivityOpacityHelper = new ActivityOpacityHelper(activity);
        mDragCallback = dragCallback;
    }

    public boolean isAnimating() {
        return mIsAnimating;
    }

    /**
     * 处理拖拽中的MotionEvent.ACTION_MOVE
     * */
    public void onActionMove(float velocityX, float velocityY, MotionEvent event) {
        // Views are cached before the opacity check so the size fields are ready.
        ensureTarget();

        // Until the window is translucent nothing moves, and the origin keeps following the
        // finger, so once translucency is in effect the drag starts from zero offset.
        if (!mActivityOpacityHelper.convertToTranslucent()) {
            mInitX = event.getRawX();
            mInitY = event.getRawY();
            return;
        }

        // Reached only when translucency already held on the first move, so no origin was recorded
        // yet.
        if (mInitX == -1f && mInitY == -1f) {
            mInitX = event.getRawX();
            mInitY = event.getRawY();
        }

        notifyStartDrag();

        float curX = event.getRawX();
        float curY = event.getRawY();
        float dx = curX - mInitX;
        float dy = curY - mInitY;

        // Content follows the finger; origin (100,400) with finger at (160,700) gives translation
        // (60,300).
        mContentView.setTranslationX(dx);
        mContentView.setTranslationY(dy);

        float percent = mDragCallback.getMovePercent(dx, dy, mContentViewW, mContentViewH) * SCALE_FACTOR;
        // With a move percent of 0.5, percent is 0.3 and scale is 0.7; the same 0.3 drives the
        // color blend below.
        mScale = 1 - percent;
        mContentView.setScaleX(mScale);
        mContentView.setScaleY(mScale);

        // 由半透明到透明
        mBgColor = (int) mArgbEvaluator.evaluate(percent, INIT_BG_COLOR, FINAL_BG_COLOR);
        mContentViewParent.setBackgroundColor(mBgColor);
    }

    /**
     * 处理MotionEvent.ACTION_UP
     * */
    public void onActionUp(float vx, float vy, MotionEvent event, boolean isFling,
                           float velocityX, float velocityY) {
        // Caches views in case no move came before the release.
        ensureTarget();

        if (mDragCallback.canTriggerExitWhenUp(event, isFling, vx, vy,
                velocityX, velocityY, mContentViewW, mContentViewH)) {
            // Calling this first ensures the cover and hidden list item exist, even if no move ran
            // after translucency.
            notifyStartDrag();
            doCloseAnimation();
        } else {
            doRestoreAnimation();
        }
        // Gesture state is cleared at once; each animation captures its start values when it
        // begins.
        reset();
    }

    /**
     * Prepares the next gesture: drag start can be notified again and the origin will be
     * recaptured.
     */
    public void reset() {
        mIsCallStart = false;
        mInitX = -1f;
        mInitY = -1f;
    }

    //立即做关闭动画
    public void doCloseAnimationImmediately() {
        // Ignored while an animation runs or after a close has started.
        if (!mIsAnimating) {
            // Removes a pending delayed close so the runnable cannot run twice.
            Utils.removeUiThreadCallbacks(mRealActionRunnable);

            // Tells the observer this close did not come from a touch.
            IfNotNull.then(mAnimStateObserver, observer -> observer.setTriggeredByUserTouch(false));

            ensureTarget();
            if (mActivityOpacityHelper.convertToTranslucent()) {
                mRealActionRunnable.run();
            } else {
                //异步窗口透明化后需要再做必要的初始化和动画
                Utils.runOnUiThreadDelay(mRealActionRunnable, 50);
            }
        }
    }

    /**
     * A single shared runnable, so a delayed close can be removed by identity.
     */
    public final Runnable mRealActionRunnable = new Runnable() {
        @Override
        public void run() {
            doRealCloseAction();
        }
    };

    /**
     * Ensures drag-start setup (cover view, hidden list item) has happened before animating.
     */
    private void doRealCloseAction() {
        Log.i(TAG, "doRealCloseAction " + this);
        notifyStartDrag();
        doCloseAnimation();
    }

    /**
     * Without an observer nothing here runs, not even initCoverView, so a later close takes the
     * fade-out path unless a cover already exists.
     */
    private void notifyStartDrag() {
        //多次触摸的情况，不会重复通知拖拽动画开始
        if (!mIsCallStart && mAnimStateObserver != null) {
            mIsCallStart = true;
            mAnimStateObserver.onStartDrag();

            //设置CoverView的截图，同时隐藏列表中item。
            initCoverView();
            // The source page hides its list item while the cover stands in for it.
            IfNotNull.then(getSourcePageController(), ShrinkAnimSourcePageController::onDragPageStart);
        }
    }

    private void doCloseAnimation() {
        //无论哪个动画方案，都需要避免连续触摸导致重复做动画
        setWindowNotTouchable();

        final ShrinkAnimSourcePageController sourcePageController = getSourcePageController();
        // Shrinking into the slot needs a live slot and a cover; otherwise the content parent
        // simply fades out.
        if (sourcePageController == null
                || !sourcePageController.isSlotValid()
                || mCoverView == null) {
            doCloseAnimationFadeOut();
            return;
        }

        sourcePageController.onCloseAnimStart();

        // The cover was added INVISIBLE in initCoverView; it now fades in from alpha 0 during the
        // shrink.
        mCoverView.setVisibility(View.VISIBLE);
        final int[] parentLocation = new int[2];
        // The parent's screen position converts the slot's screen y into the parent's coordinates.
        mContentViewParent.getLocationOnScreen(parentLocation);

        final float oriX = mContentView.getTranslationX();
        final float oriY = mContentView.getTranslationY();
        final float oriSX = mContentView.getScaleX();
        final float oriSY = mContentView.getScaleY();
        // Cover-to-content ratio that the first child squeezes toward while fading; cover 1080x810
        // in content 1080x1920 gives rSX 1 and rSY about 0.42.
        final float rSX = mCoverViewW * 1f / mContentViewW;
        final float rSY = mCoverViewH * 1f / mContentViewH;

        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                // Slot geometry is read again each frame, so the target follows the list item if
                // it moves.
                int[] wAndH = sourcePageController.getSlotSize();
                int[] xAndY = sourcePageController.getSlotLocation();
                float tX = xAndY[0];
                float tY = xAndY[1] - parentLocation[1];//减去父布局在屏幕上的y坐标
                int tW = wAndH[0];
                int tH = wAndH[1];

                // Scale that maps the cover box onto the slot.
                float sW = tW * 1f / mCoverViewW;
                float sH = tH * 1f / mCoverViewH;

                // Scaling pivots on the content's center, so the translation subtracts the cover's
                // scaled offset and the center shrink. With content 1080x1920, cover 1080x810 at y
                // 555, and a slot 360x270 at screen y 300 with the parent at 0: sH=1/3,
                // tY=300-185-640=-525, and the cover top lands at 960-525-135=300.
                tX -= mCoverViewX * sW;
                tY -= mCoverViewY * sH;
                tX -= mContentViewW * 0.5f * (1 - sW);
                tY -= mContentViewH * 0.5f * (1 - sH);

                // Linear blend from where the drag left the content (value 0) to the slot-fitting
                // transform (value 1).
                float curDx = oriX + (tX - oriX) * value;
                float curDy = oriY + (tY - oriY) * value;
                float curSx = oriSX + (sW - oriSX) * value;
                float curSy = oriSY + (sH - oriSY) * value;

                mContentView.setTranslationX(curDx);
                mContentView.setTranslationY(curDy);
                mContentView.setScaleX(curSx);
                mContentView.setScaleY(curSy);
            }
        });
        animator.setDuration(ANIM_DURATION);
        animator.setInterpolator(BEZIER_INTERPOLATOR);

        //Activity background的动画
        ObjectAnimator backgroundAnim = ObjectAnimator.ofInt(mContentViewParent,
                "backgroundColor", mBgColor, FINAL_BG_COLOR);
        //CoverView渐显的动画
        ObjectAnimator coverFadeInAim = ObjectAnimator.ofFloat(mCoverView, "alpha", 0, 1);
        // Fades and squeezes the first child toward the cover's proportions, ending 50 ms before
        // the shrink so the cover takes over.
        ValueAnimator fadeOutAnim = ValueAnimator.ofFloat(0, 1);
        fadeOutAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The content view may have no child.
                if (mContentViewChild == null) {
                    return;
                }

                float value = (float) animation.getAnimatedValue();
                mContentViewChild.setAlpha(1 - value);
                mContentViewChild.setScaleX(1 + value * (rSX - 1));
                mContentViewChild.setScaleY(1 + value * (rSY - 1));
            }
        });

        // ofInt alone would blend the color as a plain integer; the ARGB evaluator blends each
        // channel.
        backgroundAnim.setEvaluator(mArgbEvaluator);
        backgroundAnim.setInterpolator(new DecelerateInterpolator(2.5f));
        coverFadeInAim.setInterpolator(new DecelerateInterpolator(2.5f));
        fadeOutAnim.setInterpolator(new DecelerateInterpolator(2.5f));

        backgroundAnim.setDuration(ANIM_DURATION);
        coverFadeInAim.setDuration(ANIM_DURATION);
        fadeOutAnim.setDuration(ANIM_FADE_DURATION);

        AnimatorSet set = new AnimatorSet();
        // All four start together; the set ends with the longest, 260 ms.
        set.play(animator).with(backgroundAnim).with(coverFadeInAim).with(fadeOutAnim);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onCloseAnimationEnd();
            }
        });
        set.start();

        mIsAnimating = true;
        if (mAnimStateObserver != null) {
            mAnimStateObserver.onExitAnimStart();
        }
    }


    /**
     * Fades the content parent's alpha from 1 to 0 over 250 ms with a stronger decelerate curve.
     */
    private void doCloseAnimationFadeOut() {
        //slotView无效时的补充动画方案，自身UI渐变消失
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mContentViewParent.setAlpha(1 - value);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onCloseAnimationEnd();
            }
        });
        animator.setDuration(ANIM_RESTORE_DURATION);
        animator.setInterpolator(new DecelerateInterpolator(3f));
        animator.start();

        mIsAnimating = true;
        if (mAnimStateObserver != null) {
            mAnimStateObserver.onExitAnimStart();
        }
    }

    /**
     * The source page gets the bitmap first; 50 ms later the parent is forced to alpha 0 and the
     * observer completes the exit.
     */
    private void onCloseAnimationEnd() {
        IfNotNull.then(getSourcePageController(), controller -> controller.onClosePageFinish(mSlotItemBitmap));

        mContentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mContentViewParent.setAlpha(0);

                if (mAnimStateObserver != null) {
                    mAnimStateObserver.onExitAnimComplete();
                }
            }
        }, 50);
    }

    /**
     * Hides the cover and eases translation, scale and background from their drag values back to
     * rest.
     */
    private void doRestoreAnimation() {
        if (mCoverView != null) {
            mCoverView.setVisibility(View.GONE);
        }

        final float oriSX = mContentView.getScaleX();
        final float oriSY = mContentView.getScaleY();
        final float oriX = mContentView.getTranslationX();
        final float oriY = mContentView.getTranslationY();
        // Starting from the last drag color keeps the background from jumping.
        final int oriBgColor = mBgColor;

        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                float curX = oriX + (0 - oriX) * value;
                float curY = oriY + (0 - oriY) * value;
                float curXS = oriSX + (1 - oriSX) * value;
                float curYS = oriSY + (1 - oriSY) * value;

                mContentView.setScaleX(curXS);
                mContentView.setScaleY(curYS);
                mContentView.setTranslationX(curX);
                mContentView.setTranslationY(curY);

                // At value 0.5 the color is halfway between the drag color and INIT_BG_COLOR.
                mContentViewParent.setBackgroundColor((int) mArgbEvaluator.evaluate(value, oriBgColor, INIT_BG_COLOR));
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
        if (mAnimStateObserver != null) {
            mAnimStateObserver.onRestoreAnimStart();
        }
    }

    /**
     * Order: the observer hears completion, then the window turns opaque, then the source page
     * shows its item again.
     */
    private void onRestoreAnimationEnd() {
        // The only place the animating flag is cleared.
        mIsAnimating = false;
        if (mAnimStateObserver != null) {
            mAnimStateObserver.onRestoreAnimComplete();
        }
        //恢复为不透明
        mActivityOpacityHelper.convertFromTranslucent();

        IfNotNull.then(getSourcePageController(), ShrinkAnimSourcePageController::onRestorePageFinish);

    }

    /**
     * Lookup runs once; the size fields are read at that moment and not refreshed.
     */
    private void ensureTarget() {
        if (mContentView != null) {
            return;
        }

        // android.R.id.content holds the activity's layout; its parent carries the dimming
        // background.
        mContentView = (ViewGroup) mActivity.findViewById(android.R.id.content);
        mContentViewParent = (ViewGroup) mContentView.getParent();
        mContentViewChild = mContentView.getChildAt(0);

        mContentViewW = mContentView.getWidth();
        mContentViewH = mContentView.getHeight();
    }

    private ShrinkAnimSourcePageController getSourcePageController() {
        return ShrinkAnimUtil.getSourcePageController(mBundleId);
    }

    /**
     * Builds an invisible ImageView inside the content view, sized to the slot's aspect ratio
     * within the content box, and loads the slot bitmap into it.
     */
    private void initCoverView() {
        final ShrinkAnimSourcePageController sourcePageController = getSourcePageController();
        if (sourcePageController == null || !sourcePageController.isSlotValid()) {
            return;
        }

        // Replaces any cover from an earlier gesture so only one exists.
        if (mCoverView != null) {
            mContentView.removeView(mCoverView);
        }
        mCoverView = new ImageView(mContentView.getContext());
        mCoverView.setVisibility(View.INVISIBLE);

        mContentView.addView(mCoverView);

        final int cW  = mContentViewW;
        final int cH  = mContentViewH;
        int coverW = cW;
        int coverH = cH;

        int[] size = sourcePageController.getSlotSize();

        // Compares aspect ratios by cross-multiplying. A relatively wider slot fills the width and
        // shrinks the height: a 400x300 slot in 1080x1920 content gives 768000 >= 324000, so the
        // cover is 1080x810.
        if (size[0] * cH >= size[1] * cW) {
            coverH = (int) (cW * 1f * size[1] / size[0]);
        } else {
            coverW = (int) (cH * 1f * size[0] / size[1]);
        }

        mCoverViewH = coverH;
        mCoverViewW = coverW;
        // Centered offsets; in the example, mCoverViewY = (1920-810)/2 = 555.
        mCoverViewX = (int) ((cW - coverW) * 0.5f);
        mCoverViewY = (int) ((cH - coverH) * 0.5f);

        // addView gave the cover the parent's default layout params, which are edited in place.
        ViewGroup.LayoutParams params = mCoverView.getLayoutParams();
        params.width = coverW;
        params.height = coverH;
        centerInParent(params);
        mCoverView.requestLayout();
        // A bitmap supplied through setSlotItemBitmap takes priority over a fresh snapshot.
        if (mSlotItemBitmap == null) {
            mSlotItemBitmap = sourcePageController.getSlotItemBitmap();
        }
        if (mSlotItemBitmap != null) {
            mCoverView.setImageBitmap(mSlotItemBitmap);
        }
    }

    /**
     * Only FrameLayout and RelativeLayout params are centered; other types are left as they are.
     */
    private void centerInParent(ViewGroup.LayoutParams params) {
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER;
        } else if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_IN_PARENT);
        }
    }

    private void setWindowNotTouchable() {
        //禁止开始触摸
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    //做这个动画需要传入唯一标记位用于和SourcePage通信。
    public void setBundleId(int bundleId) {
        mBundleId = bundleId;
    }

    public void setAnimStateObserver(AnimStateObserver animStateObserver) {
        mAnimStateObserver = animStateObserver;
    }

    /**
     * Null or recycled bitmaps are ignored, so an earlier valid bitmap is kept.
     */
    public void setSlotItemBitmap(Bitmap slotCover) {
        if (slotCover == null || slotCover.isRecycled()) {
            return;
        }
        mSlotItemBitmap = slotCover;
    }
}
