/*
 * Manages friend relations for one sub-business key, on relation type 5 and request type 6. It
 * offers a persisted friends loader and a request loader. Server calls are wrapped in Observables
 * that call the API on the networking scheduler and answer a Callback on the main scheduler,
 * through the numbered KMAFriendManager callback classes. syncRelations merges types 7 and 5 into
 * the local store and notifies the listener, and mVerifyType caches the request verify type.
 */
package com.kwai.middleware.artorias;

import android.annotation.SuppressLint;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.kwai.middleware.artorias.db.biz.KmaContactBiz;
import com.kwai.middleware.artorias.db.entity.KMAContact;
import com.kwai.middleware.artorias.internal.PageLoader;
import com.kwai.middleware.artorias.model.KmaRelationRequest;
import com.kwai.middleware.artorias.pager.PersistLoader;
import com.kwai.middleware.artorias.pager.RequestLoader;
import com.kwai.middleware.artorias.util.KmaGsons;
import com.kwai.middleware.artorias.util.KwaiSchedulers;
import com.kwai.middleware.azeroth.utils.Callback;
import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.middleware.bizbase.Optional;
import com.kwai.middleware.ztrelation.model.RelationAddResponse;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

/**
 * 好友&互粉管理器
 */
public class KMAFriendManager extends KMARelationManager {

    /**
     * Creates one manager per sub-business key. Since the constructor is private, get() obtains
     * instances only through this dispatcher.
     */
    public static final BizDispatcher<KMAFriendManager> sDispatcher = new BizDispatcher<KMAFriendManager>() {
        @Override
        public KMAFriendManager create(String subBiz) {
            return new KMAFriendManager(subBiz);
        }
    };
    public final String mSubBiz;

    private KMAFriendManager(String subBiz) {
        this.mSubBiz = subBiz;

        ProcessLifecycleOwner.get().getLifecycle().addObserver(new KMALifeCycleCallback());

        registerSignal();
    }

    public static KMAFriendManager get(String subBiz) {
        return sDispatcher.get(subBiz);
    }

    @Override
    public List<Integer> getainRelations() {
        return Collections.singletonList(5);
    }

    /**
     * shouldAutoRequest and labels pass straight to PersistLoader along with type 5.
     */
    public PageLoader<KMAContact> getFriendsLoader(boolean shouldAutoRequest, String... labels) {
        return new PersistLoader(mSubBiz, 5, shouldAutoRequest, labels);
    }

    public PageLoader<KmaRelationRequest> getFriendRequestLoader() {
        return new RequestLoader(mSubBiz, 6);
    }

    /**
     * Only type-5 contacts pass. Others fail with code -103 before deleteRelation is called.
     */
    public void deleteFriendRelation(final KMAContact kmaContact, Callback<KMAContact> callback) {
        if (kmaContact.getRelationType() != 5) {
            callback.onFailure(new KmaException(-103, "非法入参"));
            return;
        }

        deleteRelation(kmaContact, callback);
    }

    /**
     * Audits a type-6 request with the caller's result. KMAFriendManager$5 emits 1 when the server
     * accepts.
     */
    @Override
    @SuppressLint("CheckResult")
    public void auditRequest(final KmaRelationRequest kmaRequest,
                             final int result,
                             final Callback<Integer> callback) {

        Callback<Integer> proxy = Optional.of(callback).or(emptyCallback());

        Observable.<Integer>create(emitter -> {
            getApi().relationAuditUsingPOST(kmaRequest.mRequestId, 6, kmaRequest.mTargetId, result, new KMAFriendManager$5(this, emitter));
        }).subscribeOn(KwaiSchedulers.NETWORKING)
                .observeOn(KwaiSchedulers.MAIN)
                .subscribe(proxy::onSuccess, proxy::onFailure);
    }

    @Override
    public String getSubBiz() {
        return mSubBiz;
    }

    @SuppressLint("CheckResult")
    @Override
    public void syncRelations() {
        // Merges the type-7 and type-5 lists and keeps the first contact per KmaGsons.getKey. The
        // merge and database work run on the networking scheduler, and the listener is notified on
        // the main scheduler.
        Observable.merge(syncRelationsInternal(7),
                syncRelationsInternal(5))
                .flatMap(Observable::fromIterable)
                .distinct(KmaGsons::getKey)
                .toList()
                .map(contacts -> {
                    // Only the synced contacts are written to the store. Contacts from mergeAlias
                    // are appended afterwards when no equal one is already in the list, so the
                    // listener sees both.
                    List<KMAContact> kmaContacts = mergeAlias(contacts);
                    KmaContactBiz.get(getSubBiz()).update(contacts);

                    for (KMAContact contact : kmaContacts) {
                        if (!contacts.contains(contact)) {
                            contacts.add(contact);
                        }
                    }
                    return contacts;
                })
                .subscribeOn(KwaiSchedulers.NETWORKING)
                .observeOn(KwaiSchedulers.MAIN)
                .subscribe(contacts -> getListener().onContactChanged(contacts),
                        throwable -> throwable.printStackTrace());
    }

    /**
     * Sends the add with type 6. KMAFriendManager$4 turns a null body into code -101.
     */
    @Override
    @SuppressLint("CheckResult")
    public void requestAdd(long targetId, int targetType, String reason, String relationType, String sourceParam, final Callback<RelationAddResponse> callback) {
        Callback<RelationAddResponse> proxy = Optional.of(callback).or(emptyCallback());

        Observable.<RelationAddResponse>create(emitter -> {
            getApi().relationAddUsingPOST(6, targetId, targetType, reason, relationType, sourceParam, new KMAFriendManager$4(this, emitter));
        }).subscribeOn(KwaiSchedulers.NETWORKING)
                .observeOn(KwaiSchedulers.MAIN)
                .subscribe(proxy::onSuccess, proxy::onFailure);
    }

    /**
     * mVerifyType changes only after the server accepts, inside KMAFriendManager$3.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setRequestVerifyType(final int type, Callback<Integer> callback) {
        Callback<Integer> proxy = Optional.of(callback).or(emptyCallback());

        Observable.<Integer>create(emitter -> {
            getApi().verifyTypeSetUsingPOST(6, type, new KMAFriendManager$3(this, type, emitter));
        }).subscribeOn(KwaiSchedulers.NETWORKING)
                .observeOn(KwaiSchedulers.MAIN)
                .subscribe(proxy::onSuccess, proxy::onFailure);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getRequestVerifyType(Callback<Integer> callback) {
        Callback<Integer> proxy = Optional.of(callback).or(emptyCallback());

        // A non-zero cache answers at once on the caller's thread. Zero counts as unset, so it
        // always fetches via KMAFriendManager$2.
        if (mVerifyType != 0) {
            proxy.onSuccess(mVerifyType);
            return;
        }

        Observable.<Integer>create(emitter -> {
            getApi().verifyTypeGetUsingPOST(6, new KMAFriendManager$2(this, emitter));
        })
                .subscribeOn(KwaiSchedulers.NETWORKING)
                .observeOn(KwaiSchedulers.MAIN)
                .subscribe(proxy::onSuccess, proxy::onFailure);
    }
}
