/*
 * Keeps one greenDAO session per business name, opened on a SQLite file named for both that
 * business and the current user. Instances come from a BizDispatcher keyed by business name. Each
 * DAO getter first re-checks the user id from Azeroth; if it differs from the open file, it opens
 * the new user's database, closes the old one and swaps the session. A DAO kept by a caller stays
 * bound to the session that was current when it was fetched, so callers fetch it again through
 * these getters on each use.
 */
package com.kwai.middleware.artorias.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.kwai.middleware.artorias.RelationConstants;
import com.kwai.middleware.artorias.db.dao.DaoMaster;
import com.kwai.middleware.artorias.db.dao.DaoSession;
import com.kwai.middleware.artorias.db.dao.KMAContactDao;
import com.kwai.middleware.artorias.db.dao.KMAliasDao;
import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.bizbase.BizDispatcher;

public class KmaDBManager {
    public static final BizDispatcher<KmaDBManager> sDispatcher = new BizDispatcher<KmaDBManager>() {
        @Override
        public KmaDBManager create(String subBiz) {
            return new KmaDBManager(subBiz);
        }
    };

    public static KmaDBManager get(String subBizName) {
        return sDispatcher.get(subBizName);
    }

    public final String mSubBiz;

    /**
     * volatile so the unlocked first check in isUserChanged sees a session and helper published by
     * another thread.
     */
    public volatile DaoSession mDaoSession;
    public volatile DaoMaster.OpenHelper mOpenHelper;
    public String mUid = null;

    /**
     * Serialises database switching so two threads cannot both open a helper and close each
     * other's session.
     */
    public final Object ACCOUNT_LOCK = new Object();

    /**
     * The boolean from isUserChanged is ignored; the call only makes sure the session belongs to
     * the user Azeroth reports now.
     */
    public KMAliasDao getAliasDao() {
        isUserChanged(Azeroth.get().getContext(), Azeroth.get().getCommonParams().getUserId());
        return mDaoSession.getKMAliasDao();
    }


    public KMAContactDao getContactDao() {
        isUserChanged(Azeroth.get().getContext(), Azeroth.get().getCommonParams().getUserId());
        return mDaoSession.getKMAContactDao();
    }

    @SuppressWarnings("WeakerAccess")
    private KmaDBManager(String subBiz) {
        this.mSubBiz = subBiz;
        // mSubBiz must be set first because isUserChanged builds the file name from it; this
        // leaves mDaoSession non-null before any getter runs.
        isUserChanged(Azeroth.get().getContext(), Azeroth.get().getCommonParams().getUserId());
    }

    /**
     * @return true if the open database already belongs to this user, false if it was (re)opened
     */
    private boolean isUserChanged(Context context, final String uid) {
        // Example: subBiz "im" and uid "42" give "im_kma_relation_db_42.db". A matching name
        // returns at once without taking the lock.
        final String dbName = mSubBiz + '_' + RelationConstants.DATABASE_NAME + '_' + uid + ".db";
        if (mOpenHelper != null && (mOpenHelper.getDatabaseName().equals(dbName))) {
            return true;
        }

        synchronized (ACCOUNT_LOCK) {
            // Checked again under the lock because another thread may have opened this file
            // between the first check and acquiring the lock.
            if (mOpenHelper != null && (mOpenHelper.getDatabaseName().equals(dbName))) {
                return true;
            }

            DaoMaster.OpenHelper openHelper = new DaoMaster.DevOpenHelper(context, dbName);
            SQLiteDatabase db = openHelper.getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);

            // The old database is closed only after the new one has opened, so an exception while
            // opening leaves the previous session in place.
            if (mDaoSession != null) {
                mDaoSession.getDatabase().close();
            }

            mDaoSession = daoMaster.newSession();
            // The session is published before the helper, so a thread whose fast check sees the
            // new helper name also sees the matching session.
            mOpenHelper = openHelper;

            return false;
        }
    }
}
