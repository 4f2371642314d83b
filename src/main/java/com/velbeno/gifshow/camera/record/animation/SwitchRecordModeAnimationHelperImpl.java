/*
 * Animates the sidebar and other controls when the recording mode switches into or out of mode 5,
 * and sets visibility directly for any other switch. Callers bracket a switch in three steps.
 * startChangeMode decides whether the switch animates. The two setters then record each view's
 * final visibility, and setViewVisibility also queues fades. endChangeMode builds slide and fade
 * animators for the sidebar children and plays everything in one 300 ms AnimatorSet. Sidebar
 * children sit in slots that are the tallest child's height plus a fixed gap. When the set ends or
 * is cancelled, stored callbacks run and all per-switch state is cleared.
 */
package com.velbeno.gifshow.camera.record.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Interpolator;
import android.widget.TextView;

import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.ViewUtil;

import androidx.annotation.NonNull;
import app.animation.easing.EaseInOutQuad;
import app.animation.easing.EaseInOutSine;
import app.animation.easing.EaseOutQuad;
import app.popup.util.PopupUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 切换录制模式时侧边栏及控件的动画辅助类
 */
public class SwitchRecordModeAnimationHelperImpl implements SwitchRecordAnimationHelper {
    public static final String TAG = "SwitchRecordMode";
    /**
     * 动画时长
     */
    public static final int ANIMATION_DURATION_MS = 300;

    /**
     * While mCurMode holds -1 (before the first endChangeMode), isModeChanging returns false and
     * endChangeMode runs its one-time layout pass.
     */
    public static final int MODE_UNDEFINED = -1;
    /**
     * Radius 0 removes a TextView's shadow while it slides; radius 8 restores the shadow when the
     * slide ends.
     */
    public static final int TEXT_SHADOW_RADIUS_ZERO = 0;
    public static final int TEXT_SHADOW_RADIUS_NORMAL = 8;
    /**
     * The 15 dp value is converted once to pixels in BASE_MARGIN_TOP_PX. That value is both the Y
     * of slot 0 and the gap between slots.
     */
    public static final int SIDE_BAR_VIEW_TOP_MARGIN_DP = 15;
    /**
     * 侧边bar中view的间隙
     */
    public static final float BASE_MARGIN_TOP_PX =
            CommonUtil.dip2px(SIDE_BAR_VIEW_TOP_MARGIN_DP);
    // 侧边栏控件的默认高度
    public static final float DEFAULT_SIDE_BAR_VIEW_HEIGHT_DP = 54.67f;
    // 侧边栏中最高控件的高度
    public float mMaxViewHeight;
    // 侧边bar容器对象
    public ViewGroup mSideBarLayout;
    // 是否开始整体切换模式动画
    public boolean mIsChangingMode;
    // 切换模式后的动画
    public AnimatorSet mAnimatorSet;

    /**
     * The shadow color is read from resources once, in the constructor, and reused each time a
     * TextView's shadow is switched off or back on.
     */
    public int mTextShadowColor;
    /**
     * Holds the mode passed to the latest endChangeMode; startChangeMode compares the next target
     * against it.
     */
    public int mCurMode = MODE_UNDEFINED;

    /**
     * 记录 view 的动画结束回调
     */
    public final HashMap<View, SwitchRecordAnimationHelper.CallBack> mCallBackHashMap = new HashMap<>();
    /**
     * 记录 view 的终态 View->目标visibility
     */
    public final HashMap<View, Integer> mModeChangeViewMap = new HashMap<>();
    /**
     * 记录某一个view的所有 动画 View->Animator
     */
    public final HashMap<View, List<Animator>> mAnimatorHashMap = new HashMap<>();
    /**
     * 整体切换动画对象集合
     */
    public final List<Animator> mAnimatorList = new ArrayList<>();

    /**
     * The container's direct children, minus any ViewStub, are what get measured, stacked into
     * slots and animated.
     */
    public SwitchRecordModeAnimationHelperImpl(@NonNull ViewGroup sidebarLayout) {
        mTextShadowColor = CommonUtil.context().getResources().getColor(R.color.camera_shadow_color);
        mSideBarLayout = sidebarLayout;
    }

    /**
     * 开始设置切换动画
     * @param targetMode 切换目标模式
     */
    @Override
    public void startChangeMode(int targetMode) {
        Log.d(TAG, "startChangeMode:curMode = " + mCurMode + ", targetMode =" + targetMode);

        // Cancelling a running set triggers its listener, which runs onFinishAnimation. That fires
        // the stored callbacks and clears the previous switch's maps before new final states are
        // collected.
        if (isModeChanging(targetMode) && mAnimatorSet != null && mAnimatorSet.isRunning()) {
            mAnimatorSet.cancel();
        }
        // The flag is reassigned on every call. A switch that does not cross mode 5 therefore
        // leaves the following setter calls in direct-set mode.
        mIsChangingMode = isModeChanging(targetMode);
    }

    /**
     * 结束设置动画,并且执行
     * @param curMode 执行模式
     */
    @Override
    public void endChangeMode(int curMode) {
        Log.d(TAG, "endChangeMode: ");
        // Only the first call ever, when no mode is known yet, runs this pass. The block reads
        // child heights and is handed to PopupUtils.runWhenLaidOut rather than run inline.
        if (mCurMode == MODE_UNDEFINED) {
            PopupUtils.runWhenLaidOut(mSideBarLayout, () -> {
                for (int i = 0; i < mSideBarLayout.getChildCount(); i++) {
                    View child = mSideBarLayout.getChildAt(i);
                    // 处理mSideBarLayout 中viewstub 控件
                    if (child instanceof ViewStub) {
                        continue;
                    }
                    // mMaxViewHeight keeps the height of the tallest non-ViewStub child. ViewStubs
                    // are placeholders and are skipped in every loop here.
                    mMaxViewHeight = Math.max(mMaxViewHeight, child.getHeight());
                }
                Log.d(TAG, "endChangeMode: mMaxViewHeight =" + mMaxViewHeight);
                // 避免获取到的高度为0
                mMaxViewHeight = mMaxViewHeight == 0 ? CommonUtil.dip2px(
                    DEFAULT_SIDE_BAR_VIEW_HEIGHT_DP) : mMaxViewHeight;
                // Visible children are stacked in child order. Slot k sits at k*(height+gap)+gap;
                // for example, height 160 px and gap 45 px give Y values 45, 250 and 455.
                int visibleIndex = 0;
                for (int i = 0; i < mSideBarLayout.getChildCount(); i++) {
                    View child = mSideBarLayout.getChildAt(i);
                    // 处理mSideBarLayout 中viewstub 控件
                    if (child instanceof ViewStub) {
                        continue;
                    }
                    // INVISIBLE children are parked at slot 0's Y. GONE children are not moved and
                    // take no slot.
                    if (child.getVisibility() == View.INVISIBLE) {
                        child.setY(BASE_MARGIN_TOP_PX + 0);
                    }
                    if (child.getVisibility() == View.VISIBLE) {
                        child.setY(visibleIndex * (mMaxViewHeight + BASE_MARGIN_TOP_PX) + BASE_MARGIN_TOP_PX);
                        visibleIndex++;
                    }
                }
            });
        }
        mCurMode = curMode;
        // Animators are built and played only if startChangeMode flagged this switch. By then the
        // setter calls made in between have filled mModeChangeViewMap and mAnimatorList.
        if (mIsChangingMode) {
            // 生成动画对象
            generateSideBarAnimator();
            // 执行当前动画
            performAnimation();
        }
    }

    /**
     * 设置view的可见性 这里会收集切换动画控件的所有终态,子控件再执行所有动画之前就需要调用,用于动画逻辑
     * @param view              要设置可见性的 view
     * @param targetVisible     目标可见性
     * @param callBack          回调
     */
    @Override
    public void setSideBarViewVisibility(View view, int targetVisible, CallBack callBack) {
        if (view == null) {
            return;
        }

        Log.d(TAG, "setSideBarViewVisibility: curMode = " + mCurMode
            + ", curVisibility = " + view.getVisibility() + ", targetVisibility = " + targetVisible);

        // 切换控件的终态 直接设置
        if (!mIsChangingMode) {
            // Outside an animated switch, a VISIBLE target is always applied. Any target is also
            // applied to a view that is already VISIBLE once a mode is known. Otherwise the view
            // becomes INVISIBLE, unless it is GONE with a GONE target. For example, before any
            // mode is known, a VISIBLE view asked for GONE becomes INVISIBLE.
            if (mCurMode != MODE_UNDEFINED && view.getVisibility() == View.VISIBLE
                || targetVisible == View.VISIBLE) {
                ViewUtil.setViewsVisibility(targetVisible, view);
            } else if (view.getVisibility() != View.GONE || targetVisible != View.GONE) {
                ViewUtil.setViewsVisibility(View.INVISIBLE, view);
            }
            // The callback fires at once because nothing will animate.
            if (callBack != null) {
                callBack.onAnimationEnd();
            }
            return;
        }

        // 动画过程中的逻辑处理
        // 控件和动画的终态关联
        if (!mModeChangeViewMap.containsKey(view)) {
            // The first call for a view during a switch only records its final state.
            // generateSideBarAnimator reads it later through getViewTargetVisibility.
            mModeChangeViewMap.put(view, targetVisible);
        } else if (targetVisible != (mModeChangeViewMap.get(view))) {
            // When the target changes, the view's animators are cancelled only if the first one
            // has already started. In every case the recorded final state is replaced.
            if (mAnimatorHashMap.containsKey(view)) {
                List<Animator> animators = mAnimatorHashMap.get(view);
                // 只要这个控件的某个动画在执行中,那么就有可能此控件的其他动画也在执行中
                if (!CollectionUtils.isEmpty(animators) && animators.get(0).isStarted()) {
                    // 看看有没有动画正在执行,直接中断
                    for (Animator animator : animators) {
                        // Each started animator is cancelled. The sidebar fade listeners then
                        // force VISIBLE or INVISIBLE with alpha 1, and the setVisibility that
                        // follows overrides that with the new target.
                        if (animator.isStarted()) {
                            animator.cancel();
                        }
                    }

                    // 直接修改控件可见性
                    view.setVisibility(targetVisible);
                }
            }
            // 更新终态
            mModeChangeViewMap.put(view, targetVisible);
        }

        // 如果已经有回调,直接替换
        if (callBack != null) {
            // One callback is kept per view, and a later call replaces it. onFinishAnimation runs
            // whichever callback is stored at the end.
            mCallBackHashMap.put(view, callBack);
        }
    }


    /**
     * 设置view的可见性 这里会收集切换动画控件的所有终态,子控件再执行所有动画之前就需要调用,用于动画逻辑
     * @param view              要设置可见性的 view
     * @param targetVisibility  目标visibility
     * @param showInterpolator  控件显示的动画插值器
     * @param hideInterpolator  控件隐藏的动画插值器
     * @param callBack          回调
     */
    @Override
    public void setViewVisibility(View view, int targetVisibility,
                                  @NonNull Interpolator showInterpolator,
                                  @NonNull Interpolator hideInterpolator,
                                  CallBack callBack) {
        if (view == null) {
            return;
        }
        // 切换控件的终态 直接设置
        if (!mIsChangingMode) {
            // Outside an animated switch, the visibility is applied at once and the callback fires
            // immediately.
            ViewUtil.setViewsVisibility(targetVisibility, view);
            if (callBack != null) {
                callBack.onAnimationEnd();
            }
            return;
        }

        // 动画过程中的逻辑处理
        // 控件和动画的终态关联
        if (!mModeChangeViewMap.containsKey(view)) {
            // 控件的终态发生了变化
            if (view.getVisibility() != targetVisibility) {
                // Only a real change gets recorded and animated. A view already at its target gets
                // no map entry, and its callback is not stored.
                mModeChangeViewMap.put(view, targetVisibility);
                // 生成动画 放入集合 动画列表
                Interpolator inter = targetVisibility == View.VISIBLE ?
                        showInterpolator : hideInterpolator;
                // The callback is passed into the fade's own listener rather than into
                // mCallBackHashMap, so it runs when that animator finishes.
                Animator animator = generateAlphaAnimator(view, targetVisibility, inter, callBack);

                // Adding to mAnimatorList makes performAnimation play this fade with the sidebar
                // animators. The per-view list lets a later call find the fade and cancel it.
                mAnimatorList.add(animator);
                List<Animator> animators = new ArrayList<>();
                animators.add(animator);
                mAnimatorHashMap.put(view, animators);
            }
        } else if (mModeChangeViewMap.get(view) != targetVisibility) {
            // 之前有关联的动画，如果动画已经开始了，就取消掉 直接设置这个控件的可见性
            List<Animator> oldAnimators = mAnimatorHashMap.get(view);
            // Only the first animator in the view's list is checked and removed. If the list is
            // empty or missing, the animator is null.
            Animator animator = CollectionUtils.isEmpty(oldAnimators) ? null : oldAnimators.get(0);
            // 显示控件的动画已经在执行了，我们需要处理
            if (animator != null && animator.isStarted()) {
                // 取消动画
                animator.cancel();
                // 清除集合中的动画
                mAnimatorHashMap.remove(view);
                // A fade that has started is cancelled and the target is applied directly. Its
                // cancel listener has already reset alpha, and for fade-outs the old hidden state,
                // which the next line overrides.
                mAnimatorList.remove(animator);
                // 设置可见性 取消执行的动画
                ViewUtil.setViewsVisibility(targetVisibility, view);
            } else {
                // 清除集合中的动画
                mAnimatorHashMap.remove(view);
                // A fade that has not started is simply dropped; when the animator is null,
                // ArrayList.remove(null) removes nothing.
                mAnimatorList.remove(animator);

                // 替换动画
                if (view.getVisibility() != targetVisibility) {
                    // A replacement fade is built only if the current visibility differs from the
                    // new target. For example, a VISIBLE view asked for GONE and then VISIBLE
                    // keeps no animator and stays VISIBLE. A GONE view asked for VISIBLE is shown
                    // at once by generateAlphaAnimator, so a later GONE request builds a fade-out.
                    Interpolator inter = targetVisibility == View.VISIBLE ?
                            showInterpolator : hideInterpolator;
                    // 生成动画 加入集合,动画列表
                    Animator alphaAnimator = generateAlphaAnimator(view, targetVisibility, inter, callBack);
                    mAnimatorList.add(alphaAnimator);

                    // 更新当前动画
                    List<Animator> animators = new ArrayList<>();
                    animators.add(alphaAnimator);
                    mAnimatorHashMap.put(view, animators);
                }
            }
            // 更新终态
            mModeChangeViewMap.put(view, targetVisibility);
        }
    }

    /**
     * 生成侧边栏动画对象,仅仅生成对象,并不立刻执行动画,执行动画需要另起调用
     */
    private void generateSideBarAnimator() {
        Log.d(TAG, "generateSideBarAnimator: ");

        // 统计左侧栏所有可见控件的数量
        int sideBarVisibleChildCount = 0;
        int targetSideBarVisibleChildCount = 0;
        // Both counts skip ViewStubs. One counts children visible now; the other counts children
        // visible after the switch, as getViewTargetVisibility reports.
        for (int i = 0; i < mSideBarLayout.getChildCount(); i++) {
            View child = mSideBarLayout.getChildAt(i);
            // 处理mSideBarLayout 中viewstub 控件
            if (child instanceof ViewStub) {
                continue;
            }
            if (getViewTargetVisibility(child) == View.VISIBLE) {
                targetSideBarVisibleChildCount++;
            }
            if (child.getVisibility() == View.VISIBLE) {
                sideBarVisibleChildCount++;
            }
        }

        // curIndex and targetIndex are a child's slot before and after the switch. They start at
        // -1 and advance on visible children, so the first visible child gets slot 0.
        int curIndex = -1;
        int targetIndex = -1;
        boolean isEndTargetChild = false;
        boolean isEndCurChild = false;
        // Worked case: A stays visible, B goes from visible to GONE, and C goes from GONE to
        // visible. A keeps slot 0 and does not move. B slides from slot 1 to 0 while fading out.
        // After B, curIndex passes the last current slot and jumps to 2, so C slides from slot 2
        // to 1 while fading in.
        for (int i = 0; i < mSideBarLayout.getChildCount(); i++) {
            View child = mSideBarLayout.getChildAt(i);
            // 处理mSideBarLayout 中viewstub 控件
            if (child instanceof ViewStub) {
                continue;
            }
            int targetVisibility = getViewTargetVisibility(child);
            int curVisibility = child.getVisibility();
            // 排除不可见控件
            if (curVisibility != View.VISIBLE && targetVisibility != View.VISIBLE) {
                // Children that are hidden both before and after get no animators and no entry in
                // mAnimatorHashMap.
                continue;
            }

            if (targetVisibility == View.VISIBLE) {
                targetIndex++;
            }
            if (curVisibility == View.VISIBLE) {
                curIndex++;
            }

            // 保存当前控件的动画集合 children 动画列表
            List<Animator> animators = new ArrayList<>();
            // 位移动画列表
            Animator animator = generateSideBarTranslationAnimator(child, curIndex, targetIndex);
            // The translation is null when the child's slot does not change.
            if (animator != null) {
                mAnimatorList.add(animator);
                animators.add(animator);
            }
            // 渐显渐隐列表
            ObjectAnimator alphaAnimator = generateSideBarAlphaAnimator(child, curVisibility,
                targetVisibility);
            if (alphaAnimator != null) {
                mAnimatorList.add(alphaAnimator);
                animators.add(alphaAnimator);
            }

            // 更新当前控件到动画表
            mAnimatorHashMap.put(child, animators);

            // 越过最后一个目标可见控件后,后续控件的目标索引持续后移
            if (targetIndex == targetSideBarVisibleChildCount - 1) {
                // Once the last target-visible child is passed, later children get ever larger
                // target slots, which places them below the final stack.
                isEndTargetChild = true;
            }

            if (isEndTargetChild) {
                targetIndex++;
            }

            // 越过最后一个当前可见控件后,后续控件的当前索引持续后移
            if (curIndex == sideBarVisibleChildCount - 1) {
                isEndCurChild = true;
            }

            if (isEndCurChild) {
                curIndex++;
            }
        }
    }

    /**
     * 生成左侧边栏所有控件的沿y轴移动的动画效果
     * @param view 执行动画的view对象
     * @param fromHeightIndex 开始控件高度索引
     * @param toHeightIndex 要执行的目标高度索引
     * @return 动画对象
     */
    private ValueAnimator generateSideBarTranslationAnimator(View view, int fromHeightIndex, int toHeightIndex) {
        // A -1 index, seen before the first visible child on that side, is clamped to slot 0. When
        // no child ends visible, for example, targetIndex reaches only 0.
        toHeightIndex = Math.max(toHeightIndex, 0);
        fromHeightIndex = Math.max(fromHeightIndex, 0);
        // 过滤相同heightIndex的高度
        if (fromHeightIndex == toHeightIndex) {
            return null;
        }

        // 生成从 fromY 到 toY 的 Y 轴属性动画
        float fromY = fromHeightIndex * (mMaxViewHeight + BASE_MARGIN_TOP_PX) + BASE_MARGIN_TOP_PX;
        // This uses the same slot formula as the first layout pass. Index 2 with height 160 px and
        // gap 45 px gives 2*205+45 = 455.
        float toY = toHeightIndex * (mMaxViewHeight + BASE_MARGIN_TOP_PX) + BASE_MARGIN_TOP_PX;
        // The "Y" property drives View.setY, so the absolute top is animated rather than
        // translationY.
        ObjectAnimator translateAnima = ObjectAnimator.ofFloat(view, "Y", fromY, toY);
        translateAnima.setInterpolator(new EaseInOutSine());
        translateAnima.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The shadow is turned off for the whole slide and restored in onAnimationEnd.
                if (view instanceof TextView) {
                    // 动画过程中去掉文字阴影
                    ((TextView) view).setShadowLayer(TEXT_SHADOW_RADIUS_ZERO, TEXT_SHADOW_RADIUS_ZERO, TEXT_SHADOW_RADIUS_ZERO, mTextShadowColor);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd after a cancel, so a cancelled slide still
                // jumps to toY with its shadow restored.
                view.setY(toY);
                if (view instanceof TextView) {
                    // 打开阴影
                    ((TextView) view).setShadowLayer(TEXT_SHADOW_RADIUS_NORMAL, TEXT_SHADOW_RADIUS_ZERO, TEXT_SHADOW_RADIUS_ZERO, mTextShadowColor);
                }
            }
        });
        return translateAnima;
    }

    /**
     * 生成切换过程中的渐显渐隐动画
     *
     * @param view 完成动画的对象
     * @param targetVisibility 目标可见性
     * @param interpolator 对应的单个动画运动函数
     * @param callBack 动画结束或取消时的回调
     * @return 渐显渐隐的属性动画
     */
    private Animator generateAlphaAnimator(View view, int targetVisibility,
                           Interpolator interpolator, CallBack callBack) {
        ObjectAnimator alphaAnimator;
        // For a fade-in, the view is made VISIBLE when the animator is built, before the set
        // starts playing.
        if (targetVisibility == View.VISIBLE) {
            // 渐显动画
            view.setVisibility(View.VISIBLE);
            alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
            alphaAnimator.setInterpolator(interpolator);
            alphaAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The callback runs in onAnimationEnd, which Android also delivers after a
                    // cancel, so cancelled fades run it too.
                    if (callBack != null) {
                        callBack.onAnimationEnd();
                    }
                    view.setAlpha(1);
                }


                @Override
                public void onAnimationCancel(Animator animation) {
                    view.setAlpha(1);
                }
            });
        } else {
            // 渐隐动画
            alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
            alphaAnimator.setInterpolator(interpolator);
            alphaAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (callBack != null) {
                        callBack.onAnimationEnd();
                    }
                    // A fade-out keeps the view shown until the end, then applies the target
                    // (INVISIBLE or GONE). Alpha is restored to 1 so a later show starts opaque.
                    view.setVisibility(targetVisibility);
                    view.setAlpha(1);
                }


                @Override
                public void onAnimationCancel(Animator animation) {
                    view.setVisibility(targetVisibility);
                    view.setAlpha(1);
                }
            });
        }
        return alphaAnimator;
    }

    /**
     * 生成侧边栏中单个控件渐显渐隐的动画
     * @param view 侧边栏中的控件
     * @return 渐显渐隐的属性动画,可见性无需变化时为 null
     */
    private ObjectAnimator generateSideBarAlphaAnimator(View view, int curVisibility, int targetVisibility) {
        // The result is null unless visibility crosses the VISIBLE boundary. Hidden sidebar
        // children always end INVISIBLE, never GONE, whatever target was recorded.
        ObjectAnimator alphaAnimator = null;
        // 控件显示的渐显动画
        if (curVisibility != View.VISIBLE && targetVisibility == View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
            alphaAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setAlpha(1);
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    view.setAlpha(1);
                    view.setVisibility(View.VISIBLE);
                }
            });
            // The fade-in uses EaseInOutQuad; the fade-out below uses EaseOutQuad. Both run
            // alongside the EaseInOutSine slides.
            alphaAnimator.setInterpolator(new EaseInOutQuad());
        } else if (curVisibility == View.VISIBLE && targetVisibility != View.VISIBLE) {
            // 控件隐藏的渐隐动画
            alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
            alphaAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.INVISIBLE);
                    view.setAlpha(1);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    view.setVisibility(View.INVISIBLE);
                    view.setAlpha(1);
                }
            });
            alphaAnimator.setInterpolator(new EaseOutQuad());
        }
        return alphaAnimator;
    }

    /**
     * 执行动画逻辑
     */
    private void performAnimation() {
        Log.d(TAG, "performAnimation: 执行动画 .........");
        // A new set is built on each animated switch from the shared mAnimatorList. Its 300 ms
        // duration replaces every child animator's own duration.
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(mAnimatorList);
        mAnimatorSet.setDuration(ANIMATION_DURATION_MS);
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onFinishAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                onFinishAnimation();
            }
        });
        mAnimatorSet.start();
    }

    /**
     * 动画执行完之后执行
     */
    private void onFinishAnimation() {
        Log.d(TAG, "onFinishAnimation:");
        // 执行所有View的回调
        for (Map.Entry<View, CallBack> entry : mCallBackHashMap.entrySet()) {
            // Only callbacks stored by setSideBarViewVisibility run here; null callbacks were
            // never stored.
            entry.getValue().onAnimationEnd();
        }
        // Clearing every map and list, and dropping the flag, returns both setters to direct mode.
        // The next switch then starts from empty state.
        mCallBackHashMap.clear();
        mModeChangeViewMap.clear();
        mAnimatorList.clear();
        mAnimatorHashMap.clear();
        mIsChangingMode = false;
    }


    /**
     * 判断当前是否在变化中
     * @param targetMode 目标模式
     * @return true: 正在变化中  false: 没有正在变化
     */
    private boolean isModeChanging(int targetMode) {
        // Nothing animates until the first endChangeMode has set a mode.
        if (mCurMode == MODE_UNDEFINED) {
            return false;
        }

        // 1. 从模式 5 切换到其他模式
        if (mCurMode == 5 && targetMode != 5) {
            return true;
        }

        // 2. 从其他模式切换到模式 5
        if (mCurMode != 5 && targetMode == 5) {
            return true;
        }
        // Any other switch, between two modes other than 5 or from 5 to 5, is not animated. For
        // example, 5 to 3 returns true and 3 to 4 returns false.
        return false;
    }


    /**
     * 获取view  在model切换的终态 可见性
     * @param view 需要获取终态可见性的view
     * @return view 的 终态可见性
     */
    private int getViewTargetVisibility(View view) {
        // A view not touched during this switch counts as keeping its current visibility.
        if (mModeChangeViewMap.containsKey(view)) {
            return mModeChangeViewMap.get(view);
        }
        return view.getVisibility();
    }
}
