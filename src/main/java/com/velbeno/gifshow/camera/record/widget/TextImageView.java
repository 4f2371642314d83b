package com.velbeno.gifshow.camera.record.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A camera-page button made of an icon and its label. Besides the normal click listener it holds
 * one for taps while the button is disabled (a disabled view gets no clicks), so a controller can
 * tell the user why the button does not work right now.
 */
public class TextImageView extends LinearLayout {

    private OnClickListener mClickListenerWithoutEnabled;

    public TextImageView(Context context) {
        super(context);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickListenerWithoutEnabled(OnClickListener listener) {
        mClickListenerWithoutEnabled = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() && mClickListenerWithoutEnabled != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mClickListenerWithoutEnabled.onClick(this);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
