/*
 * Animates switching between panels of the makeup UI. goToNextView and goBackLastView play paired
 * slide animations loaded from resources. Going forward slides the current view out to the left
 * and the other view in from the right, and going back does the reverse; the incoming view becomes
 * visible when the outgoing slide starts, and the outgoing view is hidden when it ends.
 * getMicroMoveAnimation builds a shorter property-animator transition: views in nextViewHide fade
 * and shift slightly, views in nextViewInnerViews fade in while sliding to rest, and a listener
 * swaps visibility and holds the background of thisViewBackground aside. The two MicroMove
 * wrappers start that set and return it so callers can cancel it.
 */
package com.velbeno.gifshow.prettify.makeup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

import com.velbeno.gifshow.plugin.prettify.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.AnimationUtils;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.ViewUtil;

import app.animation.easing.EaseOutCubic;
import app.animation.easing.EaseOutQuint;
import common.utility.app.context.AppContextHolder;

import java.util.List;

public class MakeupViewSwitchHelper {
    /**
     * Same as the three-argument form with isNextViewVisible false, so the outgoing view ends
     * GONE.
     */
    public static void goToNextView(final View currentView, final View nextView) {
        goToNextView(currentView, nextView, false);
    }

    /**
     * Both animations are loaded with the application context on every call, and both views start
     * animating in the same call.
     */
    public static void goToNextView(final View currentView, final View nextView, final boolean isNextViewVisible) {
        final Animation slideOutLeft = android.view.animation.AnimationUtils.loadAnimation(
                AppContextHolder.get().getAppContext(), R.anim.slide_out_to_left);
        final Animation slideInRight = android.view.animation.AnimationUtils.loadAnimation(
                AppContextHolder.get().getAppContext(), R.anim.slide_in_from_right);
        slideOutLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The incoming view is made visible from this callback rather than before the
                // calls below, so its visibility follows the start of the outgoing slide.
                nextView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE keeps the outgoing view's layout space while GONE releases it.
                currentView.setVisibility(isNextViewVisible ? View.INVISIBLE : View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        currentView.startAnimation(slideOutLeft);
        nextView.startAnimation(slideInRight);
    }

    /**
     * Mirror of goToNextView: the current view leaves to the right and lastView enters from the
     * left, and the current view always ends GONE.
     */
    public static void goBackLastView(final View currentView, final View lastView) {
        final Animation slideOutRight = android.view.animation.AnimationUtils.loadAnimation(
                AppContextHolder.get().getAppContext(), R.anim.slide_out_to_right);
        final Animation slideInLeft = android.view.animation.AnimationUtils.loadAnimation(
                AppContextHolder.get().getAppContext(), R.anim.slide_in_from_left);

        slideOutRight.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                lastView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                currentView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        currentView.startAnimation(slideOutRight);
        lastView.startAnimation(slideInLeft);
    }

    /**
     * Starts the forward micro move at once; the list passed as thisViewInner is used as the
     * incoming inner views, and the returned set lets the caller cancel the transition.
     */
    public static Animator goToNextViewMicroMoveAnimation(List<View> nextViewHide,
                                                          View thisView,
                                                          View thisViewBackground,
                                                          View nexView,
                                                          List<View> thisViewInner) {
        Animator animator = getMicroMoveAnimation(true, nextViewHide, thisView, thisViewBackground, nexView, thisViewInner);
        animator.start();
        return animator;
    }

    /**
     * Backward variant, which only flips the direction of both shifts.
     */
    public static Animator goBackLastViewMicroMoveAnimation(List<View> nextViewHide,
                                                            View thisView,
                                                            View thisViewBackground,
                                                            View nexView,
                                                            List<View> thisViewInner) {
        Animator animator = getMicroMoveAnimation(false, nextViewHide, thisView, thisViewBackground, nexView, thisViewInner);
        animator.start();
        return animator;
    }

    public static Animator getMicroMoveAnimation(final boolean isGoToNext,
                                                 final List<View> nextViewHide,
                                                 final View thisView,
                                                 final View thisViewBackground,
                                                 final View nextView,
                                                 final List<View> nextViewInnerViews) {
        // going forward moves the current views left and brings the next views in from the right
        final int thisViewInnerMoveDistance = isGoToNext ? CommonUtil.dip2px(18.0F) * -1 : CommonUtil.dip2px(18.0F);
        // Example: going forward, the fading views shift to -18dp while the incoming views start
        // 32dp to the right and settle at 0; going back, the signs swap.
        final int nextViewInnerMoveDistance = isGoToNext ? CommonUtil.dip2px(32.0F) : CommonUtil.dip2px(32.0F) * -1;

        // Fades nextViewHide from 1 to 0 in 240ms, finishing before the 300ms moves, so those
        // views are already gone while their shift ends.
        ValueAnimator thisViewFadeOutAnimator = ValueAnimator.ofFloat(1, 0);
        thisViewFadeOutAnimator.setDuration(240);
        thisViewFadeOutAnimator.setInterpolator(new EaseOutQuint());
        thisViewFadeOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // The empty check runs on every frame, so an empty list makes this animator a
                // timed no-op.
                if (CollectionUtils.isEmpty(nextViewHide)) {
                    return;
                }

                for (View view : nextViewHide) {
                    if (view == null) {
                        continue;
                    }
                    view.setAlpha(value);
                }
            }
        });

        // Shifts the same outgoing views by up to 18dp over 300ms; their translation is reset
        // after end or cancel.
        ValueAnimator thisViewMoveAnimator = ValueAnimator.ofFloat(0, thisViewInnerMoveDistance);
        thisViewMoveAnimator.setDuration(300);
        thisViewMoveAnimator.setInterpolator(new EaseOutCubic());
        thisViewMoveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (CollectionUtils.isEmpty(nextViewHide)) {
                    return;
                }

                for (View view : nextViewHide) {
                    if (view == null) {
                        continue;
                    }
                    view.setTranslationX(value);
                }
            }
        });

        // Incoming inner views start offset by 32dp and ease back to their laid-out position.
        ValueAnimator nextViewEntryMoveAnimator = ValueAnimator.ofFloat(nextViewInnerMoveDistance, 0);
        nextViewEntryMoveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float offsetAnimation = (float) animation.getAnimatedValue();
                if (CollectionUtils.isEmpty(nextViewInnerViews)) {
                    return;
                }

                for (View v : nextViewInnerViews) {
                    if (v == null) {
                        continue;
                    }
                    v.setTranslationX(offsetAnimation);
                }
            }
        });
        nextViewEntryMoveAnimator.setDuration(300);
        nextViewEntryMoveAnimator.setInterpolator(new EaseOutCubic());
        // Runs alongside the move so incoming views appear while sliding; onAnimationStart first
        // makes them visible.
        ValueAnimator nextViewEntryFadeInAnimator = ValueAnimator.ofFloat(0, 1);
        nextViewEntryFadeInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float offsetAnimation = (float) animation.getAnimatedValue();
                if (CollectionUtils.isEmpty(nextViewInnerViews)) {
                    return;
                }

                for (View v : nextViewInnerViews) {
                    if (v == null) {
                        continue;
                    }
                    v.setAlpha(offsetAnimation);
                }
            }
        });
        nextViewEntryFadeInAnimator.setDuration(300);
        nextViewEntryFadeInAnimator.setInterpolator(new EaseOutCubic());

        // All four animators run together, so the set lasts as long as the longest one, 300ms.
        AnimatorSet offsetAnimation = new AnimatorSet();
        offsetAnimation.playTogether(thisViewFadeOutAnimator, thisViewMoveAnimator, nextViewEntryFadeInAnimator, nextViewEntryMoveAnimator);
        offsetAnimation.addListener(new AnimationUtils.SimpleAnimatorListener() {
            // Holds the removed background between start and end; each built set gets its own
            // listener, so concurrent transitions do not share it.
            public Drawable mNextBackGroundDrawable;
            @Override
            public void onAnimationStart(Animator animation) {
                if (!CollectionUtils.isEmpty(nextViewInnerViews)) {
                    for (View v : nextViewInnerViews) {
                        if (v == null) {
                            continue;
                        }
                        ViewUtil.setViewVisibility(v, View.VISIBLE, false);
                    }
                }
                ViewUtil.setViewVisibility(nextView, View.VISIBLE, false);
                if (thisViewBackground != null) {
                    // The background is taken off for the duration of the transition and put back
                    // in onAnimationEnd or onAnimationCancel.
                    mNextBackGroundDrawable = thisViewBackground.getBackground();
                    thisViewBackground.setBackground(null);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // thisView ends INVISIBLE, not GONE, keeping its layout space. The outgoing views
                // are then reset to full alpha and no shift so they look right when shown again.
                ViewUtil.setViewVisibility(thisView, View.INVISIBLE, false);
                if (!CollectionUtils.isEmpty(nextViewHide)) {
                    for (View view : nextViewHide) {
                        if (view == null) {
                            continue;
                        }
                        view.setAlpha(1);
                        view.setTranslationX(0);
                    }
                }

                if (thisViewBackground != null && mNextBackGroundDrawable != null) {
                    thisViewBackground.setBackground(mNextBackGroundDrawable);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancel rolls the transition back: the incoming view is hidden, thisView is
                // shown, and both view lists are reset to alpha 1 and no shift.
                ViewUtil.setViewVisibility(nextView, View.INVISIBLE, false);
                ViewUtil.setViewVisibility(thisView, View.VISIBLE, false);
                if (!CollectionUtils.isEmpty(nextViewHide)) {
                    for (View view : nextViewHide) {
                        if (view == null) {
                            continue;
                        }
                        view.setAlpha(1);
                        view.setTranslationX(0);
                    }
                }
                if (!CollectionUtils.isEmpty(nextViewInnerViews)) {
                    for (View view : nextViewInnerViews) {
                        if (view == null) {
                            continue;
                        }
                        view.setAlpha(1);
                        view.setTranslationX(0);
                    }
                }
                if (thisViewBackground != null && mNextBackGroundDrawable != null) {
                    thisViewBackground.setBackground(mNextBackGroundDrawable);
                }
                // Removes every listener on the set, this one included, so a later restart of the
                // returned set repeats none of these visibility and background changes.
                animation.removeAllListeners();
            }
        });
        return offsetAnimation;
    }
}
