package com.velbeno.gifshow.camera.record.album.slideup;

import android.view.MotionEvent;
import android.view.View;

/**
 * What the album's slide-up sheet asks its host about touches: whether the host takes the event
 * itself, and the scrolling view that a nested scroll starts from.
 */
public interface IAlbumSlideUpCallback {
    /** True: the sheet does not slide with this event. */
    boolean interceptSlideUp(MotionEvent event);

    /** True: the sheet consumes this event although it did not move. */
    boolean interceptDispatchTouchEvent(MotionEvent event);

    /** True: the sheet leaves this event to its children. */
    boolean disallowInterceptTouchEvent(MotionEvent event);

    void notifyStartNestedScroll(View target);
}
