package app.chat.core;

import app.im.SuccessCallback;
import app.message.model.Result2;

import d.b.a_2;

import i.c.d.g_2;

public class SendResultConsumer implements g_2<Result2>  {
    public final ImClient manager;
    public final SuccessCallback callback;

    public SendResultConsumer(ImClient manager, SuccessCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void accept(@a_2 Result2 result) {
        if (callback != null) {
            // Success needs both code 0 and non-null data; code 0 with null data still reaches
            // onError with code 0.
            if (result.getCode() == 0 && result.getData() != null) {
                callback.onSuccess();
            } else {
                callback.onError(result.getCode(), result.getText());
            }
        }
    }
}
