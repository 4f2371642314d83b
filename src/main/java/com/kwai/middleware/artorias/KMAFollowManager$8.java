/*
 * Handles the delete call made by deleteFollowRelation(long), where only a target id is known. On
 * success, it rebuilds a contact for that id and hands it to executeAfterUnfollow.
 */
package com.kwai.middleware.artorias;

import com.kwai.middleware.artorias.db.biz.KmaContactBiz;
import com.kwai.middleware.artorias.db.entity.KMAContact;
import com.kwai.middleware.azeroth.network.EmptyResponse;
import com.kwai.middleware.azeroth.utils.Callback;
import com.kwai.middleware.bizbase.Optional;

import io.reactivex.ObservableEmitter;

public class KMAFollowManager$8
implements Callback<EmptyResponse> {
    public final KMAFollowManager this$0;
    public final long val$targetId;
    public final ObservableEmitter val$emitter;

    public KMAFollowManager$8(KMAFollowManager manager, long targetId, ObservableEmitter emitter) {
        this$0 = manager;
        val$targetId = targetId;
        val$emitter = emitter;
    }

    @Override
    public void onFailure(Throwable e) {
        val$emitter.onError(e);
    }

    @Override
    public void onSuccess(EmptyResponse emptyResponse) {
        // Takes the stored type-2 contact for the target, or else the or value: a fresh contact of
        // type 1. Example: with no stored type-2 row for id 42, a new type-1 contact for 42
        // reaches executeAfterUnfollow, which resets it to 0 without touching the database.
        KMAContact contact = Optional.of(KmaContactBiz.get(this$0.getSubBiz()).find(2, val$targetId)).or(new KMAContact().setTargetId(val$targetId).setRelationType(1));
        this$0.executeAfterUnfollow(val$emitter, contact);
    }
}
