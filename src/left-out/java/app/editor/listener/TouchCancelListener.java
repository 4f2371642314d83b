/*
 * Touch handler for the area around the editor. It forwards events to the activity, cancels the
 * editor once a drag goes past the fragment's touch slop, and on finger up calls touchCancel
 * unless a one-time skip flag is set. The start point, the cancelled flag and the skip flag all
 * live on the fragment.
 */
package app.editor.listener;

import android.view.MotionEvent;
import android.view.View;

import com.kwai.feature.component.commonfragment.baseeditor.FloatEditorFragment;

public class TouchCancelListener implements View.OnTouchListener {

    public final FloatEditorFragment fragment;

    public TouchCancelListener(FloatEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (fragment.getActivity() != null) {
            // The event is changed in place before dispatch, so the slop checks below use the
            // adjusted coordinates.
            event.setLocation(event.getRawX(), fragment.adjustMotionEventY(event));
            if (!fragment.mArgs.mInterceptEvents) {
                fragment.getActivity().dispatchTouchEvent(event);
            }
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest pixel.
            fragment.mInitialTouchX = (int) (event.getX() + 0.5f);
            fragment.mInitialTouchY = (int) (event.getY() + 0.5f);
        }
        if (fragment.mArgs.mTouchCancel && !fragment.mIsTouchCanceled && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int x = (int) (event.getX() + 0.5f);
            int y = (int) (event.getY() + 0.5f);
            int offsetX = fragment.mInitialTouchX - x;
            int offsetY = fragment.mInitialTouchY - y;
            // A move of 3 by 4 pixels is 5 away, so it cancels only when mMaxTouchSlop is below 5;
            // mIsTouchCanceled keeps later moves from cancelling again.
            if (Math.sqrt(Math.pow(offsetX, 2.0) + Math.pow(offsetY, 2.0)) > fragment.mMaxTouchSlop) {
                fragment.mIsTouchCanceled = true;
                fragment.cancel();
            }
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // The skip flag suppresses exactly one finger-up and is then cleared.
            if (fragment.mDisallowTouchCancelOnce) {
                fragment.mDisallowTouchCancelOnce = false;
            } else {
                fragment.touchCancel(true);
            }
        }
        // Every event is consumed.
        return true;
    }
}
