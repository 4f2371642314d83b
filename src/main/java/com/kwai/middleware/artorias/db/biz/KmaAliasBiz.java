/*
 * Reads and writes alias rows for one business name through KmaDBManager's alias DAO. That DAO is
 * fetched again on every call, so it follows the current user's database. Storage errors are
 * logged and returned as an empty list or false instead of being thrown. updateRaw turns AliasInfo
 * objects into entities and passes them to update.
 */
package com.kwai.middleware.artorias.db.biz;

import android.annotation.SuppressLint;
import android.util.Log;

import com.kwai.middleware.artorias.db.KmaDBManager;
import com.kwai.middleware.artorias.db.dao.KMAliasDao;
import com.kwai.middleware.artorias.db.entity.KMAlias;
import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.middleware.ztrelation.model.AliasInfo;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class KmaAliasBiz {

    public static final String TAG = "KmaAliasBiz";

    public static KmaAliasBiz get(String subBiz) {
        return mDispatcher.get(subBiz);
    }

    public static final BizDispatcher<KmaAliasBiz> mDispatcher = new BizDispatcher<KmaAliasBiz>() {
        @Override
        public KmaAliasBiz create(String subBiz) {
            return new KmaAliasBiz(subBiz);
        }
    };

    public final String mSubBiz;

    /**
     * Returns the aliases whose target id appears in idList. A null idList throws inside the try
     * block and yields an empty list.
     */
    public List<KMAlias> load(Collection<Long> idList) {
        try {
            return KmaDBManager.get(mSubBiz).getAliasDao()
                    .queryBuilder()
                    .where(KMAliasDao.Properties.TargetId.in(idList.toArray()))
                    .build()
                    .list();
        } catch (Exception e) {
            Log.e(TAG, "load", e);
            return Collections.emptyList();
        }
    }

    public boolean update(List<KMAlias> aliasList) {
        try {
            // Inserts or replaces the whole list in one transaction, so an exception leaves none
            // of it written, and the call returns false.
            KmaDBManager.get(mSubBiz).getAliasDao().insertOrReplaceInTx(aliasList);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "update", e);
            return false;
        }
    }

    @SuppressLint("CheckResult")
    public boolean updateRaw(List<AliasInfo> ari) {
        // Each AliasInfo becomes a KMAlias with a null id. With no scheduler, blockingGet finishes
        // the mapping on the calling thread before update starts.
        return update(Observable.fromIterable(ari)
                .map(aliasInfo -> new KMAlias(null, aliasInfo.mTargetId, aliasInfo.mAlias))
                .toList()
                .blockingGet());
    }

    @SuppressWarnings("WeakerAccess")
    private KmaAliasBiz(String subBiz) {
        this.mSubBiz = subBiz;
    }
}
