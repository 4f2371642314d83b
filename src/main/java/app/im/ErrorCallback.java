/*
 * Callback that reports a failure as an integer code plus a message.
 */
package app.im;

public interface ErrorCallback {
    void onError(int errorCode, String errorMessage);
}
