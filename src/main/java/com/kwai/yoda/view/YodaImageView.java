/*
 * Image view for title bar icons that dims to mPressedAlpha while pressed and clickable, or
 * whenever disabled, and shows mNormalAlpha otherwise.
 */
package com.kwai.yoda.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for the web view title bar. <br>
 * Auto fading when pressed or disabled.
 * */
public class YodaImageView extends AppCompatImageView {

    public float mNormalAlpha = 1f;
    public float mPressedAlpha = 0.4f;

    public YodaImageView(Context context) {
        super(context);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);

        // A disabled view stays dimmed even when a press ends. For example, an enabled, clickable
        // view goes to 0.4 when pressed and back to 1 on release.
        if (isEnabled()) {
            if (pressed && isClickable()) {
                setAlpha(mPressedAlpha);
            } else {
                setAlpha(mNormalAlpha);
            }
        } else {
            setAlpha(mPressedAlpha);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if (enabled) {
            setAlpha(mNormalAlpha);
        } else {
            setAlpha(mPressedAlpha);
        }
    }
}
