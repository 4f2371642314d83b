/*
 * Callback that links one page request from RequestLoader to the Rx emitter that started it. A
 * failure goes to the stream as an error. A success stores the server's next offset in the loader,
 * then emits the page and completes, so each subscription yields at most one list.
 */
package com.kwai.middleware.artorias.pager;

import com.kwai.middleware.azeroth.utils.Callback;
import com.kwai.middleware.bizbase.Optional;
import com.kwai.middleware.ztrelation.model.RelationRequestGetByPageResponse;

import io.reactivex.ObservableEmitter;

import java.util.Collections;

// Advances the loader's cursor and emits the fetched page of relation requests.
public class RequestLoader$1 implements Callback<RelationRequestGetByPageResponse> {

    public final RequestLoader loader;
    public final ObservableEmitter emitter;

    public RequestLoader$1(RequestLoader loader, ObservableEmitter emitter) {
        this.loader = loader;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Throwable throwable) {
        emitter.onError(throwable);
    }

    @Override
    public void onSuccess(RelationRequestGetByPageResponse response) {
        // The cursor takes the server's offset rather than a local count, and it is set before
        // onNext so the next call already sees it.
        loader.mPageCursor = response.mNextPageOffset;
        // Falls back to an empty list when the response holds no requests, which gives an empty
        // page downstream.
        emitter.onNext(Optional.of(response.mRelationRequests).or(Collections.emptyList()));
        emitter.onComplete();
    }
}
