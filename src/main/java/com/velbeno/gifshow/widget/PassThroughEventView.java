package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * PassThroughEventView is for the view which is located under some view but you want the
 * pass through view to consume all the event sequence generated. What you have to do is set
 * the underside view by setUndersideView function.
 * <p>
 * Every touch event is dispatched to the underside view, and a tap that stays within the touch
 * slop performs a click on this view.
 */
public class PassThroughEventView extends View {
    public int mTouchSlop;
    public float mInitialMotionX;
    public float mInitialMotionY;
    public View mUndersideView;

    public PassThroughEventView(Context context) {
        super(context);
        init(context);
    }

    public PassThroughEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PassThroughEventView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PassThroughEventView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        ViewConfiguration vc = ViewConfiguration.get(context);
        // Uses the paging touch slop rather than the standard touch slop.
        mTouchSlop = vc.getScaledPagingTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The same event object is forwarded without offsetting, so the underside view receives
        // coordinates in this view's space.
        if (mUndersideView != null) mUndersideView.dispatchTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mInitialMotionX = event.getX();
            mInitialMotionY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = Math.abs(event.getX() - mInitialMotionX);
            float dy = Math.abs(event.getY() - mInitialMotionY);
            // Each axis is checked against the slop on its own, so the tap area is a square.
            if (dx <= mTouchSlop && dy <= mTouchSlop) {
                performClick();
            }
        }
        // Always consumes the event, so this view receives the whole gesture sequence after
        // ACTION_DOWN.
        return true;
    }

    public void setUndersideView(View childView) {
        mUndersideView = childView;
    }
}
