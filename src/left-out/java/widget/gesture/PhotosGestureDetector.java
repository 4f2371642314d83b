/*
 * Sends each touch event first to the gesture listener taken from the held scale helper view. Only
 * when that listener is absent or returns false does the event go on to the inherited double-tap
 * detection.
 */
package widget.gesture;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.kwai.library.widget.imageview.scale.PhotosScaleHelpView;
import com.velbeno.gifshow.widget.CustomDoubleTapGestureDetector;

public class PhotosGestureDetector extends CustomDoubleTapGestureDetector {

    public final PhotosScaleHelpView helpView;

    public PhotosGestureDetector(PhotosScaleHelpView mHelpView, Context context, GestureDetector.OnGestureListener listener, Handler handler) {
        super(context, listener, handler);
        helpView = mHelpView;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A true result from the helper's listener consumes the event, so the parent detector
        // never sees it.
        if ((PhotosScaleHelpView.getGestureListener(helpView) != null) && PhotosScaleHelpView.getGestureListener(helpView).onTouchEvent(event)) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }
}
