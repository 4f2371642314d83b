/*
 * Callback for a sync run: start, a result with success flag and code, and finish.
 */
package app.im;

public interface SyncCallback {
    void onStart();

    void onResult(boolean succeed, int code);

    void onFinish();
}
