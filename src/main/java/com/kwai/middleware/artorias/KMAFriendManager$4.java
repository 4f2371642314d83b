/*
 * Finishes the Rx stream behind KMAFriendManager.requestAdd. A non-null add response is emitted to
 * the caller's callback, and a null one turns into a KmaException with code -101. A transport
 * failure is passed through as the error.
 */
package com.kwai.middleware.artorias;

import com.kwai.middleware.azeroth.utils.Callback;
import com.kwai.middleware.ztrelation.model.RelationAddResponse;

import io.reactivex.ObservableEmitter;

public class KMAFriendManager$4
implements Callback<RelationAddResponse> {
    public final KMAFriendManager this$0;
    public final ObservableEmitter val$emitter;

    public KMAFriendManager$4(KMAFriendManager manager, ObservableEmitter emitter) {
        this$0 = manager;
        val$emitter = emitter;
    }

    @Override
    public void onFailure(Throwable e) {
        val$emitter.onError(e);
    }

    @Override
    public void onSuccess(RelationAddResponse relationAddResponse) {
        if (relationAddResponse != null) {
            val$emitter.onNext(relationAddResponse);
        } else {
            val$emitter.onError(new KmaException(-101, "\u8fd4\u56de\u5185\u5bb9\u4e3a\u7a7a"));
        }
        val$emitter.onComplete();
    }
}
