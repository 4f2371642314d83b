/*
 * Shows a hint bubble above an anchor view, with its arrow pointing down at the anchor. It reuses
 * BubbleHintFragment but swaps the layout and the arrow drawables. Every static entry builds a new
 * fragment, configures it through the chained setters and calls showAboveAt on the support
 * FragmentManager of the view's activity. The entries differ in when they show the bubble (at the
 * next global layout, from a posted runnable, once the top registered dialog closes, or at once)
 * and in how the optional timed dismiss is scheduled. onLocateVerticalPosition is the hook that
 * places the arrow and applies the colours.
 */
package com.velbeno.gifshow.widget;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.KwaiDialogFragment;

import androidx.fragment.app.FragmentManager;

import com.zensarel.hlg.R;
import app.res.strings3.DrawableRes;
import app.res.strings3.IdRes;

import theme.daynight.DayNightPrefs;

import java.util.List;

// 用于显示在View上方的fragment提示图标
public class BubbleHintAboveFragment extends BubbleHintFragment {
    /**
     * Anchor stored by the showBelowAt override below; nothing in this class reads it.
     */
    public View mTargetView;

    /**
     * Waits for the anchor's next global layout before building the bubble, so it is placed
     * against freshly laid-out bounds. Returns silently when the view's context is not itself a
     * FragmentActivity, for example a ContextWrapper around one. A delayDismissTime of zero or
     * less sets no timer.
     */
    public static void showAbove(final View targetView, final String hintText, final boolean dismissOntouch, final int xOffset, final int yOffset, final String tag, final boolean useLightOrange, final long delayDismissTime) {
        if (!(targetView.getContext() instanceof FragmentActivity)) {
            return;
        }
        final FragmentManager fragmentManager = ((FragmentActivity) targetView.getContext()).getSupportFragmentManager();
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so it runs once; without this, every later
                // layout pass would create and show another bubble.
                targetView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                BubbleHintAboveFragment bubbleHintFragment = new BubbleHintAboveFragment();
                bubbleHintFragment.setText(hintText)
                        .setDismissOnTouch(dismissOntouch)
                        .setArrowOnMiddle(true)
                        .setUseLightOrange(useLightOrange)
                        .setLayoutInScreen(true)
                        .setXOffsetFormTargetView(xOffset)
                        .setYOffsetFormTargetView(yOffset)
                        .showAboveAt(fragmentManager, tag, targetView);
                if (delayDismissTime > 0) {
                    dismissBubbleDelayed(bubbleHintFragment, delayDismissTime, targetView);
                }
            }
        });
    }

    /**
     * Same setup as showAbove, but the work is posted to the view's message queue instead of
     * waiting for a layout pass, so it runs without needing a new layout to happen.
     */
    public static void showAbove2(View targetView, final String hintText, final boolean dismissOntouch, final int xOffset, final int yOffset, final String tag, final boolean useLightOrange, final long delayDismissTime) {
        if (!(targetView.getContext() instanceof FragmentActivity)) {
            return;
        }
        final FragmentManager fragmentManager = ((FragmentActivity) targetView.getContext()).getSupportFragmentManager();
        targetView.post(new Runnable() {
            @Override
            public void run() {
                BubbleHintAboveFragment bubbleHintFragment = new BubbleHintAboveFragment();
                bubbleHintFragment.setText(hintText)
                        .setDismissOnTouch(dismissOntouch)
                        .setArrowOnMiddle(true)
                        .setUseLightOrange(useLightOrange)
                        .setLayoutInScreen(true)
                        .setXOffsetFormTargetView(xOffset)
                        .setYOffsetFormTargetView(yOffset)
                        .showAboveAt(fragmentManager, tag, targetView);
                if (delayDismissTime > 0) {
                    dismissBubbleDelayed(bubbleHintFragment, delayDismissTime, targetView);
                }
            }
        });


    }

    /**
     * Shorthand with priority type 0 and no show listener.
     */
    public static void showAboveDuplicate(final View targetView, final String hintText, final boolean dismissOntouch, final int xOffset, final int yOffset, final String tag, final boolean useLightOrange, final long delayDismissTime) {
        showAboveDuplicate(targetView, hintText, dismissOntouch, xOffset, yOffset, tag, useLightOrange, delayDismissTime, 0, null);
    }

    /**
     * Like showAbove, but if sDialogFragments holds dialogs for this FragmentManager, the bubble
     * is held back until the last one in that list is dismissed. The OnShowListener argument is
     * passed to showAboveAt unchanged.
     */
    public static void showAboveDuplicate(final View targetView, final String hintText, final boolean dismissOntouch, final int xOffset, final int yOffset, final String tag, final boolean useLightOrange, final long delayDismissTime, final int type, final DialogInterface.OnShowListener onDismissListener) {
        if (!(targetView.getContext() instanceof FragmentActivity)) {
            return;
        }
        final FragmentManager fragmentManager = ((FragmentActivity) targetView.getContext()).getSupportFragmentManager();
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                targetView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                final BubbleHintAboveFragment bubbleHintFragment = new BubbleHintAboveFragment();
                bubbleHintFragment.setPopupPriorityType(type);
                bubbleHintFragment.setText(hintText)
                        .setDismissOnTouch(dismissOntouch)
                        .setArrowOnMiddle(true)
                        .setUseLightOrange(useLightOrange)
                        .setLayoutInScreen(true)
                        .setXOffsetFormTargetView(xOffset)
                        .setYOffsetFormTargetView(yOffset);

                // A null or empty list means no registered dialog, so the bubble shows at once;
                // otherwise the last element is taken as the top dialog.
                List<KwaiDialogFragment> kwaiDialogFragments = KwaiDialogFragment.sDialogFragments.get(fragmentManager);
                if (kwaiDialogFragments == null || kwaiDialogFragments.size() == 0) {
                    bubbleHintFragment.showAboveAt(fragmentManager, tag, targetView, onDismissListener);
                    // Called without a delay check because dismissBubbleDelayed tests
                    // delayDismissTime > 0 itself.
                    dismissBubbleDelayed(bubbleHintFragment, delayDismissTime, targetView);
                } else {
                    KwaiDialogFragment topDialog = kwaiDialogFragments.get(kwaiDialogFragments.size() - 1);
                    // The bubble is shown and its timer started only from this callback, so if
                    // that dialog is never dismissed the bubble never appears.
                    topDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            bubbleHintFragment.showAboveAt(fragmentManager, tag, targetView, onDismissListener);
                            dismissBubbleDelayed(bubbleHintFragment, delayDismissTime, targetView);
                        }
                    });
                }

            }
        });
    }

    /**
     * Shorthand with both offsets zero.
     */
    public static BubbleHintAboveFragment showAboveImmediately(final View targetView, final String hintText, final boolean dismissOntouch, final String tag, final BackgroundColorType colorType, final long delayDismissTime) {
        return showAboveImmediately(targetView, hintText, dismissOntouch, 0, 0, tag, colorType, delayDismissTime);
    }

    /**
     * Shorthand with priority type 0 and no show listener.
     */
    public static BubbleHintAboveFragment showAboveImmediately(final View targetView, final String hintText, final boolean dismissOntouch, final int xOffset, final int yOffset, final String tag, final BackgroundColorType colorType, final long delayDismissTime) {
        return showAboveImmediately(targetView, hintText, dismissOntouch, xOffset, yOffset, tag, colorType, delayDismissTime, 0, null);
    }


    /**
     * Shows synchronously without waiting for layout, using whatever bounds the anchor has at call
     * time. Returns the fragment so the caller can dismiss it, or null when the context is not a
     * FragmentActivity. Colours come from colorType rather than the light-orange flag.
     */
    public static BubbleHintAboveFragment showAboveImmediately(final View targetView, final String hintText, final boolean dismissOntouch, final int xOffset, final int yOffset, final String tag, final BackgroundColorType colorType, final long delayDismissTime, final int type, final DialogInterface.OnShowListener onDismissListener) {
        if (!(targetView.getContext() instanceof FragmentActivity)) {
            return null;
        }
        final BubbleHintAboveFragment bubbleHintFragment = new BubbleHintAboveFragment();
        final FragmentManager fragmentManager = ((FragmentActivity) targetView.getContext()).getSupportFragmentManager();

        bubbleHintFragment.setPopupPriorityType(type);
        bubbleHintFragment.setText(hintText)
                .setDismissOnTouch(dismissOntouch)
                .setArrowOnMiddle(true)
                .setBackgroundColorType(colorType)
                .setLayoutInScreen(true)
                .setXOffsetFormTargetView(xOffset)
                .setYOffsetFormTargetView(yOffset)
                .showAboveAt(fragmentManager, tag, targetView, onDismissListener);
        if (delayDismissTime > 0) {
            targetView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Dismisses only while the fragment is added and resumed; if the host is
                    // paused when the timer fires, nothing happens and the bubble stays.
                    if (bubbleHintFragment != null && bubbleHintFragment.isAdded() && bubbleHintFragment.isResumed()) {
                        bubbleHintFragment.dismiss();
                    }
                }
            }, delayDismissTime);
        }
        return bubbleHintFragment;
    }

    /**
     * Posts a dismissal on the anchor's queue delayDismissTime milliseconds later, e.g. 3000 gives
     * a check three seconds on. Zero or a negative value schedules nothing. The same
     * added-and-resumed check applies when the runnable fires.
     */
    public static void dismissBubbleDelayed(final BubbleHintAboveFragment bubbleHintFragment, final long delayDismissTime, final View targetView) {
        if (delayDismissTime > 0) {
            targetView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bubbleHintFragment != null && bubbleHintFragment.isAdded() && bubbleHintFragment.isResumed()) {
                        bubbleHintFragment.dismiss();
                    }
                }
            }, delayDismissTime);
        }
    }


    /**
     * This layout, like the base one, must contain a bubble_arrow view and a bubble_hint TextView,
     * since both are looked up and bubble_hint is cast.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.bubble_above_hint;
    }

    /**
     * Centres the down arrow on the anchor: anchorViewCenterX - x is where the arrow's centre
     * should land, minus half its width. Example: centre 300, x 100, width 20 gives setX(190), so
     * the arrow spans 190..210 centred on 200. mArrowOffset is not applied here.
     */
    @Override
    public void onLocateVerticalPosition(int anchorViewCenterX, int x) {
        View bubbleArrow = mViewRoot.findViewById(IdRes.bubble_arrow);
        if (mArrowOnMiddle) {
            bubbleArrow.setX(anchorViewCenterX - x - bubbleArrow.getWidth() / 2);
        }
        // The flag applies down-pointing orange drawables; a non-null mBackgroundColorType is
        // applied afterwards and overrides it.
        if (mUseLightOrange) {
            mViewRoot.findViewById(IdRes.bubble_arrow).setBackgroundResource(DrawableRes.toast_bubbles_triangle_down_orange);
            mViewRoot.findViewById(IdRes.bubble_hint).setBackgroundResource(DrawableRes.button_orange_light);
        }

        View bubbleArrow2 = mViewRoot.findViewById(IdRes.bubble_arrow);
        TextView bubbleHint = (TextView) mViewRoot.findViewById(IdRes.bubble_hint);

        if (this.mBackgroundColorType != null) {
            switch (this.mBackgroundColorType) {
                case LIGHT_BLACK: {
                    bubbleArrow2.setBackgroundResource(DrawableRes.toast_bubbles_triangle_down_black);
                    bubbleHint.setBackgroundResource(DrawableRes.button_black_light);
                    // The text colour changes only for LIGHT_BLACK in night mode; otherwise the
                    // layout's colour stays.
                    boolean isNightMode = DayNightPrefs.isNightModePreference();
                    if (isNightMode) {
                        bubbleHint.setTextColor(this.getContext().getResources().getColor(R.color.s_222222));
                    }
                    break;
                }
                case LIGHT_ORANGE: {
                    bubbleArrow2.setBackgroundResource(DrawableRes.toast_bubbles_triangle_down_orange);
                    bubbleHint.setBackgroundResource(DrawableRes.button_orange_light);
                }
            }
        }
    }

    /**
     * Records the anchor in mTargetView before the superclass shows the bubble.
     */
    @Override
    public void showBelowAt(final FragmentManager fragmentManager, String tag, View onGoingLoginIpLoadingView) {
        mTargetView = onGoingLoginIpLoadingView;
        super.showBelowAt(fragmentManager, tag, onGoingLoginIpLoadingView);
    }
}
