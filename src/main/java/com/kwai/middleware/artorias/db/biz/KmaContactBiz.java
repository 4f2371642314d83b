/*
 * Gives access to the contact table for one business name: relation changes, inserts, deletes and
 * paged queries. Every operation fetches the contact DAO from KmaDBManager again, so it runs on
 * the current user's database. The getRelationTypeBuilder overloads start a query filtered by one
 * relation type or by several. The find and getContactList methods add target, order and paging
 * clauses to that query. Most methods catch storage exceptions, log them and return false, null or
 * an empty list; load has no try block and lets failures propagate.
 */
package com.kwai.middleware.artorias.db.biz;

import android.util.Log;

import com.kwai.middleware.artorias.RelationConstants.RelationType;
import com.kwai.middleware.artorias.db.KmaDBManager;
import com.kwai.middleware.artorias.db.dao.KMAContactDao;
import com.kwai.middleware.artorias.db.entity.KMAContact;
import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.middleware.bizbase.CollectionUtils;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

public class KmaContactBiz {

    public static final String TAG = "KmaContactBiz";

    public static KmaContactBiz get(String subBiz) {
        return mDispatcher.get(subBiz);
    }

    public static final BizDispatcher<KmaContactBiz> mDispatcher = new BizDispatcher<KmaContactBiz>() {
        @Override
        public KmaContactBiz create(String subBiz) {
            return new KmaContactBiz(subBiz);
        }
    };

    public final String mSubBiz;

    /**
     * If rows already exist for this target id, every one of them is switched to BLACK, whatever
     * its current relation, and written back in one transaction. Otherwise the passed contact is
     * set to BLACK and stored. The passed entity itself is changed only in the second case.
     */
    public boolean addToBlackList(@NonNull KMAContact contact) {
        try {
            List<KMAContact> contacts = KmaDBManager.get(mSubBiz).getContactDao()
                    .queryBuilder()
                    .where(KMAContactDao.Properties.TargetId.eq(contact.getTargetId()))
                    .list();
            if (contacts != null && contacts.size() > 0) {
                for (KMAContact contact1 : contacts) {
                    contact1.setRelationType(RelationType.BLACK);
                }
                KmaDBManager.get(mSubBiz).getContactDao().insertOrReplaceInTx(contacts);
            } else {
                contact.setRelationType(RelationType.BLACK);
                KmaDBManager.get(mSubBiz).getContactDao().insertOrReplace(contact);
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "", e);
            return false;
        }
    }

    /**
     * Stores the contact with whatever relation type it already carries, replacing a row with the
     * same key.
     */
    public boolean addFriend(KMAContact contact) {
        try {
            KmaDBManager.get(mSubBiz).getContactDao().insertOrReplace(contact);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "", e);
            return false;
        }
    }

    public boolean update(List<KMAContact> contactList) {
        try {
            KmaDBManager.get(mSubBiz).getContactDao().insertOrReplaceInTx(contactList);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "", e);
            return false;
        }
    }

    public boolean delete(List<KMAContact> contactList) {
        try {
            KmaDBManager.get(mSubBiz).getContactDao().deleteInTx(contactList);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "", e);
            return false;
        }
    }

    /**
     * Deletes only rows that match both the contact's relation type and its target id, so the same
     * target under another relation stays. A null contact returns false without touching the
     * database.
     */
    public boolean delete(KMAContact contact) {
        if (contact == null) {
            return false;
        }
        try {
            KmaDBManager.get(mSubBiz).getContactDao()
                    .queryBuilder()
                    .where(KMAContactDao.Properties.RelationType.eq(contact.getRelationType()),
                            KMAContactDao.Properties.TargetId.eq(contact.getTargetId()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "", e);
            return false;
        }
    }

    /**
     * Removes every row for this target id, whatever its relation type.
     */
    public boolean delete(long targetId) {
        try {
            KmaDBManager.get(mSubBiz).getContactDao()
                    .queryBuilder()
                    .where(KMAContactDao.Properties.TargetId.eq(targetId))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "", e);
            return false;
        }
    }

    @NonNull
    public List<KMAContact> find(List<Long> targetId) {
        try {
            return KmaDBManager.get(mSubBiz).getContactDao()
                    .queryBuilder()
                    .where(KMAContactDao.Properties.TargetId.in(targetId))
                    .build()
                    .list();
        } catch (Exception e) {
            Log.e(TAG, "", e);
            return Collections.emptyList();
        }
    }

    /**
     * Returns the first row with both this relation type and this target id. It returns null when
     * nothing matches or the query fails. limit(1) stops more than one row from being loaded.
     */
    public KMAContact find(int relationType, long targetId) {
        try {
            List<KMAContact> list =
                    getRelationTypeBuilder(relationType)
                            .where(KMAContactDao.Properties.TargetId.eq(targetId))
                            .limit(1)
                            .build().list();
            if (!CollectionUtils.isEmpty(list)) {
                return list.get(0);
            } else {
                Log.w(TAG, "not found...");
                return null;
            }

        } catch (Exception e) {
            Log.e(TAG, "", e);
            return null;
        }
    }

    /**
     * Same lookup across several relation types. When a target has rows under more than one of
     * them, no order is set, so which row comes first is not fixed.
     */
    public KMAContact find(List<Integer> relationType, long targetId) {
        try {
            List<KMAContact> list =
                    getRelationTypeBuilder(relationType)
                            .where(KMAContactDao.Properties.TargetId.eq(targetId))
                            .limit(1)
                            .build().list();
            if (!CollectionUtils.isEmpty(list)) {
                return list.get(0);
            } else {
                Log.w(TAG, "not found...");
                return null;
            }

        } catch (Exception e) {
            Log.e(TAG, "", e);
            return null;
        }
    }

    /**
     * 按关系类型获取联系人列表
     *
     * @param type   关系类型
     * @param offset offset
     * @param limit  limit
     * @return 联系人列表
     */
    public List<KMAContact> getContactList(int type, int offset, int limit, boolean isNotAsc, Property... order) {
        try {
            QueryBuilder<KMAContact> builder = getRelationTypeBuilder(type);
            // true sorts descending by each given property in turn, false ascending. Example:
            // offset 40 and limit 20 return rows 41 to 60 of the ordered result.
            if (isNotAsc) {
                builder.orderDesc(order);
            } else {
                builder.orderAsc(order);
            }
            List<KMAContact> list = builder
                    .offset(offset).limit(limit).build().list();
            return list;
        } catch (Exception e) {
            Log.e(TAG, "", e);
            return Collections.emptyList();
        }
    }


    /**
     * Same paged query for several relation types at once, for example FOLLOW and
     * FOLLOW_EACH_OTHER; the collection becomes an SQL IN clause.
     */
    public List<KMAContact> getContactList(Collection<Integer> type, int offset, int limit, boolean isNotAsc, Property... order) {
        try {
            QueryBuilder<KMAContact> builder = getRelationTypeBuilder(type);
            if (isNotAsc) {
                builder.orderDesc(order);
            } else {
                builder.orderAsc(order);
            }
            List<KMAContact> list = builder
                    .offset(offset).limit(limit).build().list();
            return list;
        } catch (Exception e) {
            Log.e(TAG, "", e);
            return Collections.emptyList();
        }
    }


    /**
     * Pages through contacts of every relation type, sorted by BizData descending.
     */
    public List<KMAContact> load(int type, String version, int offset, int limit) {
        return KmaDBManager.get(mSubBiz).getContactDao()
                .queryBuilder()
                .orderDesc(KMAContactDao.Properties.BizData)
                .offset(offset)
                .limit(limit)
                .list();
    }

    /**
     * Fresh builder on the current user's contact DAO, filtered to one relation type; callers
     * chain further conditions onto it.
     */
    private QueryBuilder<KMAContact> getRelationTypeBuilder(int type) {
        return KmaDBManager.get(mSubBiz)
                .getContactDao()
                .queryBuilder()
                .where(KMAContactDao.Properties.RelationType.eq(type));
    }


    /**
     * Multi-type variant that uses an IN clause over the collection.
     */
    private QueryBuilder<KMAContact> getRelationTypeBuilder(Collection<Integer> type) {
        return KmaDBManager.get(mSubBiz)
                .getContactDao()
                .queryBuilder()
                .where(KMAContactDao.Properties.RelationType.in(type));
    }

    @SuppressWarnings("WeakerAccess")
    private KmaContactBiz(String subBiz) {
        this.mSubBiz = subBiz;
    }
}
