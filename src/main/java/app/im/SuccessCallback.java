/*
 * ErrorCallback that also reports success with no result value.
 */
package app.im;

public interface SuccessCallback extends ErrorCallback {
    void onSuccess();
}
