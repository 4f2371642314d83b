/*
 * Shows a centered, non-touchable popup over the activity's window, with one line of white text
 * and, when set, a smaller second line, using the settings a Builder collects. Builder.build
 * passes the builder to the toast, which passes both on to IdentifyToastPopup. onShow asks that
 * callback for the view, attaches it, wraps it in a PopupWindow and shows it. When the duration is
 * above 0, the same view schedules the dismiss, and onDismiss cancels that schedule and closes the
 * window, so the two must share one Runnable.
 */
package com.velbeno.gifshow.camera.record.intelligentidentify.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.camera.discern.toast.IdentifyToastPopup;
import app.popup.util.Popup2;

/**
 * The identify's toast over the camera preview: a line of text, an optional smaller line under it,
 * on a translucent background; it dismisses itself after its duration unless that is negative.
 */
public class IdentifyToast extends Popup2 {

    private final Builder mBuilder;
    private final IdentifyToastPopup mViewCallback;
    private PopupWindow mWindow;
    /**
     * Kept in a field because each evaluation of this::dismiss gives a new object, and
     * removeCallbacks only cancels the instance that was posted.
     */
    private final Runnable mAutoDismiss = this::dismiss;

    protected IdentifyToast(Builder builder) {
        super(builder.mActivity);
        mBuilder = builder;
        mViewCallback = new IdentifyToastPopup(this, builder);
    }

    public CharSequence getText() {
        return mBuilder.mText;
    }

    public View createToastView(Builder builder, Popup2 popup, LayoutInflater inflater, ViewGroup parent,
            Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(popup.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(24, 12, 24, 12);
        // A color of 0 means unset and falls back to a lighter translucent black, while
        // BACKGROUND_COLOR_BLACK gives the darker 0xCC000000. A fully transparent background
        // therefore cannot be asked for.
        layout.setBackgroundColor(builder.mBackgroundColor != 0 ? builder.mBackgroundColor : 0x66000000);
        TextView text = new TextView(popup.getContext());
        text.setTextColor(Color.WHITE);
        text.setText(builder.mText);
        layout.addView(text);
        // An empty or null sub text adds no second view, so the layout then holds one TextView.
        if (!TextUtils.isEmpty(builder.mSubText)) {
            TextView subText = new TextView(popup.getContext());
            subText.setTextColor(0xB3FFFFFF);
            subText.setTextSize(12);
            subText.setText(builder.mSubText);
            layout.addView(subText);
        }
        return layout;
    }

    @Override
    protected void onShow() {
        mPopupView = mViewCallback.onCreateView(this, LayoutInflater.from(mActivity), null, null);
        mViewCallback.attach(this);
        mWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-touchable popup lets touches pass to the window below, so the preview keeps taking
        // touches while the toast shows.
        mWindow.setTouchable(false);
        mWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Only a positive duration posts the dismiss: the default 0 and negative values leave the
        // toast up until dismiss is called. Example: 2000 dismisses it two seconds after it is
        // shown.
        if (mBuilder.mDuration > 0) {
            mPopupView.postDelayed(mAutoDismiss, mBuilder.mDuration);
        }
    }

    @Override
    protected void onDismiss() {
        if (mPopupView != null) {
            mPopupView.removeCallbacks(mAutoDismiss);
        }
        if (mWindow != null) {
            mWindow.dismiss();
            // Cleared so a second dismiss skips the window.
            mWindow = null;
        }
    }

    public static class Builder {
        public static final int BACKGROUND_COLOR_BLACK = 0xCC000000;

        private final Activity mActivity;
        private CharSequence mText;
        private CharSequence mSubText;
        private int mBackgroundColor;
        private long mDuration;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setText(CharSequence text) {
            mText = text;
            return this;
        }

        public CharSequence getText() {
            return mText;
        }

        public Builder setSubText(CharSequence subText) {
            mSubText = subText;
            return this;
        }

        /** 0 keeps the toast's own translucent background. */
        public Builder setBackgroundColor(int color) {
            mBackgroundColor = color;
            return this;
        }

        /** In milliseconds; a negative duration keeps the toast until it is dismissed. */
        public Builder setDuration(long duration) {
            mDuration = duration;
            return this;
        }

        public IdentifyToast build() {
            return new IdentifyToast(this);
        }
    }
}
