/*
 * Shows a short text hint as a popup bubble with an arrow, placed above, below, left or right of
 * an anchor view, as a subclass of PopupWindowFragment. The static show helpers find the hosting
 * FragmentActivity from the anchor's context, build a configured instance through newInstance,
 * pass it to the parent's showAboveAt, showBelowAt, showLeftAt or showRightAt, and can post a
 * delayed dismissal on the anchor. Most helpers wait for the anchor's next global layout pass, or
 * check isLaidOut, before showing; the Immediately variants show at once. The parent class drives
 * the overridden hooks: onCreateContentView builds the text view, and the onLocate methods place
 * the arrow, apply the black or white style and size the shadow for white bubbles.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.KwaiDialogFragment;

import com.kwai.library.widget.layout.ShadowLayout;
import com.velbeno.gifshow.fragment.PopupWindowFragment;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.util.CommonUtil;

import androidx.core.view.ViewCompat;

import app.common.widget.res.R;

import theme.daynight.DayNightPrefs;

import java.util.List;

public class BubbleHintNewStyleFragment extends PopupWindowFragment {
    public static final int BUBBLE_PADDING = 5;
    public static final int BUBBLE_SHADOW_HEIGHT = 2;
    public static final int COUNT = 2;
    public static final int DURATION_LONG = 3000;
    public static final int DURATION_SHORT = 2000;
    public static final float BUBBLE_ARROW_MIN_WIDTH = 7.5f;
    public static final float BUBBLE_ARROW_MIN_HEIGHT = 5.5f;
    /**
     * newInstance always sets this to true; when it is false, the onLocate methods leave the arrow
     * where the layout put it.
     */
    public boolean mArrowOnMiddle;
    /**
     * Pixels added to the computed arrow coordinate, along X for above/below bubbles and along Y
     * for left/right bubbles; zero keeps the computed position.
     */
    public int mArrowOffset;
    /**
     * Zero or less means no cap; only positive values reach TextView.setMaxWidth in
     * onCreateContentView.
     */
    public int mMaxTextWidth;
    /**
     * Read in two places: returned from isDismissonTouch for the parent, and checked in the touch
     * listener set in onCreateContentView, which dismisses the bubble after passing the touch on.
     */
    public boolean mDismissOnTouch;
    public CharSequence mText;
    /**
     * Null skips all colour styling and the shadow in the onLocate methods; in night mode a
     * non-null value is overwritten with WHITE and stays WHITE for this instance.
     */
    public BackgroundColorType mBackgroundColorType;
    /**
     * Zero or less leaves the text size alone; a positive value is applied only when the text
     * turns out to need more than one line.
     */
    public int mMultiLineTextSize;
    //文字方向，是否居中
    public int mTextGravity = Gravity.CENTER;
    /**
     * Null by default, in which case clicks on the bubble content do nothing.
     */
    public BubbleClickEventListener mBubbleClickEventListener;

    /**
     * Same as the six-argument newInstance with an arrow offset of zero.
     */
    public static BubbleHintNewStyleFragment newInstance(CharSequence text, boolean dismissOnTouch, int xOffset, int yOffset, BackgroundColorType backgroundColorType) {
        return newInstance(text, dismissOnTouch, xOffset, yOffset, 0, backgroundColorType);
    }

    /**
     * Does nothing when delayDismissTime is zero or negative, so the bubble stays until touched or
     * dismissed elsewhere. The task runs on the anchor view's message queue; the isAdded check
     * skips a fragment that was never shown or is already removed, and dismissAllowingStateLoss
     * keeps the dismissal from failing after the activity has saved its state.
     */
    public static void dismissBubbleDelayed(BubbleHintNewStyleFragment bubbleHintNewStyleFragment, long delayDismissTime, final View relativeView) {
        if (delayDismissTime > 0) {
            relativeView.postDelayed(() -> {
                if (bubbleHintNewStyleFragment != null && bubbleHintNewStyleFragment.isAdded()) {
                    bubbleHintNewStyleFragment.dismissAllowingStateLoss();
                }
            }, delayDismissTime);
        }
    }

    /**
     * Walks down the ContextWrapper chain until it meets a FragmentActivity. For example, a view
     * inflated with a ContextThemeWrapper around the activity is resolved after one getBaseContext
     * step. Returns null when the chain ends at a non-wrapper context, such as a plain Context
     * with no activity behind it, and every caller then gives up without showing anything.
     */
    public static FragmentActivity getFragmentActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The setters return this so they can be chained. They only store values; text, gravity,
     * maximum width and multi-line size are read in onCreateContentView, and arrow and colour
     * settings in the onLocate methods, so changes made after those run have no effect on the
     * shown bubble.
     */
    public BubbleHintNewStyleFragment setText(CharSequence text) {
        mText = text;
        return this;
    }

    public BubbleHintNewStyleFragment setTextGravity(int gravity) {
        mTextGravity = gravity;
        return this;
    }

    public BubbleHintNewStyleFragment setMaxTextWidth(int width) {
        mMaxTextWidth = width;
        return this;
    }

    public BubbleHintNewStyleFragment setMultiLineTextSize(int textSize) {
        mMultiLineTextSize = textSize;
        return this;
    }

    public BubbleHintNewStyleFragment setArrowOnMiddle(boolean arrowOnMiddle) {
        mArrowOnMiddle = arrowOnMiddle;
        return this;
    }

    public BubbleHintNewStyleFragment setArrowOffset(int offset) {
        mArrowOffset = offset;
        return this;
    }

    public BubbleHintNewStyleFragment setBackgroundColorType(BackgroundColorType backgroundColorType) {
        mBackgroundColorType = backgroundColorType;
        return this;
    }

    public BubbleHintNewStyleFragment setDismissOnTouch(boolean dismissOnTouch) {
        mDismissOnTouch = dismissOnTouch;
        return this;
    }


    /**
     * Builds a fresh instance and configures it through the chain, mixing this class's setters
     * with the layout-in-screen and target-offset setters inherited from the parent. The arrow is
     * always centred, adjusted by arrowOffset.
     */
    public static BubbleHintNewStyleFragment newInstance(CharSequence text, boolean dismissOnTouch, int xOffset, int yOffset, int arrowOffset, BackgroundColorType backgroundColorType) {
        BubbleHintNewStyleFragment fragment = new BubbleHintNewStyleFragment();
        fragment.setText(text)
                .setDismissOnTouch(dismissOnTouch)
                .setArrowOnMiddle(true)
                .setArrowOffset(arrowOffset)
                .setBackgroundColorType(backgroundColorType)
                .setLayoutInScreen(true)
                .setXOffsetFormTargetView(xOffset)
                .setYOffsetFormTargetView(yOffset);
        return fragment;
    }

    public static BubbleHintNewStyleFragment showAbove(final View relativeView, String text,
                                                       boolean dismissOnTouch, int x, int y, String tag,
                                                       BackgroundColorType backgroundColorType,
                                                       final long delayDismissTime) {
        // Passing a null context makes the other overload find the activity from the view.
        return showAbove(null, relativeView, text, dismissOnTouch, x, y, tag, backgroundColorType, delayDismissTime);
    }

    /**
     * A context that is already a FragmentActivity is used as is; any other context, including
     * null, falls back to walking the anchor view's context, and null is returned if no activity
     * is found there.
     */
    public static BubbleHintNewStyleFragment showAbove(Context context, final View relativeView, String text,
                                                       boolean dismissOnTouch, int x, int y, String tag,
                                                       BackgroundColorType backgroundColorType,
                                                       final long delayDismissTime) {
        FragmentActivity activity = null;
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        } else {
            activity = getFragmentActivity(relativeView);
            if (activity == null) {
                return null;
            }
        }
        final FragmentManager manager = activity.getSupportFragmentManager();
        final BubbleHintNewStyleFragment bubbleHintFragment = BubbleHintNewStyleFragment.newInstance(text, dismissOnTouch, x, y, backgroundColorType);
        // Showing waits for the anchor's next global layout so it has a size and position. The
        // fragment is returned right away, before it is added, so callers should not expect
        // isAdded to be true yet.
        relativeView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first means later layout passes do not show the bubble
                // again.
                relativeView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                bubbleHintFragment.showAboveAt(manager, tag, relativeView);
                dismissBubbleDelayed(bubbleHintFragment, delayDismissTime, relativeView);
            }
        });
        return bubbleHintFragment;
    }

    /**
     * Queues behind other dialogs: nothing is returned because the bubble is only created inside
     * the layout callback. When the shared KwaiDialogFragment.sDialogFragments list for this
     * manager is missing or empty, the bubble shows at once; otherwise showing is deferred until
     * the last dialog in that list is dismissed.
     */
    public static void showAboveDuplicate(final View relativeView,
                                          final String text,
                                          final boolean dismissOnTouch,
                                          final int x,
                                          final int y,
                                          final String tag,
                                          final BackgroundColorType backgroundColorType,
                                          final long delayDismissTime,
                                          final int priorityType,
                                          final DialogInterface.OnShowListener listener) {
        FragmentActivity activity = getFragmentActivity(relativeView);
        if (activity == null) {
            return;
        }
        final FragmentManager manager = activity.getSupportFragmentManager();
        relativeView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                relativeView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                final BubbleHintNewStyleFragment bubbleHintFragment = BubbleHintNewStyleFragment.newInstance(text, dismissOnTouch, x, y, backgroundColorType);
                // The priority must be set before showAboveAt so it is in place when the parent
                // shows the popup.
                bubbleHintFragment.setPopupPriorityType(priorityType);
                List<KwaiDialogFragment> dialogs = KwaiDialogFragment.sDialogFragments.get(manager);
                if (dialogs == null || dialogs.size() == 0) {
                    bubbleHintFragment.showAboveAt(manager, tag, relativeView, listener);
                    // dispatch all pending commits that can be executed immediately
                    try {
                        // Running the commit now attaches the fragment synchronously; any
                        // exception is printed and swallowed so it does not escape the layout
                        // callback, and the delayed dismissal is still scheduled.
                        manager.executePendingTransactions();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    dismissBubbleDelayed(bubbleHintFragment, delayDismissTime, relativeView);
                } else {
                    // Only the most recent entry gets the dismiss listener, so the bubble appears
                    // when that dialog closes, not when the whole list is empty.
                    KwaiDialogFragment last = dialogs.get(dialogs.size() - 1);
                    last.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Runs the same show, flush and delayed-dismiss steps as the branch
                            // above, one dialog dismissal later.
                            bubbleHintFragment.showAboveAt(manager, tag, relativeView, listener);
                            // dispatch all pending commits that can be executed immediately
                            try {
                                manager.executePendingTransactions();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            dismissBubbleDelayed(bubbleHintFragment, delayDismissTime, relativeView);
                        }
                    });
                }
            }
        });
    }

    /**
     * Shorthand with zero x and y offsets.
     */
    public static BubbleHintNewStyleFragment showAboveImmediately(final View relativeView, final String text, final boolean dismissOnTouch, final String tag, BackgroundColorType backgroundColorType, final long delayDismissTime) {
        return showAboveImmediately(relativeView, text, dismissOnTouch, 0, 0, tag, backgroundColorType, delayDismissTime);
    }

    public static BubbleHintNewStyleFragment showAboveImmediately(final View relativeView, final String text, final boolean dismissOnTouch, final int x, final int y, final String tag, BackgroundColorType backgroundColorType, final long delayDismissTime) {
        // Shorthand with priority type 0 and no show listener.
        return showAboveImmediately(relativeView, text, dismissOnTouch, x, y, tag, backgroundColorType, delayDismissTime, 0, null);
    }

    /**
     * Unlike showAbove, it does not wait for a layout pass, so the anchor should already be laid
     * out for its position to be read. Priority is set before showing, and the delayed dismissal
     * is posted straight after.
     */
    public static BubbleHintNewStyleFragment showAboveImmediately(final View relativeView, final String text, final boolean dismissOnTouch, final int x, final int y, final String tag, BackgroundColorType backgroundColorType, final long delayDismissTime, final int priorityType, final DialogInterface.OnShowListener listener) {
        FragmentActivity activity = getFragmentActivity(relativeView);
        if (activity == null) {
            return null;
        }
        final FragmentManager manager = activity.getSupportFragmentManager();
        final BubbleHintNewStyleFragment bubbleHintFragment = BubbleHintNewStyleFragment.newInstance(text, dismissOnTouch, x, y, backgroundColorType);
        bubbleHintFragment.setPopupPriorityType(priorityType);
        bubbleHintFragment.showAboveAt(manager, tag, relativeView, listener);
        dismissBubbleDelayed(bubbleHintFragment, delayDismissTime, relativeView);
        return bubbleHintFragment;
    }

    /**
     * Same flow as showAbove, but the bubble goes to the right of the anchor and always waits for
     * the next global layout pass.
     */
    public static BubbleHintNewStyleFragment showRight(final View relativeView, String text, final boolean dismissOnTouch, final int x, final int y
            , String tag, final BackgroundColorType backgroundColorType, final long delayDismissTime) {

        FragmentActivity activity = getFragmentActivity(relativeView);
        if (activity == null) {
            return null;
        }
        final FragmentManager manager = activity.getSupportFragmentManager();
        final BubbleHintNewStyleFragment bubbleHintFragment = BubbleHintNewStyleFragment.newInstance(text, dismissOnTouch, x, y, backgroundColorType);
        relativeView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                relativeView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                bubbleHintFragment.showRightAt(manager, tag, relativeView);
                dismissBubbleDelayed(bubbleHintFragment, delayDismissTime, relativeView);
            }
        });
        return bubbleHintFragment;
    }

    /**
     * Shows to the right of the anchor without waiting for layout, then schedules the delayed
     * dismissal.
     */
    public static BubbleHintNewStyleFragment showRightImmediately(final View relativeView, String text, final boolean dismissOnTouch, final int x, final int y
            , String tag, final BackgroundColorType backgroundColorType, final long delayDismissTime) {

        FragmentActivity activity = getFragmentActivity(relativeView);
        if (activity == null) {
            return null;
        }
        final FragmentManager manager = activity.getSupportFragmentManager();
        final BubbleHintNewStyleFragment bubbleHintFragment = BubbleHintNewStyleFragment.newInstance(text, dismissOnTouch, x, y, backgroundColorType);
        bubbleHintFragment.showRightAt(manager, tag, relativeView);
        dismissBubbleDelayed(bubbleHintFragment, delayDismissTime, relativeView);
        return bubbleHintFragment;
    }

    /**
     * Shows to the left of the anchor; when the anchor is already laid out it shows at once,
     * otherwise it waits for the next global layout. Both paths call showLeftAt and
     * dismissBubbleDelayed in the same order.
     */
    public static BubbleHintNewStyleFragment showLeft(final View relativeView, String text, final boolean dismissOnTouch, final int x, final int y
            , String tag, final BackgroundColorType backgroundColorType, final long delayDismissTime) {

        FragmentActivity activity = getFragmentActivity(relativeView);
        if (activity == null) {
            return null;
        }
        final FragmentManager manager = activity.getSupportFragmentManager();
        final BubbleHintNewStyleFragment bubbleHintFragment = BubbleHintNewStyleFragment.newInstance(text, dismissOnTouch, x, y, backgroundColorType);
        if (!ViewCompat.isLaidOut(relativeView)) {
            relativeView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    relativeView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    bubbleHintFragment.showLeftAt(manager, tag, relativeView);
                    dismissBubbleDelayed(bubbleHintFragment, delayDismissTime, relativeView);
                }
            });
        } else {
            bubbleHintFragment.showLeftAt(manager, tag, relativeView);
            dismissBubbleDelayed(bubbleHintFragment, delayDismissTime, relativeView);
        }
        return bubbleHintFragment;
    }

    /**
     * Shows to the left of the anchor without checking or waiting for layout.
     */
    public static BubbleHintNewStyleFragment showLeftImmediately(final View relativeView, String text, final boolean dismissOnTouch, final int x, final int y
            , String tag, final BackgroundColorType backgroundColorType, final long delayDismissTime) {

        FragmentActivity activity = getFragmentActivity(relativeView);
        if (activity == null) {
            return null;
        }
        final FragmentManager manager = activity.getSupportFragmentManager();
        final BubbleHintNewStyleFragment bubbleHintFragment = BubbleHintNewStyleFragment.newInstance(text, dismissOnTouch, x, y, backgroundColorType);
        bubbleHintFragment.showLeftAt(manager, tag, relativeView);
        dismissBubbleDelayed(bubbleHintFragment, delayDismissTime, relativeView);
        return bubbleHintFragment;
    }

    /**
     * Defaults dismissOnTouch to true.
     */
    public static BubbleHintNewStyleFragment showBelow(final View relativeView, String text, final int x, final int y
            , String tag, final BackgroundColorType backgroundColorType, final long delayDismissTime) {
        return showBelow(relativeView, text, true, x, y, tag, backgroundColorType, delayDismissTime);
    }

    public static BubbleHintNewStyleFragment showBelow(final View relativeView, String text, final boolean dismissOnTouch, final int x, final int y
            , String tag, final BackgroundColorType backgroundColorType, final long delayDismissTime) {
        // Fills in an arrow offset of 0, priority type 0 and no show listener.
        return showBelow(relativeView, text, dismissOnTouch, x, y, 0, tag, backgroundColorType, delayDismissTime, 0, null);
    }

    public static void showAboveDuplicate(final View relativeView, final String text, final boolean dismissOnTouch, final int x, final int y, final String tag
            , final BackgroundColorType backgroundColorType, final long delayDismissTime) {
        // Shorthand for the queued variant with priority type 0 and no show listener.
        showAboveDuplicate(relativeView, text, dismissOnTouch, x, y, tag, backgroundColorType, delayDismissTime, 0, null);
    }

    /**
     * The only showBelow that takes an arrow offset and a show listener. As in showLeft, isLaidOut
     * decides between showing now and waiting for the next global layout; in both branches the
     * priority is set just before showBelowAt.
     */
    public static BubbleHintNewStyleFragment showBelow(final View relativeView, String text, final boolean dismissOnTouch, final int x, final int y, int arrowOffset
            , String tag, final BackgroundColorType backgroundColorType, final long delayDismissTime, final int priorityType, final DialogInterface.OnShowListener listener) {

        FragmentActivity activity = getFragmentActivity(relativeView);
        if (activity == null) {
            return null;
        }
        final FragmentManager manager = activity.getSupportFragmentManager();
        final BubbleHintNewStyleFragment bubbleHintFragment = BubbleHintNewStyleFragment.newInstance(text, dismissOnTouch, x, y, arrowOffset, backgroundColorType);
        if (!ViewCompat.isLaidOut(relativeView)) {
            relativeView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    relativeView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    bubbleHintFragment.setPopupPriorityType(priorityType);
                    bubbleHintFragment.showBelowAt(manager, tag, relativeView, listener);
                    dismissBubbleDelayed(bubbleHintFragment, delayDismissTime, relativeView);
                }
            });
        } else {
            bubbleHintFragment.setPopupPriorityType(priorityType);
            bubbleHintFragment.showBelowAt(manager, tag, relativeView, listener);
            dismissBubbleDelayed(bubbleHintFragment, delayDismissTime, relativeView);
        }
        return bubbleHintFragment;
    }

    /**
     * Shows below with dismissOnTouch true and zero offsets; the created fragment is not returned
     * to the caller.
     */
    public static void showBelowImmediately(final View relativeView, String text
            , String tag, final BackgroundColorType backgroundColorType, final long delayDismissTime) {
        showBelowImmediately(relativeView, text, true, 0, 0, tag, backgroundColorType, delayDismissTime);
    }

    /**
     * Like the overload above, but with a vertical offset y.
     */
    public static void showBelowImmediately(final View relativeView, String text, final int y
            , String tag, final BackgroundColorType backgroundColorType, final long delayDismissTime) {
        showBelowImmediately(relativeView, text, true, 0, y, tag, backgroundColorType, delayDismissTime);
    }

    /**
     * Takes a CharSequence, so styled text can be passed. Shows below at once with no layout
     * check.
     */
    public static BubbleHintNewStyleFragment showBelowImmediately(final View relativeView, CharSequence text, final boolean dismissOnTouch, final int x, final int y
            , String tag, final BackgroundColorType backgroundColorType, final long delayDismissTime) {

        FragmentActivity activity = getFragmentActivity(relativeView);
        if (activity == null) {
            return null;
        }
        final FragmentManager manager = activity.getSupportFragmentManager();
        final BubbleHintNewStyleFragment bubbleHintFragment = BubbleHintNewStyleFragment.newInstance(text, dismissOnTouch, x, y, backgroundColorType);
        bubbleHintFragment.showBelowAt(manager, tag, relativeView);
        dismissBubbleDelayed(bubbleHintFragment, delayDismissTime, relativeView);
        return bubbleHintFragment;
    }

    /**
     * Shows at once, but the dismissal timer starts from the show callback instead of from this
     * call. A delay of zero or less makes the posted task run as soon as the queue allows, so the
     * bubble closes right after appearing.
     */
    public static BubbleHintNewStyleFragment showBelowImmediatelyAndDelayedDismiss(final View relativeView, CharSequence text, final boolean dismissOnTouch, final int x, final int y, String tag, final BackgroundColorType backgroundColorType, final long delayDismissTime) {

        FragmentActivity activity = getFragmentActivity(relativeView);
        if (activity == null) {
            return null;
        }
        final FragmentManager manager = activity.getSupportFragmentManager();
        final BubbleHintNewStyleFragment bubbleHintFragment = BubbleHintNewStyleFragment.newInstance(text, dismissOnTouch, x, y, backgroundColorType);
        bubbleHintFragment.showBelowAt(manager, tag, relativeView);
        // This replaces any show listener set before; it is attached after showBelowAt, as the
        // call order here requires.
        bubbleHintFragment.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                relativeView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Requires the fragment to be both added and resumed, stricter than
                        // dismissBubbleDelayed, so a bubble whose host has paused is left alone.
                        if (bubbleHintFragment.isAdded() && bubbleHintFragment.isResumed()) {
                            bubbleHintFragment.dismissAllowingStateLoss();
                        }
                    }
                }, delayDismissTime);
            }
        });
        return bubbleHintFragment;
    }

    /**
     * Looks the fragment up by tag in the activity's support manager. A missing tag, or a fragment
     * under that tag of another type, leaves everything unchanged.
     */
    public static void dismissTip(final View relativeView, final String tag) {
        FragmentActivity activity = getFragmentActivity(relativeView);
        if (activity == null) {
            return;
        }
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (f instanceof BubbleHintNewStyleFragment) {
            final BubbleHintNewStyleFragment bubbleHintFragment = (BubbleHintNewStyleFragment) f;
            bubbleHintFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Overridable layout hook; the layout must contain the bubble_hint text view and the four
     * arrow views that getArrow looks up, or the casts and lookups below find nothing.
     */
    public int getLayoutResId() {
        return R.layout.bubble_hint_new_style;
    }

    @Override
    public boolean isDismissonTouch() {
        return mDismissOnTouch;
    }

    /**
     * Moves the arrow along X for bubbles above or below the anchor. With measuredHeight 300,
     * height 200, arrow width 20 and offset 0, setX gets 300 - 200 - 10 = 90; integer division
     * means a 15-pixel arrow subtracts 7. It then styles the arrow and text and finally sizes the
     * shadow.
     */
    @Override
    public void onLocateVerticalPosition(int measuredHeight, int height) {
        View arrowView = getArrow(mViewRoot);
        final TextView hintTextView = (TextView) mViewRoot.findViewById(R.id.bubble_hint);
        if (mArrowOnMiddle && arrowView != null) {
            arrowView.setX(measuredHeight - height - (arrowView.getWidth() / 2) + mArrowOffset);
        }

        if (mBackgroundColorType != null) {
            // Night mode forces the white style and writes it back to the field, so
            // shadowWhiteBubble, called next, also sees WHITE.
            mBackgroundColorType = DayNightPrefs.isNightModePreference() ? BackgroundColorType.WHITE
                    : mBackgroundColorType;
            switch (mBackgroundColorType) {
                case WHITE:
                    // Only above and below placements get an arrow drawable here; the text colour
                    // and background are set whatever the placement.
                    if (arrowView != null && isShowAbove()) {
                        arrowView.setBackgroundResource(R.drawable.bubble_hint_new_style_triangle_down_white_light);
                    } else if (arrowView != null && isShowBelow()) {
                        arrowView.setBackgroundResource(R.drawable.bubble_triangle_white_bottom);
                    }
                    hintTextView.setTextColor(getResources().getColor(R.color.s_222222));
                    hintTextView.setBackgroundResource(R.drawable.bubble_hint_new_style_white);
                    break;
                // BLACK and default share this branch, so any type other than WHITE gets the black
                // style.
                case BLACK:
                default:
                    if (arrowView != null && isShowAbove()) {
                        arrowView.setBackgroundResource(R.drawable.bubble_hint_new_style_triangle_down_black);
                    } else if (arrowView != null && isShowBelow()) {
                        arrowView.setBackgroundResource(R.drawable.bubble_hint_new_style_triangle_up_black);
                    }
                    hintTextView.setTextColor(getResources().getColor(R.color.text_default_color));
                    hintTextView.setBackgroundResource(R.drawable.bubble_hint_new_style_black);
                    break;
            }
        }
        // Runs even when the background type is null; shadowWhiteBubble itself does nothing unless
        // the type is WHITE.
        shadowWhiteBubble(hintTextView.getWidth(), hintTextView.getHeight());
    }

    /**
     * 对白色背景的bubble添加下阴影效果
     *
     * @param width
     * @param height
     */
    private void shadowWhiteBubble(int width, int height) {
        // Applies only to the white style and only when the layout has a view with id shadow. That
        // view's parent must give it FrameLayout.LayoutParams, or the cast below throws
        // ClassCastException. Each margin starts at dip2px(3.0f); the side that holds the arrow
        // gets a larger margin: left for a right-side bubble, right for a left-side bubble, bottom
        // for a bubble above. The checks are separate ifs, so more than one can apply. The shadow
        // is sized to the hint plus dip2px(4.0f) in width and height.
        final ShadowLayout shadowLayout = (ShadowLayout) mViewRoot.findViewById(R.id.shadow);
        if (shadowLayout != null &&
                mBackgroundColorType != null
                && mBackgroundColorType == BackgroundColorType.WHITE) {
            int leftMargin = CommonUtil.dip2px(3.0f);
            int rightMargin = CommonUtil.dip2px(3.0f);
            int bottomMargin = CommonUtil.dip2px(3.0f);
            if (isShowRight()) {
                leftMargin = CommonUtil.dip2px(10.5f);
            }
            if (isShowLeft()) {
                rightMargin = CommonUtil.dip2px(10.5f);
            }
            if (isShowAbove()) {
                bottomMargin = CommonUtil.dip2px(8.5f);
            }
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) shadowLayout.getLayoutParams();
            layoutParams.width = width + CommonUtil.dip2px(4.0f);
            layoutParams.height = height + CommonUtil.dip2px(4.0f);
            layoutParams.leftMargin = leftMargin;
            layoutParams.rightMargin = rightMargin;
            layoutParams.bottomMargin = bottomMargin;
            shadowLayout.setLayoutParams(layoutParams);
            shadowLayout.a(getResources().getColor(R.color.translucent_10_black));
            shadowLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The arrow returned is the one on the side facing the anchor: a bubble above uses the bottom
     * arrow, a bubble below the top one, left uses right and right uses left. Checks run in that
     * order and the first match wins; null comes back for a null view or when no placement flag is
     * set.
     */
    public View getArrow(View view) {
        View arrowView = null;
        if (view != null) {
            if (isShowAbove()) {
                arrowView = view.findViewById(R.id.bubble_arrow_bottom);
            } else if (isShowBelow()) {
                arrowView = view.findViewById(R.id.bubble_arrow_top);
            } else if (isShowLeft()) {
                arrowView = view.findViewById(R.id.bubble_arrow_right);
            } else if (isShowRight()) {
                arrowView = view.findViewById(R.id.bubble_arrow_left);
            }
        }
        return arrowView;
    }

    /**
     * Mirror of onLocateVerticalPosition for left and right bubbles: the arrow moves along Y and
     * half its height is subtracted. With measuredWidth 120, width 80, arrow height 16 and offset
     * 4, setY gets 120 - 80 - 8 + 4 = 36.
     */
    @Override
    public void onLocateHorizontalPosition(int measuredWidth, int width) {
        View arrowView = getArrow(mViewRoot);
        final TextView hintTextView = (TextView) mViewRoot.findViewById(R.id.bubble_hint);
        if (mArrowOnMiddle && arrowView != null) {
            arrowView.setY(measuredWidth - width - (arrowView.getHeight() / 2) + mArrowOffset);
        }

        if (mBackgroundColorType != null) {
            // Night mode forces WHITE here as well, writing it back to the field.
            mBackgroundColorType = DayNightPrefs.isNightModePreference() ? BackgroundColorType.WHITE
                    : mBackgroundColorType;
            switch (mBackgroundColorType) {
                case WHITE:
                    // Only left and right placements get an arrow drawable in this method.
                    if (arrowView != null && isShowLeft()) {
                        arrowView.setBackgroundResource(R.drawable.bubble_hint_new_style_triangle_right_white_light);
                    } else if (arrowView != null && isShowRight()) {
                        arrowView.setBackgroundResource(R.drawable.bubble_hint_new_style_triangle_left_white_light);
                    }
                    hintTextView.setTextColor(getResources().getColor(R.color.s_222222));
                    hintTextView.setBackgroundResource(R.drawable.bubble_hint_new_style_white);
                    break;
                case BLACK:
                default:
                    if (arrowView != null && isShowLeft()) {
                        arrowView.setBackgroundResource(R.drawable.bubble_hint_new_style_triangle_right_black);
                    } else if (arrowView != null && isShowRight()) {
                        arrowView.setBackgroundResource(R.drawable.bubble_hint_new_style_triangle_left_black);
                    }
                    hintTextView.setTextColor(getResources().getColor(R.color.text_default_color));
                    hintTextView.setBackgroundResource(R.drawable.bubble_hint_new_style_black);
                    break;
            }
        }
        // Sized from the hint's current measured size; nothing changes unless the type is WHITE.
        shadowWhiteBubble(hintTextView.getWidth(), hintTextView.getHeight());
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every configured field is applied here, so setters have to run before the parent builds
        // the content view.
        final View view = KwaiLayoutInflater.inflate(inflater, getLayoutResId(), container, false);
        TextView hintTextView = (TextView) view.findViewById(R.id.bubble_hint);

        hintTextView.setText(mText);
        hintTextView.setGravity(mTextGravity);
        if (mMaxTextWidth > 0) {
            hintTextView.setMaxWidth(mMaxTextWidth);
        }
        if (mMultiLineTextSize > 0) {
            // The line count is known only after layout, so the size switch waits for one pass and
            // then removes its listener so it runs once. The check uses the line count at the
            // original size, and TextView.setTextSize(float) takes the value in sp.
            hintTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    hintTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (hintTextView.getLineCount() > 1) {
                        hintTextView.setTextSize(mMultiLineTextSize);
                    }
                }
            });
        }

        // The listener goes on the root view held by the parent class. It moves the event to raw
        // screen coordinates and hands it to the activity, so the touch also reaches what lies
        // under the bubble. Returning false leaves the event unconsumed, and the activity checks
        // skip a null or finishing activity.
        mViewRoot.setOnTouchListener((v, event) -> {
            if (event != null && getActivity() != null && !getActivity().isFinishing()) {
                event.setLocation(event.getRawX(), event.getRawY());
                getActivity().dispatchTouchEvent(event);
                if (mDismissOnTouch) {
                    dismissAllowingStateLoss();
                }
            }
            return false;
        });
        // The listener is read at click time, so one set after the view is built still takes
        // effect.
        view.setOnClickListener(view1 -> {
            if (mBubbleClickEventListener != null) {
                mBubbleClickEventListener.onClickBubble(view);
            }
        });
        // Arrow should be visible now
        View arrow = getArrow(view);
        // Only the arrow matching the current placement is made visible; the other three keep the
        // visibility the layout gives them.
        if (arrow != null) {
            arrow.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Replaces any earlier listener; pass null to stop forwarding clicks.
     */
    public void setBubbleClickListener(BubbleClickEventListener bubbleClickEventListener) {
        this.mBubbleClickEventListener = bubbleClickEventListener;
    }

    /**
     * Null skips styling. Any value other than WHITE goes through the black branch of each switch,
     * and night mode turns any non-null value into WHITE.
     */
    public enum BackgroundColorType {
        WHITE,
        BLACK,
    }

    /**
     * Receives the inflated content view when the bubble body is clicked.
     */
    public interface BubbleClickEventListener {
        void onClickBubble(View view);
    }
}
