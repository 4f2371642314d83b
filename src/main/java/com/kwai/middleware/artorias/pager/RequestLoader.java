/*
 * Pager that fetches relation requests of one type from the server page by page. getList sends the
 * cursor and count to the relation API, flattens the response into items, converts each to
 * KmaRelationRequest through Gson, applies the per-item hook, collects the items into one list and
 * applies the page hook. The call runs on the Rx io scheduler and the result is delivered on the
 * Android main thread.
 */
package com.kwai.middleware.artorias.pager;

import com.kwai.middleware.artorias.model.KmaRelationRequest;
import com.kwai.middleware.artorias.util.KmaGsons;
import com.kwai.middleware.ztrelation.RelationApi;
import com.kwai.middleware.ztrelation.ZtRelationManager;
import com.kwai.middleware.ztrelation.model.RelationRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RequestLoader extends KmaPager<KmaRelationRequest> {

    public RequestLoader(String subBiz, int relationType) {
        super(subBiz, relationType);
    }

    @Override
    public RelationApi getApi() {
        return ZtRelationManager.get(mSubBiz).getRelationApi();
    }

    @Override
    public Observable<List<KmaRelationRequest>> getList(int count) {
        // The request is sent on subscribe, so each subscription makes a new call with the cursor
        // value at that moment.
        return Observable.create((ObservableOnSubscribe<List<RelationRequest>>) emitter ->
                getApi().relationRequestListGetByPageUsingPOST(mRelationType, mPageCursor, count,
                        new RequestLoader$1(this, emitter)))
                .flatMap(Observable::fromIterable)
                .map(KmaGsons::request2Kma)
                .map(this::singelInterceptor)
                .toList()
                .map(this::interceptor)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
