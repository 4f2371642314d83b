/*
 * Holds a motion event and hands it to the scale helper view's handleEvent once the animation it
 * listens to ends.
 */
package widget.gesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;

import com.kwai.library.widget.imageview.scale.ScaleHelpView;

public class ScaleHelpAnimatorListener extends AnimatorListenerAdapter {

    public final ScaleHelpView helpView;
    public final MotionEvent event;

    public ScaleHelpAnimatorListener(ScaleHelpView mHelpView, MotionEvent mEvent) {
      helpView = mHelpView;
      this.event = mEvent;
    }

    /**
     * Android also calls this after a cancel, so the event is delivered either way.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        helpView.handleEvent(event);
    }
}
