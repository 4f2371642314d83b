/*
 * Pager that fetches contacts of one relation type from the server rather than the database,
 * converts them to KMAContact entities and returns one page per getList call. Network work runs on
 * the NETWORKING scheduler and results arrive on the main thread.
 */
package com.kwai.middleware.artorias.pager;

import com.kwai.middleware.artorias.db.entity.KMAContact;
import com.kwai.middleware.artorias.util.KmaGsons;
import com.kwai.middleware.artorias.util.KwaiSchedulers;
import com.kwai.middleware.ztrelation.model.Contact;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class TransistLoader extends KmaPager<KMAContact> {

    public TransistLoader(String subBiz, int relationType) {
        super(subBiz, relationType);
    }

    @Override
    public Observable<List<KMAContact>> getList(int count) {
        return Observable.create((ObservableOnSubscribe<List<Contact>>) emitter ->
                getApi().relationListGetByPageUsingPOST(mRelationType, mPageCursor, count,
                        new TransistLoader$1(this, emitter)))
                .flatMap(Observable::fromIterable)
                .map(KmaGsons::contact2Kma)
                .map(input -> {
                    // The relation type is stamped from the loader, so a loader built with type 2
                    // marks every contact in its pages as type 2, whatever the conversion
                    // produced.
                    input.setRelationType(mRelationType); return input;
                })
                .map(this::singelInterceptor)
                .toList()
                .map(this::interceptor)
                .toObservable()
                .subscribeOn(KwaiSchedulers.NETWORKING)
                .observeOn(KwaiSchedulers.MAIN);
    }
}
