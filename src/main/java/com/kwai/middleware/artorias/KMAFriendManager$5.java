/*
 * Finishes the Rx stream of KMAFriendManager.auditRequest. The audit reply is empty, so success is
 * signalled by emitting the fixed value 1 and completing, while failures go to the emitter as
 * errors.
 */
package com.kwai.middleware.artorias;

import com.kwai.middleware.azeroth.network.EmptyResponse;
import com.kwai.middleware.azeroth.utils.Callback;

import io.reactivex.ObservableEmitter;

public class KMAFriendManager$5
implements Callback<EmptyResponse> {
    public final KMAFriendManager this$0;
    public final ObservableEmitter val$emitter;

    public KMAFriendManager$5(KMAFriendManager manager, ObservableEmitter emitter) {
        this$0 = manager;
        val$emitter = emitter;
    }

    @Override
    public void onFailure(Throwable e) {
        val$emitter.onError(e);
    }

    @Override
    public void onSuccess(EmptyResponse emptyResponse) {
        val$emitter.onNext(1);
        val$emitter.onComplete();
    }
}
