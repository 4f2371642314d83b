/*
 * Handles the delete call made by deleteFollowRelation(KMAContact). After the server accepts, the
 * contact the caller passed in goes to executeAfterUnfollow, which adjusts its relation type or
 * removes it from the local store and emits it. Failures surface as emitter errors.
 */
package com.kwai.middleware.artorias;

import com.kwai.middleware.artorias.db.entity.KMAContact;
import com.kwai.middleware.azeroth.network.EmptyResponse;
import com.kwai.middleware.azeroth.utils.Callback;

import io.reactivex.ObservableEmitter;

public class KMAFollowManager$7
implements Callback<EmptyResponse> {
    public final KMAFollowManager this$0;
    public final ObservableEmitter val$emitter;
    public final KMAContact val$contact;

    public KMAFollowManager$7(KMAFollowManager manager, ObservableEmitter emitter, KMAContact contact) {
        this$0 = manager;
        val$emitter = emitter;
        val$contact = contact;
    }

    @Override
    public void onFailure(Throwable e) {
        val$emitter.onError(e);
    }

    @Override
    public void onSuccess(EmptyResponse emptyResponse) {
        this$0.executeAfterUnfollow(val$emitter, val$contact);
    }
}
