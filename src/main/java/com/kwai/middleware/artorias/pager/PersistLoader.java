/*
 * Pager that reads contacts of one relation type from the local database in pages, tracking an
 * offset cursor and an end flag. Each getList call runs the query on the DB scheduler, advances
 * the cursor by the rows read, sets the end flag on an empty page, and passes the page through the
 * interceptor hook to the main thread. resetCursor clears the flag after the base reset.
 */
package com.kwai.middleware.artorias.pager;

import com.kwai.middleware.artorias.db.biz.KmaContactBiz;
import com.kwai.middleware.artorias.db.dao.KMAContactDao;
import com.kwai.middleware.artorias.db.entity.KMAContact;
import com.kwai.middleware.artorias.util.KmaUtils;
import com.kwai.middleware.artorias.util.KwaiSchedulers;
import com.kwai.middleware.bizbase.CollectionUtils;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.greendao.Property;

public class PersistLoader extends KmaPager<KMAContact> {
    /**
     * Set by getList when a query returns no rows; only resetCursor clears it.
     */
    public boolean mNoMore;

    public final boolean mDesc;
    public final Property[] mOrderProperty;

    public PersistLoader(String subBiz, int relationType) {
        // Defaults to descending order with no order keys, which falls back to sorting by update
        // time.
        this(subBiz, relationType, true);
    }

    public PersistLoader(String subBiz, int relationType, boolean desc, String... orderKeys) {
        super(subBiz, relationType);
        this.mDesc = desc;
        // Each key maps to a DAO property in the given order, and unknown keys become UpdateTime;
        // for example ("createTime", "foo") gives CreateTime then UpdateTime.
        if (orderKeys.length > 0) {
            mOrderProperty = new Property[orderKeys.length];
            for (int i = 0; i < orderKeys.length; i++) {
                mOrderProperty[i] = KmaUtils.orderKey2Properties(orderKeys[i]);
            }
        } else {
            // With no keys the query still gets one sort column, update time.
            mOrderProperty = new Property[1];
            mOrderProperty[0] = KMAContactDao.Properties.UpdateTime;
        }
    }

    @Override
    public boolean noMore() {
        return mNoMore;
    }

    @Override
    public void resetCursor() {
        super.resetCursor();
        mNoMore = false;
    }

    @Override
    public Observable<List<KMAContact>> getList(int count) {
        return Observable.fromCallable(() -> {
            List<KMAContact> temp = KmaContactBiz.get(mSubBiz).getContactList(mRelationType, (int) mPageCursor, count, mDesc, mOrderProperty);
            // The cursor counts rows already read, so the next offset query resumes right after
            // them.
            mPageCursor = mPageCursor + CollectionUtils.notNull(temp).size();
            // Only an empty page marks the end, so a final full page is followed by one more call
            // that returns nothing.
            if (CollectionUtils.isEmpty(temp)) {
                mNoMore = true;
            }
            return temp;
        }).map(this::interceptor)
                .subscribeOn(KwaiSchedulers.DB)
                .observeOn(KwaiSchedulers.MAIN);
    }
}
