/*
 * Both registration methods ignore their arguments, so a listener passed here is neither stored
 * nor given any lifecycle events.
 */
package app.album.fragment;

import io.reactivex.Observable;

public final class FragmentListeners {
    public static void register(FragmentLifecycleListener fragmentLifecycleListener) {
        // no-op
    }

    public static void registerWithObservable(FragmentLifecycleListener fragmentLifecycleListener, Observable lifecycle) {
        // no-op
    }
}
