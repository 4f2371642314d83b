package app.im;

import d.b.a_2;

/**
 * onRetry and onError pass an int. onMessage passes a Tagged value.
 */
public interface Listener {
    void onStart();

    void onRetry(int cost);

    void onCancel();

    void onFinish();

    void onError(int code);

    void onMessage(@a_2 Tagged tagged);
}
