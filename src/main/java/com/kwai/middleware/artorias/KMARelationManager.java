/*
 * Keeps a local store of contacts and aliases in step with a remote relation service, for one
 * sub-business. Subclasses supply the sub-business, the relation types to watch and the sync entry
 * point. Incremental syncs read and write per-user offsets in shared preferences and merge the
 * results into the local store. Write operations call the server first and touch the local
 * database only after it succeeds, then report on the main thread. EventBus events and the
 * lifecycle ON_START event trigger a resync.
 */
package com.kwai.middleware.artorias;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.kwai.middleware.artorias.db.biz.KmaAliasBiz;
import com.kwai.middleware.artorias.db.biz.KmaContactBiz;
import com.kwai.middleware.artorias.db.entity.KMAContact;
import com.kwai.middleware.artorias.db.entity.KMAlias;
import com.kwai.middleware.artorias.internal.KMASignalManager;
import com.kwai.middleware.artorias.internal.KwaiErrorConsumer;
import com.kwai.middleware.artorias.internal.KwaiSuccessConsumer;
import com.kwai.middleware.artorias.internal.KwaiValueCallback;
import com.kwai.middleware.artorias.internal.PageLoader;
import com.kwai.middleware.artorias.internal.event.BizEvent;
import com.kwai.middleware.artorias.internal.event.OnContactNeedSyncEvent;
import com.kwai.middleware.artorias.internal.event.OnRequestPushEvent;
import com.kwai.middleware.artorias.model.KmaRelationRequest;
import com.kwai.middleware.artorias.pager.PersistLoader;
import com.kwai.middleware.artorias.pager.TransistLoader;
import com.kwai.middleware.artorias.util.KmaGsons;
import com.kwai.middleware.artorias.util.KwaiSchedulers;
import com.kwai.middleware.artorias.util.KwaiSharedPreferences;
import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.network.EmptyResponse;
import com.kwai.middleware.azeroth.utils.Callback;
import com.kwai.middleware.bizbase.CollectionUtils;
import com.kwai.middleware.bizbase.Optional;
import com.kwai.middleware.bizbase.PreConditions;
import com.kwai.middleware.ztrelation.RelationApi;
import com.kwai.middleware.ztrelation.ZtRelationManager;
import com.kwai.middleware.ztrelation.model.AliasGetResponse;
import com.kwai.middleware.ztrelation.model.AliasInfo;
import com.kwai.middleware.ztrelation.model.Contact;
import com.kwai.middleware.ztrelation.model.RelationAddResponse;
import com.kwai.middleware.ztrelation.model.RelationGetByIncrementResponse;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class KMARelationManager {
    public static final String TAG = "KMARelationManager";

    public static final KmaListener EMPTY_LISTENER = new KmaListener() {
        @Override
        public void onRequestComing(KmaRelationRequest request) {

        }

        @Override
        public void onContactChanged(Collection<KMAContact> contactCollection) {

        }

        @Override
        public void onContactDeleted(Collection<KMAContact> contactList) {

        }
    };

    /**
     * One shared raw instance is returned for every type parameter; it ignores every value, so the
     * unchecked cast never reaches a typed read.
     */
    @SuppressWarnings("unchecked")
    public static <V> Callback<V> emptyCallback() {
        return EMPTY_CALLBACK;
    }

    public static final Callback EMPTY_CALLBACK = new EmptyCallback<>();

    private static class EmptyCallback<T> implements Callback<T> {

        @Override
        public void onSuccess(T v) {

        }

        @Override
        public void onFailure(Throwable e) {

        }
    }

    /**
     * Replaced by init only when a non-null value is passed; syncAlias uses its toPinyin to fill
     * alias pinyin.
     */
    public static KMAInitParams sInitParams = new KMAInitParams();

    public int mVerifyType;
    public KmaListener mKmaListener;

    abstract public void auditRequest(KmaRelationRequest request, int op, Callback<Integer> callback);

    abstract public void getRequestVerifyType(Callback<Integer> callback);

    abstract public void setRequestVerifyType(int type, Callback<Integer> callback);

    abstract public void requestAdd(long userId, int relationType, String subBiz, String tag, String extra, Callback<RelationAddResponse> callback);

    /**
     * Relation types whose contacts syncAlias reports back as needing a sync after their alias
     * changed.
     */
    abstract public List<Integer> getainRelations();

    /**
     * 获取子业务
     */
    abstract public String getSubBiz();

    /**
     * Called on ON_START through KMALifeCycleCallback and from the OnContactNeedSyncEvent handler
     * on EventBus's background thread, so it may run off the main thread.
     */
    abstract public void syncRelations();


    /**
     * The API instance is looked up by sub-business on every call, so each subclass talks to its
     * own relation manager.
     */
    public RelationApi getApi() {
        return ZtRelationManager.get(getSubBiz()).getRelationApi();
    }

    @NonNull
    public KmaListener getListener() {
        return Optional.of(mKmaListener).or(EMPTY_LISTENER);
    }

    /**
     * 黑名单分页加载（关系类型 7）
     */
    public PageLoader<KMAContact> getBlackListLoader() {
        return new PersistLoader(getSubBiz(), 7);
    }

    /**
     * 弱关注分页加载（关系类型 8）
     */
    public PageLoader<KMAContact> getWeakFollowLoader() {
        return new TransistLoader(getSubBiz(), 8);
    }

    /**
     * The relation manager's own init runs even when initParams is null, and the defaults stay in
     * place in that case.
     */
    public static void init(KMAInitParams initParams) {
        if (initParams != null) {
            sInitParams = initParams;
            KmaGsons.registerPinyinTransfer(sInitParams::toPinyin);
        }
        ZtRelationManager.init();
    }

    private boolean eventCheck(Object event) {
        return event != null;
    }

    private boolean eventCheck(BizEvent event) {
        return TextUtils.equals(event.getSubBiz(), getSubBiz());
    }

    /**
     * Keys are scoped by sub-business, user id and tag, e.g. subBiz "im", user "42" and tag "5"
     * give "sync_offset_im_42_5". Switching users therefore starts from a separate offset, and 0
     * is returned when none was stored.
     */
    private long getSyncOffset(String tag) {
        return KwaiSharedPreferences.getSettingLong(Azeroth.get().getContext(), String.format("sync_offset_%s_%s_%s",
                getSubBiz(),
                com.kwai.middleware.azeroth.utils.TextUtils.emptyIfNull(Azeroth.get().getCommonParams().getUserId()),
                tag),
                0);
    }

    final void saveSyncOffset(String tag, long offset) {
        KwaiSharedPreferences.setSettingLong(Azeroth.get().getContext(),
                String.format("sync_offset_%s_%s_%s",
                        getSubBiz(),
                        com.kwai.middleware.azeroth.utils.TextUtils.emptyIfNull(Azeroth.get().getCommonParams().getUserId()),
                        tag),
                offset);
    }

    /**
     * Relation 7 skips the stored offset even though syncRelationsInternal still saves one for it.
     * The guard at onSuccess then accepts any positive server offset for the blacklist.
     */
    final long getRelationOffset(int relation) {
        // 黑名单（7）每次都从头同步
        if (relation == 7) {
            return 0;
        }
        return getSyncOffset(String.valueOf(relation));
    }

    /**
     * Blocks the calling thread until the alias request's callback fires. syncAlias emits exactly
     * one list and then completes on every path, so blockingFirst returns an empty list on failure
     * rather than throwing.
     */
    public List<KMAContact> syncAliasSync() {
        return Observable.<List<KMAContact>>create(ObservableEmitter -> {
            syncAlias(ObservableEmitter);
        }).blockingFirst();
    }

    /**
     * Pulls alias changes since the stored "alias" offset and copies them onto matching local
     * contacts. It writes both the contacts and the raw aliases, advances the offset, and emits
     * the contacts whose relation type is in getainRelations().
     */
    private void syncAlias(io.reactivex.ObservableEmitter<List<KMAContact>> emitter) {
        getApi().aliasGetUsingPOST(getSyncOffset("alias"), new Callback<AliasGetResponse>() {
            @Override
            public void onSuccess(AliasGetResponse response) {
                // A null or empty response emits an empty list and leaves the stored offset
                // unchanged.
                if (response == null || CollectionUtils.isEmpty(response.mAliases)) {
                    emitter.onNext(Collections.emptyList());
                    emitter.onComplete();
                    return;
                }
                // 查询相关别名
                List<KMAContact> contactList =
                        KmaContactBiz.get(getSubBiz()).find(Observable.fromIterable(response.mAliases)
                                .map(aliasInfo -> aliasInfo.mTargetId).toList().blockingGet());
                // 合并信息
                Map<Long, AliasInfo> map =
                        Observable.fromIterable(response.mAliases).toMap(aliasInfo -> aliasInfo.mTargetId).blockingGet();
                // If the same target id appears twice in mAliases, toMap keeps the later entry.
                List<KMAContact> needSyncContactList = new ArrayList<>();
                if (contactList != null) {
                    for (KMAContact contact : contactList) {
                        // A contact whose id is missing from the map falls back to the alias of a
                        // freshly built AliasInfo.
                        contact.setAlias(Optional.of(map.get(contact.getTargetId())).or(new AliasInfo()).mAlias);
                        contact.setAliasPinyin(sInitParams.toPinyin(contact.getAlias()));
                        if (getainRelations().contains(contact.getRelationType())) {
                            needSyncContactList.add(contact);
                        }
                    }
                }
                // 写入关系
                KmaContactBiz.get(getSubBiz()).update(contactList);
                // The offset is saved only after both writes, so a crash before this line replays
                // the same alias batch on the next call.
                KmaAliasBiz.get(getSubBiz()).updateRaw(response.mAliases);
                saveSyncOffset("alias", response.mSyncOffset);
                emitter.onNext(needSyncContactList);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Throwable e) {
                Log.e(TAG, "alias", e);
                emitter.onNext(Collections.emptyList());
                emitter.onComplete();
            }
        });
    }

    /**
     * Emits at most one batch of non-deleted contacts for the relation, tagged with that relation
     * type. It emits nothing and just completes when the request fails or the server offset is not
     * ahead of the stored one.
     */
    public Observable<Collection<KMAContact>> syncRelationsInternal(int relation) {
        return Observable.<Collection<KMAContact>>create(emitter -> {
            final long offset = getRelationOffset(relation);
            getApi().relationListGetByIncrementUsingPOST(relation, offset, new Callback<RelationGetByIncrementResponse>() {
                @Override
                public void onSuccess(RelationGetByIncrementResponse response) {
                    // The offset is read again here rather than reusing the captured value. A
                    // response that is not newer, e.g. stored 150 and returned 150, is dropped
                    // without touching the database.
                    if (response.mSyncOffset > getRelationOffset(relation) && response.mContacts != null) {
                        List<KMAContact> contactsList = new ArrayList<>();
                        List<KMAContact> deletedList = new ArrayList<>();
                        for (Contact contact : response.mContacts) {
                            KMAContact kmaContact = KmaGsons.contact2Kma(contact);
                            kmaContact.setRelationType(relation);
                            if (contact.mDeleted) {
                                deletedList.add(kmaContact);
                            } else {
                                contactsList.add(kmaContact);
                            }
                        }
                        // True when nothing needs deleting; otherwise it is the result of the
                        // database delete.
                        boolean deleted = deletedList.isEmpty() || KmaContactBiz.get(getSubBiz()).delete(deletedList);
                        if (!deletedList.isEmpty() && deleted) {
                            getListener().onContactDeleted(deletedList);
                        }
                        // Additions are emitted even when the delete failed. Persisting them is
                        // left to the subscriber.
                        emitter.onNext(contactsList);
                        // 标记同步
                        if (deleted) {
                            // Trace: stored offset 100, response offset 150 with contact A deleted
                            // and B present. A is deleted and reported to the listener, [B] is
                            // emitted and 150 is saved. If A's delete fails, [B] is still emitted
                            // but the offset stays at 100, so the next sync refetches the same
                            // range.
                            saveSyncOffset(String.valueOf(relation), response.mSyncOffset);
                        }
                    }
                    emitter.onComplete();
                }

                @Override
                public void onFailure(Throwable e) {
                    emitter.onComplete();
                }
            });
        });
    }

    /**
     * Once registered on a lifecycle, each ON_START, such as a return to the foreground, triggers
     * syncRelations. ON_STOP does nothing.
     */
    protected class KMALifeCycleCallback implements LifecycleObserver {

        public KMALifeCycleCallback() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private void onForeground() {
            syncRelations();
        }

        @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
        private void onBackground() {

        }
    }

    @SuppressLint("CheckResult")
    public void loadContact(long targetId, Callback<List<KMAContact>> callback) {
        Callback<List<KMAContact>> finalCallback = Optional.of(callback).or(emptyCallback());
        // The database read runs on the DB scheduler and the result or error is delivered on the
        // main thread.
        Observable.fromCallable(() -> KmaContactBiz.get(getSubBiz()).find(Collections.singletonList(targetId)))
                .subscribeOn(KwaiSchedulers.DB).observeOn(KwaiSchedulers.MAIN)
                .subscribe(finalCallback::onSuccess, finalCallback::onFailure);
    }

    /**
     * Note: 移除黑名单
     */
    @SuppressLint("CheckResult")
    public void removeFromBlackList(@NonNull KMAContact kmaContact, Callback<Boolean> callback) {
        Callback<Boolean> finalCallback = Optional.of(callback).or(emptyCallback());
        PreConditions.checkNotNull(kmaContact);
        // An argument that is not a blacklist entry (type 7) fails right away on the caller's
        // thread with code -103.
        if (kmaContact == null || kmaContact.getRelationType() != 7) {
            finalCallback.onFailure(new KmaException(-103, "非法入参"));
            return;
        }
        // The server call is made only when the target is still cached locally as type 7.
        // Otherwise success (true) is reported without any network request.
        Observable.<Boolean>create(emitter -> {
            // 校验缓存里面是否存在
            KMAContact localContact =
                    KmaContactBiz.get(getSubBiz()).find(Collections.singletonList(7), kmaContact.getTargetId());
            // 调用移除黑名单接口
            if (localContact != null) {
                getApi().relationDelUsingPOST(kmaContact.getId(), 7,
                        kmaContact.getTargetId(), new Callback<EmptyResponse>() {
                            @Override
                            public void onSuccess(EmptyResponse response) {
                                // The reported Boolean is the local delete result, not the
                                // server's answer.
                                emitter.onNext(KmaContactBiz.get(getSubBiz()).delete(Collections.singletonList(kmaContact)));
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                emitter.onError(e);
                            }
                        });
            } else {
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(KwaiSchedulers.NETWORKING)
                .observeOn(KwaiSchedulers.MAIN)
                .subscribe(finalCallback::onSuccess, finalCallback::onFailure);
    }


    /**
     * Runs a blocking alias sync first and then writes stored aliases onto the entries of
     * contactList in place. It returns the alias-sync list in both branches, not contactList.
     */
    public List<KMAContact> mergeAlias(List<KMAContact> contactList) {
        List<KMAContact> aliasContactList = syncAliasSync();
        if (CollectionUtils.isEmpty(contactList)) {
            return aliasContactList;
        }
        // Keyed by target id, so duplicate contacts for one target leave only the later one to
        // receive the alias.
        Map<Long, KMAContact> contactMap = Observable.fromIterable(contactList).toMap(KMAContact::getTargetId).blockingGet();
        List<KMAlias> aliasList = KmaAliasBiz.get(getSubBiz()).load(contactMap.keySet());
        /* 合并别名 */
        for (KMAlias alias : aliasList) {
            if (contactMap.containsKey(alias.getTargetId())) {
                KmaGsons.setAlias(contactMap.get(alias.getTargetId()), alias.getAlias());
            }
        }
        return aliasContactList;
    }

    /**
     * 获取自定义别名
     */
    @SuppressLint("CheckResult")
    public void getAliases(Collection<Long> targetIds, KwaiValueCallback<List<KMAlias>> callback) {
        // Loads aliases on the DB scheduler and adapts the KwaiValueCallback through the success
        // and error consumer wrappers on the main thread.
        Observable.fromCallable(() -> KmaAliasBiz.get(getSubBiz()).load(targetIds))
                .subscribeOn(KwaiSchedulers.DB).observeOn(KwaiSchedulers.MAIN)
                .subscribe(new KwaiSuccessConsumer<>(callback), new KwaiErrorConsumer(callback));
    }

    /**
     * 设置别名
     */
    public void setAlias(long targetId, String alias, final Callback<Integer> callback) {
        // A null alias is sent as an empty string. Both outcomes are posted to the main thread.
        getApi().aliasSetUsingPOST(targetId, com.kwai.middleware.azeroth.utils.TextUtils.emptyIfNull(alias), new Callback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse emptyResponse) {
                KwaiSchedulers.MAIN.scheduleDirect(() -> callback.onSuccess(RelationConstants.RESULT_OK));
            }

            @Override
            public void onFailure(Throwable throwable) {
                KwaiSchedulers.MAIN.scheduleDirect(() -> callback.onFailure(throwable));
            }
        });
    }

    /**
     * 加黑接口
     */
    @SuppressLint("CheckResult")
    public void addToBlackList(long targetId, String reason, Callback<Boolean> callback) {
        Callback<Boolean> finalCallback = Optional.of(callback).or(emptyCallback());
        // Adds relation type 7 on the server with empty extra fields. On success, the local
        // contact for targetId is deleted.
        Observable.<Boolean>create(emitter -> {
            // 7: 黑名单关系
            getApi().relationAddUsingPOST(7, targetId, 0, "", "", reason,
                    new Callback<RelationAddResponse>() {
                        @Override
                        public void onSuccess(RelationAddResponse response) {
                            KmaContactBiz.get(getSubBiz()).delete(targetId);
                            emitter.onNext(true);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            emitter.onError(e);
                        }
                    });
        }).subscribeOn(KwaiSchedulers.NETWORKING).observeOn(KwaiSchedulers.MAIN).subscribe(finalCallback::onSuccess,
                finalCallback::onFailure);
    }

    /**
     * 设置业务字段.
     */
    @SuppressLint("CheckResult")
    public void setBizData(KMAContact contact, Callback<KMAContact> callback) {
        // Sends the contact's bizData to the server first. The local row is updated only after the
        // server accepts it.
        Callback<KMAContact> finalCallback = Optional.of(callback).or(emptyCallback());
        Observable.<KMAContact>create(emitter -> {
            getApi().relationBizDataSetUsingPOST(contact.getId(), contact.getRelationType(),
                    contact.getTargetId(), contact.getBizData(), new Callback<EmptyResponse>() {
                        @Override
                        public void onSuccess(EmptyResponse response) {
                            // A failed local update after a server success is reported as error
                            // -102, although the server already holds the new data.
                            if (KmaContactBiz.get(getSubBiz()).update(Collections.singletonList(contact))) {
                                emitter.onNext(contact);
                            } else {
                                emitter.onError(new KmaException(-102, "数据库操作异常"));
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            emitter.onError(e);
                        }
                    });
        }).subscribeOn(KwaiSchedulers.NETWORKING)
                .observeOn(KwaiSchedulers.MAIN)
                .subscribe(finalCallback::onSuccess, finalCallback::onFailure);
    }

    /**
     * 删除关系
     */
    @SuppressLint("CheckResult")
    public void deleteRelation(KMAContact contact, Callback<KMAContact> callback) {
        // Same server-then-database order as setBizData, but the local step deletes the contact.
        Callback<KMAContact> finalCallback = Optional.of(callback).or(emptyCallback());
        Observable.<KMAContact>create(emitter -> {
            getApi().relationDelUsingPOST(contact.getId(), contact.getRelationType(),
                    contact.getTargetId(), new Callback<EmptyResponse>() {
                        @Override
                        public void onSuccess(EmptyResponse response) {
                            if (KmaContactBiz.get(getSubBiz()).delete(Collections.singletonList(contact))) {
                                emitter.onNext(contact);
                            } else {
                                emitter.onError(new KmaException(-102, "数据库操作异常"));
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            emitter.onError(e);
                        }
                    });
        }).subscribeOn(KwaiSchedulers.NETWORKING)
                .observeOn(KwaiSchedulers.MAIN)
                .subscribe(finalCallback::onSuccess, finalCallback::onFailure);
    }

    /**
     * 监听事件
     */
    public void registerListener(KmaListener kmaListener) {
        // Replaces any earlier listener. Callbacks are read through getListener at the moment each
        // event fires.
        mKmaListener = kmaListener;
    }

    /**
     * 注册EventBus,kma所有指令
     */
    public void registerEventBus() {
        // The isRegistered check makes repeated calls harmless, since EventBus rejects a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 反注册监听
     */
    public void unregsiterListener() {
        // Resets to the no-op listener rather than null.
        mKmaListener = EMPTY_LISTENER;
    }

    /**
     * 反注册EventBus,kma所有指令
     */
    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Registers this instance for EventBus events and enables signal delivery for this
     * sub-business, so both event handlers below start receiving.
     */
    public void registerSignal() {
        registerEventBus();
        KMASignalManager.register(getSubBiz());
    }

    /**
     * 远程通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnRequestPushEvent event) {
        // The eventCheck overload is chosen at compile time from the event's static type.
        if (!eventCheck(event)) {
            return;
        }
        // Delivered on the main thread after the pushed request is converted to a
        // KmaRelationRequest.
        getListener().onRequestComing(KmaGsons.request2Kma(event.getRequest()));
    }

    /**
     * 联系人需要同步
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(OnContactNeedSyncEvent event) {
        if (!eventCheck(event)) {
            return;
        }
        // Runs on EventBus's background thread, so syncRelations is entered off the main thread
        // here.
        syncRelations();
    }
}
