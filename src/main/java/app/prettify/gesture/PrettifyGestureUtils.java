/*
 * Gesture hooks for a PrettifyGestureListenerDynamicPlugin.ViewGestureListener. Both checks answer
 * false and both event handlers are empty, so no touch or scroll passed in has any effect.
 */
package app.prettify.gesture;

import android.view.MotionEvent;

import com.velbeno.gifshow.plugin.impl.prettify.PrettifyGestureListenerDynamicPlugin;

public final class PrettifyGestureUtils {

    public static boolean isGestureEnabled(PrettifyGestureListenerDynamicPlugin.ViewGestureListener listener) {
        return false;
    }

    /**
     * The result does not depend on shouldConsume, and it is false for either value.
     */
    public static boolean shouldConsumeGesture(PrettifyGestureListenerDynamicPlugin.ViewGestureListener listener,
                                               boolean shouldConsume) {
        return false;
    }

    public static void onGestureTouch(PrettifyGestureListenerDynamicPlugin.ViewGestureListener listener,
                                      MotionEvent touchEvent) {
    }

    /**
     * Neither MotionEvent nor the distance values are read.
     */
    public static void onGestureScroll(PrettifyGestureListenerDynamicPlugin.ViewGestureListener listener,
                                       MotionEvent event1,
                                       MotionEvent event2,
                                       float distanceX,
                                       float distanceY) {
    }
}
