/*
 * Forwards down, single-tap-up, confirmed single-tap, double-tap and long-press callbacks to the
 * helper view's gesture listener when one is present. The forwarded call's result is ignored. Each
 * method returns the base adapter's default, so handling by the helper never consumes a gesture
 * here.
 */
package widget.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.kwai.library.widget.imageview.scale.PhotosScaleHelpView;

public class PhotosGestureListener extends GestureDetector.SimpleOnGestureListener {

  public final PhotosScaleHelpView helpView;

  /**
   * Only the helper view is stored. Its listener is looked up again on every callback.
   */
  public PhotosGestureListener(PhotosScaleHelpView mHelpView) {
    this.helpView = mHelpView;
  }

  @Override
  public boolean onDoubleTap(MotionEvent e) {
    if (PhotosScaleHelpView.getGestureListener(helpView) != null) {
      PhotosScaleHelpView.getGestureListener(helpView).onDoubleTap(e);
    }
    return super.onDoubleTap(e);
  }

  @Override
  public boolean onDown(MotionEvent e) {
    if (PhotosScaleHelpView.getGestureListener(helpView) != null) {
      PhotosScaleHelpView.getGestureListener(helpView).onDown(e);
    }
    return super.onDown(e);
  }


  @Override
  public void onLongPress(MotionEvent e) {
    if (PhotosScaleHelpView.getGestureListener(helpView) != null) {
      PhotosScaleHelpView.getGestureListener(helpView).onLongPress(e);
    }
    super.onLongPress(e);
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent e) {
    if (PhotosScaleHelpView.getGestureListener(helpView) != null) {
      PhotosScaleHelpView.getGestureListener(helpView).onSingleTapConfirmed(e);
    }
    return super.onSingleTapConfirmed(e);
  }

  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    if (PhotosScaleHelpView.getGestureListener(helpView) != null) {
      PhotosScaleHelpView.getGestureListener(helpView).onSingleTapUp(e);
    }
    return super.onSingleTapUp(e);
  }

}
