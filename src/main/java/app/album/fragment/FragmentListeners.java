package app.album.fragment;

import i.c.q_2;

public final class FragmentListeners {
    /**
     * Both methods ignore their arguments, so no listener is ever stored or called.
     */
    public static void register(FragmentLifecycleListener fragmentLifecycleListener) {
        // no-op
    }

    public static void registerWithObservable(FragmentLifecycleListener fragmentLifecycleListener, q_2 lifecycle) {
        // no-op
    }
}
