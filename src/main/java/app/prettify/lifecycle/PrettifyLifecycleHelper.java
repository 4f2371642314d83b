/*
 * Static counterparts of each panel and PFragment lifecycle callback: every method has an empty
 * body and ignores the listener and any view, bundle or flag passed with it, so calling any of
 * them, in any order, has no effect.
 */
package app.prettify.lifecycle;

import android.os.Bundle;
import android.view.View;

import com.velbeno.gifshow.prettify.base.interfaces.IPrettifyLifecycleListener;

/**
 * The prettify panel lifecycle's default behaviour (IPrettifyLifecycleListener's empty default
 * bodies), which a listener keeps by calling it with itself as the source: a panel callback that
 * the listener does not handle does nothing.
 */
public final class PrettifyLifecycleHelper {

    /**
     * Private, so the helper is never instantiated and only its static methods are used.
     */
    private PrettifyLifecycleHelper() {
    }

    public static void onCreate(IPrettifyLifecycleListener listener) {
    }

    public static void onViewCreated(IPrettifyLifecycleListener listener, View view, Bundle savedInstanceState) {
    }

    public static void onStart(IPrettifyLifecycleListener listener) {
    }

    public static void onStop(IPrettifyLifecycleListener listener) {
    }

    public static void onResume(IPrettifyLifecycleListener listener) {
    }

    public static void onPause(IPrettifyLifecycleListener listener) {
    }

    public static void onDestroy(IPrettifyLifecycleListener listener) {
    }

    public static void onEnterForeground(IPrettifyLifecycleListener listener) {
    }

    public static void onEnterBackground(IPrettifyLifecycleListener listener) {
    }

    /**
     * The onPFragment methods below are as empty as the ones above, and none of them reads its
     * arguments.
     */
    public static void onPFragmentCreate(IPrettifyLifecycleListener listener) {
    }

    public static void onPFragmentViewCreated(IPrettifyLifecycleListener listener, View view, Bundle savedInstanceState) {
    }

    public static void onPFragmentStart(IPrettifyLifecycleListener listener) {
    }

    public static void onPFragmentResume(IPrettifyLifecycleListener listener) {
    }

    public static void onPFragmentPause(IPrettifyLifecycleListener listener) {
    }

    public static void onPFragmentStop(IPrettifyLifecycleListener listener) {
    }

    /**
     * hidden is ignored, so neither value changes anything.
     */
    public static void onPFragmentHiddenChanged(IPrettifyLifecycleListener listener, boolean hidden) {
    }

    public static void onPFragmentDestroyView(IPrettifyLifecycleListener listener) {
    }

    public static void onPFragmentDestroy(IPrettifyLifecycleListener listener) {
    }
}
