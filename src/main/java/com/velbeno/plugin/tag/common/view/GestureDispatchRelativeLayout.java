/*
 * Relative layout whose touch handling can be handed to a GestureDetector supplied through
 * setGestureDetector.
 */
package com.velbeno.plugin.tag.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class GestureDispatchRelativeLayout extends RelativeLayout {
    public GestureDetector mGestureDetector;

    public GestureDispatchRelativeLayout(Context context) {
        super(context);
    }

    public GestureDispatchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureDispatchRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setGestureDetector(GestureDetector detector) {
        mGestureDetector = detector;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a detector set, its result alone decides whether the event is consumed, and
        // RelativeLayout's own touch handling is skipped; without one, default handling applies.
        if (mGestureDetector != null) {
            return mGestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
