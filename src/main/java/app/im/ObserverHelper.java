/*
 * Static hooks that take a Listener. All four methods have empty bodies, so calling them has no
 * effect.
 */
package app.im;

public final class ObserverHelper {

    public static void onStart(Listener observer) {
    }

    public static void onStartWithCode(Listener observer, int listeners) {
    }

    public static void onStop(Listener observer) {
    }

    public static void onPause(Listener observer) {
    }
}
