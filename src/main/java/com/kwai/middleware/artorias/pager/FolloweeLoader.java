/*
 * Database-backed contact pager that queries by a list of relation types instead of a single one.
 * It reuses PersistLoader's offset cursor, end flag, sort order and scheduler setup, and passes 0
 * as the single relation type, which its own query does not read.
 */
package com.kwai.middleware.artorias.pager;

import com.kwai.middleware.artorias.db.biz.KmaContactBiz;
import com.kwai.middleware.artorias.db.entity.KMAContact;
import com.kwai.middleware.artorias.util.KwaiSchedulers;
import com.kwai.middleware.bizbase.CollectionUtils;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.util.List;

public class FolloweeLoader extends PersistLoader {

    public final List<Integer> mMultiRt;

    public FolloweeLoader(String subBiz, @NonNull List<Integer> listMultiRT, boolean desc, String... orderKeys) {
        super(subBiz, 0, desc, orderKeys);
        // The list is kept by reference and read on every page load.
        this.mMultiRt = listMultiRT;
    }

    @Override
    public Observable<List<KMAContact>> getList(int count) {
        return Observable.fromCallable(() -> {
            // Runs on the DB scheduler, and the long cursor is narrowed to int to serve as the
            // query offset.
            List<KMAContact> temp = KmaContactBiz.get(mSubBiz).getContactList(mMultiRt, (int) mPageCursor, count, mDesc, mOrderProperty);
            // For example, a cursor of 0 and a page of 20 rows gives 20, the offset for the next
            // call.
            mPageCursor = mPageCursor + CollectionUtils.notNull(temp).size();
            if (CollectionUtils.isEmpty(temp)) {
                mNoMore = true;
            }
            return temp;
        }).map(this::interceptor)
                .subscribeOn(KwaiSchedulers.DB)
                .observeOn(KwaiSchedulers.MAIN);
    }
}
