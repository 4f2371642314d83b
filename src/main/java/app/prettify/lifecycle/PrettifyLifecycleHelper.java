package app.prettify.lifecycle;

import android.os.Bundle;
import android.view.View;

import com.velbeno.gifshow.prettify.base.interfaces.IPrettifyLifecycleListener;

/**
 * The prettify panel lifecycle listener's default behaviour, which a listener keeps by calling it
 * with itself as the source (as IPrettifyLifecycleListener's empty default bodies do): a listener
 * that does not handle a panel lifecycle step does nothing with it.
 */
public final class PrettifyLifecycleHelper {

    private PrettifyLifecycleHelper() {
    }

    public static void onCreate(IPrettifyLifecycleListener source) {
    }

    public static void onPause(IPrettifyLifecycleListener source) {
    }

    public static void onStop(IPrettifyLifecycleListener source) {
    }

    public static void onEnterBackground(IPrettifyLifecycleListener source) {
    }

    public static void onEnterForeground(IPrettifyLifecycleListener source) {
    }

    public static void onViewCreated(IPrettifyLifecycleListener source, View view, Bundle bundle) {
    }
}
