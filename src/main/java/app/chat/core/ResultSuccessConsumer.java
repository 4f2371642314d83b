package app.chat.core;

import app.im.ResultCallback;

import io.reactivex.functions.Consumer;

/** Success end of an IM Rx chain: hands the value to the callback (if any). */
public class ResultSuccessConsumer<T> implements Consumer<T> {
    public final ResultCallback<T> callback;

    public ResultSuccessConsumer(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(T value) {
        if (callback != null) {
            callback.onSuccess(value);
        }
    }
}
