/*
 * Lifecycle callbacks for an operation: start, retry with a cost, cancel, finish, error code and
 * Tagged messages.
 */
package app.im;

import androidx.annotation.NonNull;

public interface Listener {
    void onStart();

    void onRetry(int cost);

    void onCancel();

    void onFinish();

    void onError(int code);

    void onMessage(@NonNull Tagged tagged);
}
