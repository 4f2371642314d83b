/*
 * Handles the reply to setRequestVerifyType. On success, the requested type is stored on the
 * manager and emitted once before completing, since the empty server body carries no value. On
 * failure, the throwable goes to the emitter unchanged.
 */
package com.kwai.middleware.artorias;

import com.kwai.middleware.azeroth.network.EmptyResponse;
import com.kwai.middleware.azeroth.utils.Callback;

import io.reactivex.ObservableEmitter;

public class KMAFollowManager$3
implements Callback<EmptyResponse> {
    public final KMAFollowManager this$0;
    public final int val$verifyType;
    public final ObservableEmitter val$emitter;

    public KMAFollowManager$3(KMAFollowManager manager, int verifyType, ObservableEmitter emitter) {
        this$0 = manager;
        val$verifyType = verifyType;
        val$emitter = emitter;
    }

    @Override
    public void onFailure(Throwable e) {
        val$emitter.onError(e);
    }

    @Override
    public void onSuccess(EmptyResponse emptyResponse) {
        // Once this runs, getRequestVerifyType answers from the cache without a request, unless
        // the value set was 0.
        this$0.mVerifyType = val$verifyType;
        val$emitter.onNext(Integer.valueOf(this$0.mVerifyType));
        val$emitter.onComplete();
    }
}
