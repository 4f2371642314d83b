/*
 * Shows a subclass-supplied content view as a popup anchored beside a target view, or at fixed
 * coordinates, inside a full-width transparent dialog. A show*At method records the target and
 * side, then the dialog lifecycle takes over. onCreateDialog makes the dialog cancelable,
 * onCreateView wraps the content in a FrameLayout root, and onActivityCreated sizes the window,
 * pads the root for left or right popups and adds tap-to-dismiss. After the first layout, it
 * translates the content relative to the dialog's decor view and then plays a scale or spring
 * entry animation. Every dismiss path animates the content out before the real dismissal runs.
 */
package com.velbeno.gifshow.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.KwaiDialogFragment;

import app.resources.strings4.StyleRes;

import com.velbeno.gifshow.util.AnimatorListenerAdapterCompat;
import com.velbeno.utility.AnimationUtils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.reflect.JavaCalls;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

/**
 * Subclasses supply the content through onCreateContentView and may override the two onLocate
 * hooks to react to the final computed position.
 */
public abstract class PopupWindowFragment extends KwaiDialogFragment {
    public static final int POSITION_ABOVE = 0;
    public static final int POSITION_BELOW = 1;
    public static final int POSITION_LEFT = 2;
    public static final int POSITION_RIGHT = 3;

    /**
     * Milliseconds used for both the entry and exit scale/fade animations; ANIMATE_SCALE is the
     * start scale on entry and the end scale on exit.
     */
    public static final int ANIMATE_DURATION = 100;
    public static final float ANIMATE_SCALE = 0.8F;
    public static final int SPRING_ANIMATION_TENSION = 100;
    public static final int SPRING_ANIMATION_FRICTION = 8;

    /**
     * These listeners are kept here rather than on the Dialog and are invoked from
     * onCancel/onDismiss after the base handling.
     */
    public DialogInterface.OnCancelListener mOnCancelListener;
    public DialogInterface.OnDismissListener mOnDismissListener;
    public View mContentView;
    public FrameLayout mViewRoot;
    public int mStyle = StyleRes.Theme_Dialog_Popup_Transparent;
    public View mTargetView;
    /**
     * One of the POSITION_* constants; the default 0 means a fragment shown through showAt still
     * counts as "above" for the isShow* checks.
     */
    public int mPosition;
    /**
     * Translation in pixels relative to the dialog decor view; computed from the target on first
     * layout, or taken as given by showAt when there is no target.
     */
    public int mLocationX;
    public int mLocationY;
    /**
     * Added to the content translation on its axis. For left and right popups its sign also
     * decides whether it shrinks the root padding instead.
     */
    public int mXOffsetFormTargetView;
    public int mYOffsetFormTargetView;
    /**
     * When false, onGlobalLayout sets no X translation at all, so both the computed mLocationX and
     * the X offset are ignored.
     */
    public boolean mIsOffsetContentX = true;
    public boolean mShowWithSpringAnimation;
    public boolean mLayoutInScreen;
    public int mHorizontalMargin;
    public int mVerticalMargin;

    @Override
    public final void ensureArguments() {
        // Guarantees a non-null Bundle so callers can put arguments without checking.
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
    }

    public final boolean isShowAbove() {
        return mPosition == POSITION_ABOVE;
    }

    public final boolean isShowBelow() {
        return mPosition == POSITION_BELOW;
    }

    public final boolean isShowLeft() {
        return mPosition == POSITION_LEFT;
    }

    public final boolean isShowRight() {
        return mPosition == POSITION_RIGHT;
    }

    private boolean isLocateHorizontal() {
        return mPosition == POSITION_LEFT || mPosition == POSITION_RIGHT;
    }

    /**
     * Called after clamping with the target's vertical centre (despite the parameter name) and the
     * final mLocationY; the default does nothing.
     */
    public void onLocateHorizontalPosition(int itemTop, int dialogWindowLocationY) {
    }

    /**
     * Called for above and below popups with the target's horizontal centre and the final
     * mLocationX, both in decor-view coordinates.
     */
    public void onLocateVerticalPosition(int itemCenterX, int dialogWindowLocationX) {
    }

    public DialogInterface.OnCancelListener getOnCancelListener() {
        return mOnCancelListener;
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
    }

    public DialogInterface.OnDismissListener getOnDismissListener() {
        return mOnDismissListener;
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public PopupWindowFragment setLayoutInScreen(boolean layoutInScreen) {
        // Leaves mVerticalMargin unchanged and sets a horizontal margin of zero.
        return setLayoutInScreen(layoutInScreen, 0);
    }

    /**
     * Sets only the horizontal margin used when clamping; mVerticalMargin keeps its previous
     * value.
     */
    public PopupWindowFragment setLayoutInScreen(boolean layoutInScreen, int edge) {
        mLayoutInScreen = layoutInScreen;
        mHorizontalMargin = edge;
        return this;
    }

    public PopupWindowFragment setLayoutInScreen(boolean layoutInScreen, int horizontalMargin, int verticalMargin) {
        mLayoutInScreen = layoutInScreen;
        mHorizontalMargin = horizontalMargin;
        mVerticalMargin = verticalMargin;
        return this;
    }

    public final void setStyle(int style) {
        mStyle = style;
    }

    public PopupWindowFragment setXOffsetFormTargetView(int xOffsetFormTargetView) {
        mXOffsetFormTargetView = xOffsetFormTargetView;
        return this;
    }

    public PopupWindowFragment setYOffsetFormTargetView(int yOffsetFormTargetView) {
        mYOffsetFormTargetView = yOffsetFormTargetView;
        return this;
    }

    public final void setOffsetContentX(boolean offsetContentX) {
        mIsOffsetContentX = offsetContentX;
    }

    public PopupWindowFragment setShowWithSpringAnimation(boolean showWithSpringAnimation) {
        mShowWithSpringAnimation = showWithSpringAnimation;
        return this;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(true);
        // Passes mStyle as the theme, so it must be set before the dialog is created to take
        // effect.
        setStyle(1, mStyle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh root wraps the content so padding and click handling apply to the root, while
        // translation and animation apply to the content alone.
        mViewRoot = new FrameLayout(getContext());
        mContentView = onCreateContentView(inflater, mViewRoot, savedInstanceState);
        mViewRoot.addView(mContentView);
        return mViewRoot;
    }

    /**
     * When true, a tap on the root that the content does not consume dismisses the popup;
     * subclasses can return false to keep it open.
     */
    public boolean isDismissonTouch() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The dialog is fetched before the base call, and nothing is set up when the fragment is
        // not showing as a dialog, including the entry animation.
        Dialog dialog = getDialog();
        super.onActivityCreated(savedInstanceState);
        if (!getShowsDialog()) {
            return;
        }
        Window dialogWindow = dialog == null ? null : dialog.getWindow();
        if (dialogWindow != null) {
            // Window animations are switched off because the content view is animated directly
            // instead.
            dialogWindow.setWindowAnimations(StyleRes.Theme_NoAnimation);
            final Activity activity = getActivity();
            View decorView = activity.getWindow().getDecorView();
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Full width, with height equal to the activity's decor view, so screen coordinates
            // and decor-relative positions line up.
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, decorView.getHeight());
            if (mTargetView != null) {
                int[] location = new int[2];
                mTargetView.getLocationOnScreen(location);
                if (isShowLeft()) {
                    // Padding the right side keeps the content left of the target. With display
                    // width 1080 and target x 700, the padding is 380, or 360 when a positive X
                    // offset of 20 applies.
                    int rightMargin = ViewUtil.getDisplayWidth(activity) - location[0];
                    if (mIsOffsetContentX && mXOffsetFormTargetView > 0) {
                        rightMargin -= mXOffsetFormTargetView;
                    }
                    mViewRoot.setPadding(0, 0, rightMargin, 0);
                } else if (isShowRight()) {
                    // Left padding starts the content at the target's right edge; a negative X
                    // offset is folded in here rather than into the translation.
                    int leftMargin = location[0] + mTargetView.getWidth();
                    if (mIsOffsetContentX && mXOffsetFormTargetView < 0) {
                        leftMargin += mXOffsetFormTargetView;
                    }
                    mViewRoot.setPadding(leftMargin, 0, 0, 0);
                }
            }
            mViewRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isDismissonTouch()) {
                        dismiss();
                    }
                }
            });
            final Window finalDialogWindow = dialogWindow;
            mViewRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // If the fragment was detached before layout, positioning is skipped and the
                    // listener is not removed.
                    if (!isAdded()) {
                        return;
                    }
                    // Removed first, so positioning runs once per show rather than on every later
                    // layout pass.
                    mViewRoot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    View contentView = mContentView;
                    if (mTargetView != null) {
                        int[] location = new int[2];
                        mTargetView.getLocationOnScreen(location);
                        int[] loc = new int[2];
                        // The decor view's screen origin is subtracted from every target
                        // coordinate, so translations are relative to the dialog window.
                        finalDialogWindow.getDecorView().getLocationOnScreen(loc);
                        int x = loc[0];
                        int y = loc[1];
                        int itemCenterX = location[0] + mTargetView.getWidth() / 2 - x;
                        int itemCenterY = location[1] + mTargetView.getHeight() / 2 - y;
                        // Example for above: target at (100,500) sized 80x40, decor at (0,0),
                        // content 200x60 gives itemCenterX 140, mLocationX 140-100=40 and
                        // mLocationY 500-60=440.
                        switch (mPosition) {
                            case POSITION_ABOVE:
                                mLocationX = itemCenterX - contentView.getWidth() / 2;
                                mLocationY = location[1] - contentView.getHeight() - y;
                                break;
                            case POSITION_BELOW:
                                mLocationX = itemCenterX - contentView.getWidth() / 2;
                                mLocationY = location[1] + mTargetView.getHeight() - y;
                                break;
                            case POSITION_LEFT:
                                mLocationX = location[0] - contentView.getWidth() - x;
                                mLocationY = itemCenterY - contentView.getHeight() / 2;
                                break;
                            case POSITION_RIGHT:
                                // Horizontal placement for this side comes entirely from the left
                                // padding set earlier, so no X translation is computed.
                                mLocationX = 0;
                                mLocationY = itemCenterY - contentView.getHeight() / 2;
                                break;
                        }
                        // Clamps into the screen. With screen width 1080, content width 200 and
                        // margin 16, X is limited to 16..864; Y is kept at least mVerticalMargin
                        // and low enough for the content's bottom to fit the display height.
                        if (mLayoutInScreen) {
                            mLocationX = Math.max(mHorizontalMargin, Math.min(ViewUtil.getScreenWidth(getContext()) - contentView.getWidth() - mHorizontalMargin - x, mLocationX));
                            mLocationY = Math.max(mVerticalMargin, Math.min(ViewUtil.getDisplayHeight(getActivity()) - contentView.getHeight() - y, mLocationY));
                        }
                        if (isLocateHorizontal()) {
                            onLocateHorizontalPosition(itemCenterY, mLocationY);
                        } else {
                            onLocateVerticalPosition(itemCenterX, mLocationX);
                        }
                    }
                    // For a right popup with a negative offset, the offset already went into the
                    // left padding, so adding it again here is skipped.
                    if (mIsOffsetContentX) {
                        if (isShowRight() && mXOffsetFormTargetView < 0) {
                            contentView.setTranslationX(mLocationX);
                        } else {
                            contentView.setTranslationX(mLocationX + mXOffsetFormTargetView);
                        }
                    }
                    // Y always gets the offset added, regardless of mIsOffsetContentX.
                    contentView.setTranslationY(mLocationY + mYOffsetFormTargetView);
                    mViewRoot.setVisibility(View.VISIBLE);
                }
            });
        }
        if (mShowWithSpringAnimation) {
            // Posted so the content has been measured before the pivots are read from its width
            // and height.
            mContentView.post(new Runnable() {
                @Override
                public void run() {
                    showWithSpringAnimation();
                }
            });
        } else {
            // Scale starts at 0.8 and grows to 1 over 100 ms while alpha animates to 1 from
            // whatever value it currently has.
            mContentView.setScaleX(ANIMATE_SCALE);
            mContentView.setScaleY(ANIMATE_SCALE);
            mContentView.animate()
                    .setDuration(ANIMATE_DURATION)
                    .alpha(1)
                    .scaleX(1)
                    .scaleY(1)
                    .start();
        }
    }

    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    private void showWithSpringAnimation() {
        // Pivot at bottom centre, so the spring scale from 0 to 1 grows out of the content's
        // bottom edge.
        mContentView.setPivotX(mContentView.getWidth() / 2);
        mContentView.setPivotY(mContentView.getHeight());
        AnimationUtils.playSpringScaleAnimation(mContentView, 0F, 1F, SPRING_ANIMATION_TENSION, SPRING_ANIMATION_FRICTION);
    }

    @Override
    public void dismiss() {
        // With no content or none on screen, there is nothing to animate, so the fragment is
        // removed at once; otherwise removal waits for the exit animation.
        if (mContentView == null || !mContentView.isShown()) {
            superDismissAllowingStateLoss();
        } else {
            mContentView.animate()
                    .setDuration(ANIMATE_DURATION)
                    .scaleX(ANIMATE_SCALE)
                    .scaleY(ANIMATE_SCALE)
                    .alpha(0F)
                    .setListener(new AnimatorListenerAdapterCompat() {
                        @Override
                        public void doOnAnimationEnd(Animator animation) {
                            super.doOnAnimationEnd(animation);
                            superDismissAllowingStateLoss();
                        }
                    })
                    .start();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Same exit animation as dismiss; both end in superDismissAllowingStateLoss, so neither
        // waits on saved-state checks.
        if (mContentView == null || !mContentView.isShown()) {
            super.dismissAllowingStateLoss();
        } else {
            mContentView.animate()
                    .setDuration(ANIMATE_DURATION)
                    .scaleX(ANIMATE_SCALE)
                    .scaleY(ANIMATE_SCALE)
                    .alpha(0F)
                    .setListener(new AnimatorListenerAdapterCompat() {
                        @Override
                        public void doOnAnimationEnd(Animator animation) {
                            super.doOnAnimationEnd(animation);
                            superDismissAllowingStateLoss();
                        }
                    })
                    .start();
        }
    }

    public void superDismissAllowingStateLoss() {
        try {
            // No fragment manager means the fragment is no longer attached, so the call is
            // skipped; any exception from the base dismissal is swallowed.
            if (getFragmentManager() != null) {
                super.dismissAllowingStateLoss();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The base handling runs first, then the stored listener if one was set.
        super.onCancel(dialog);
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    public void showAboveAt(FragmentManager actionHost, String tag, View targetView) {
        showAboveAt(actionHost, tag, targetView, null);
    }

    public void showAboveAt(FragmentManager actionHost, String tag, View targetView, DialogInterface.OnShowListener onShowListener) {
        // Target and side must be stored before show, because they are read later in
        // onActivityCreated and on first layout.
        mTargetView = targetView;
        mPosition = POSITION_ABOVE;
        try {
            setOnShowListener(onShowListener);
            // A show after the host saved its state throws IllegalStateException; it is printed
            // and the popup is simply not shown.
            super.show(actionHost, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public void showBelowAt(FragmentManager actionHost, String tag, View targetView) {
        showBelowAt(actionHost, tag, targetView, null);
    }

    public void showBelowAt(FragmentManager actionHost, String tag, View targetView, DialogInterface.OnShowListener onShowListener) {
        mTargetView = targetView;
        mPosition = POSITION_BELOW;
        try {
            setOnShowListener(onShowListener);
            super.show(actionHost, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the above and below variants, this one installs no on-show listener.
     */
    public void showLeftAt(FragmentManager actionHost, String tag, View targetView) {
        mTargetView = targetView;
        mPosition = POSITION_LEFT;
        try {
            super.show(actionHost, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void showRightAt(FragmentManager actionHost, String tag, View targetView) {
        mTargetView = targetView;
        mPosition = POSITION_RIGHT;
        try {
            super.show(actionHost, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public boolean showAt(FragmentManager actionHost, String tag, int locationX, int locationY) {
        return showAt(actionHost, tag, locationX, locationY, null);
    }

    public boolean showAt(FragmentManager actionHost, String tag, int locationX, int locationY, DialogInterface.OnShowListener onShowListener) {
        // mTargetView is not set here, so on first layout the positioning switch is skipped and
        // these values are used directly as the translation.
        mLocationX = locationX;
        mLocationY = locationY;
        try {
            setOnShowListener(onShowListener);
            // Mark the dialog as shown by this fragment before adding it through a transaction
            JavaCalls.setField(this, "mDismissed", false);
            JavaCalls.setField(this, "mShownByMe", true);
            // commitAllowingStateLoss lets the add go through even after the host has saved its
            // state; any failure, including from the field writes, returns false.
            FragmentTransaction ft = actionHost.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
