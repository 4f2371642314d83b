package com.kwai.yoda.view;

import android.content.Context;

/**
 * URL image view that fades when pressed or disabled and switches between a normal and a selected url.
 * */

public class YodaURLImageView extends URLImageView {

    public String mNormalUrl;
    public String mSelectedUrl;

    public float mNormalAlpha = 1f;
    public float mPressedAlpha = 0.4f;

    public YodaURLImageView(Context context) {
        super(context);
    }

    /**
     * Fades while pressed, or when disabled.
     * */
    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);

        // A disabled view always shows mPressedAlpha. An enabled view fades only while it is both
        // pressed and clickable.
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

        // Alpha is set here as well, so a change to enabled replaces whatever alpha the pressed
        // state left.
        if (enabled) {
            setAlpha(mNormalAlpha);
        } else {
            setAlpha(mPressedAlpha);
        }
    }

    /**
     * Sets the url shown when not selected.
     * */
    public void setNormalUrl(String normalUrl) {
        // Only stores the url; the image changes on the next setSelected call.
        mNormalUrl = normalUrl;
    }

    /**
     * Sets the url shown when selected.
     * */
    public void setSelectedUrl(String selectedUrl) {
        mSelectedUrl = selectedUrl;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // A view that was never given urls passes null here.
        String url = selected ? mSelectedUrl : mNormalUrl;
        setImageURI(url);
    }

}
