/*
 * Callback that links one contact page request from TransistLoader to the Rx emitter that started
 * it. A failure becomes a stream error. A success writes the server's next offset into the loader,
 * then emits the contact list and completes.
 */
package com.kwai.middleware.artorias.pager;

import com.kwai.middleware.azeroth.utils.Callback;
import com.kwai.middleware.bizbase.Optional;
import com.kwai.middleware.ztrelation.model.RelationGetByPageResponse;

import io.reactivex.ObservableEmitter;

import java.util.Collections;

// Advances the loader's cursor and emits the fetched page of contacts.
public class TransistLoader$1 implements Callback<RelationGetByPageResponse> {

    public final TransistLoader loader;
    public final ObservableEmitter emitter;

    public TransistLoader$1(TransistLoader loader, ObservableEmitter emitter) {
        this.loader = loader;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Throwable throwable) {
        emitter.onError(throwable);
    }

    @Override
    public void onSuccess(RelationGetByPageResponse response) {
        // The offset is stored before emitting, so a getList call made from downstream already
        // uses the new cursor.
        loader.mPageCursor = response.mNextPageOffset;
        emitter.onNext(Optional.of(response.mContacts).or(Collections.emptyList()));
        emitter.onComplete();
    }
}
