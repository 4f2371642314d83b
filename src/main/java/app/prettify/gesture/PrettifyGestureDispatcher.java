package app.prettify.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.velbeno.gifshow.plugin.impl.prettify.PrettifyGestureListenerDynamicPlugin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A camera page's gestures for the prettify panel (CameraBaseFragment.getPrettifyGestureListenerDynamic):
 * the page's controllers add their listeners, the panel binds its touch view, and each gesture on
 * that view goes to the listeners in the order they were added. A tap or a horizontal fling stops
 * at the first listener that consumes it; scrolls and every touch event go to all of them.
 */
public class PrettifyGestureDispatcher implements PrettifyGestureListenerDynamicPlugin {

    private final List<ViewGestureListener> mListeners = new CopyOnWriteArrayList<>();

    @Override
    public void addGestureListener(ViewGestureListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void removeGestureListener(ViewGestureListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void bindGestureListenerView(View view) {
        if (view == null) {
            return;
        }
        GestureDetector detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (ViewGestureListener listener : mListeners) {
                    if (listener.onSignalTapUp()) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                for (ViewGestureListener listener : mListeners) {
                    listener.onScroll(e1, e2, distanceX, distanceY);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                for (ViewGestureListener listener : mListeners) {
                    if (listener.onSwipe(velocityX < 0)) {
                        return true;
                    }
                }
                return false;
            }
        });
        view.setOnTouchListener((v, event) -> {
            detector.onTouchEvent(event);
            for (ViewGestureListener listener : mListeners) {
                listener.onDispatchTouchEventAfterGesture(event);
            }
            return true;
        });
    }
}
