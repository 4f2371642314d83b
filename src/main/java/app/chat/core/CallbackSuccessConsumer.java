package app.chat.core;

import app.im.SuccessCallback;

import io.reactivex.functions.Consumer;

/** Success end of an IM Rx chain whose value carries nothing: tells the callback (if any). */
public class CallbackSuccessConsumer implements Consumer<Object> {
    public final SuccessCallback callback;

    public CallbackSuccessConsumer(SuccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object ignored) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
