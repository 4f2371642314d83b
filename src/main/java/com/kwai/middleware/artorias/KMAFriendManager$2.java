/*
 * Bridges the verify-type fetch from KMAFriendManager.getRequestVerifyType into that method's Rx
 * emitter. Failures become errors, and a non-null response is cached on the manager, emitted and
 * completed.
 */
package com.kwai.middleware.artorias;

import com.kwai.middleware.azeroth.utils.Callback;
import com.kwai.middleware.ztrelation.model.VerifyTypeGetResponse;

import io.reactivex.ObservableEmitter;

public class KMAFriendManager$2
implements Callback<VerifyTypeGetResponse> {
    public final KMAFriendManager this$0;
    public final ObservableEmitter val$emitter;

    public KMAFriendManager$2(KMAFriendManager manager, ObservableEmitter emitter) {
        this$0 = manager;
        val$emitter = emitter;
    }

    @Override
    public void onFailure(Throwable e) {
        val$emitter.onError(e);
    }

    @Override
    public void onSuccess(VerifyTypeGetResponse response) {
        if (response != null) {
            // With this value cached and non-zero, getRequestVerifyType stops calling the server.
            this$0.mVerifyType = response.mVerifyType;
            val$emitter.onNext(Integer.valueOf(this$0.mVerifyType));
            val$emitter.onComplete();
            return;
        }
        val$emitter.onError(new KmaException(-101, "\u8fd4\u56de\u5185\u5bb9\u4e3a\u7a7a"));
    }
}
