/*
 * Turns a send result into a callback outcome. Only code 0 with non-null data counts as success.
 * Any other result, including code 0 with null data, reports the result's code and text as an
 * error. Nothing happens if there is no callback.
 */
package app.chat.core;

import app.im.SuccessCallback;
import app.message.model.Result2;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

public class SendResultConsumer implements Consumer<Result2>  {
    public final ImClient manager;
    public final SuccessCallback callback;

    public SendResultConsumer(ImClient manager, SuccessCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void accept(@NonNull Result2 result) {
        if (callback != null) {
            if (result.getCode() == 0 && result.getData() != null) {
                callback.onSuccess();
            } else {
                callback.onError(result.getCode(), result.getText());
            }
        }
    }
}
