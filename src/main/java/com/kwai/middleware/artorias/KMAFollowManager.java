/*
 * Manages follow relations for one sub-business key. It hands out paged loaders for followees,
 * fans and follow requests. Each server call (delete, audit, add, verify-type get and set) is
 * wrapped in an Observable that calls the API on the networking scheduler and reports to a
 * Callback on the main scheduler. The numbered KMAFollowManager callback classes feed each
 * emitter, and both delete variants end in executeAfterUnfollow. Relation sync merges types 7 and
 * 2 into the local store, and mDisposable keeps one pass running at a time.
 */
package com.kwai.middleware.artorias;

import android.annotation.SuppressLint;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.kwai.middleware.artorias.db.biz.KmaContactBiz;
import com.kwai.middleware.artorias.db.entity.KMAContact;
import com.kwai.middleware.artorias.internal.PageLoader;
import com.kwai.middleware.artorias.model.KmaRelationRequest;
import com.kwai.middleware.artorias.pager.RequestLoader;
import com.kwai.middleware.artorias.pager.TransistLoader;
import com.kwai.middleware.artorias.util.KmaGsons;
import com.kwai.middleware.artorias.util.KwaiSchedulers;
import com.kwai.middleware.azeroth.utils.Callback;
import com.kwai.middleware.azeroth.utils.Utils;
import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.middleware.bizbase.Optional;
import com.kwai.middleware.ztrelation.model.RelationAddResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 关注管理管理器
 */
public class KMAFollowManager extends KMARelationManager {

  /**
   * Builds one manager per sub-business key on demand. Since the constructor is private, instances
   * come only through this dispatcher via get().
   */
  public static final BizDispatcher<KMAFollowManager> sDispatcher = new BizDispatcher<KMAFollowManager>() {
    @Override
    public KMAFollowManager create(String subBiz) {
      return new KMAFollowManager(subBiz);
    }
  };

  public final String mSubBiz;

  /**
   * Non-null while a syncRelations pass runs. It is cleared in both the success and error
   * handlers, so a later call can start a new pass.
   */
  public Disposable mDisposable;

  private KMAFollowManager(String subBiz) {
    this.mSubBiz = subBiz;

    // The lifecycle takes observers on the main thread only; FollowApi first asks for the
    // manager on an IO thread.
    Utils.runOnUiThread(() ->
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new KMALifeCycleCallback()));

    registerSignal();
  }

  public static KMAFollowManager get(String subBiz) {
    return sDispatcher.get(subBiz);
  }

  /**
   * Returned by getainRelations. Arrays.asList gives a fixed-size list, so callers cannot add or
   * remove entries.
   */
  public List<Integer> S_MAIN_RELATION = Arrays.asList(1, 2);

  /**
   * Shared by the type-1 followee and type-3 fans loaders. Each loaded item whose target id also
   * has a stored type-2 contact is rewritten to type 2; for example, a fan whose target is stored
   * as type 2 is shown as 2, not 3.
   */
  private PageLoader<KMAContact> getFollowLoader(int relationType) {
    return new TransistLoader(mSubBiz, relationType) {
      @Override
      public KMAContact singelInterceptor(KMAContact item) {
        KMAContact contact = KmaContactBiz.get(mSubBiz)
                .find(Collections.singletonList(2),
                        item.getTargetId());
        if (contact != null) {
          item.setRelationType(2);
        }
        return item;
      }
    };
  }

  @Override
  public List<Integer> getainRelations() {
    return S_MAIN_RELATION;
  }

  public PageLoader<KMAContact> getFolloweeLoader() {
    return getFollowLoader(1);
  }

  public PageLoader<KMAContact> getFansLoader() {
    return getFollowLoader(3);
  }

  public PageLoader<KmaRelationRequest> getFollowRequestLoader() {
    return new RequestLoader(mSubBiz, 4);
  }

  /**
   * Deletes by target id alone, passing 0L where the other variant passes the contact's id. A null
   * callback is replaced by emptyCallback, so the result is then dropped.
   */
  @SuppressLint("CheckResult")
  public void deleteFollowRelation(long targetId, Callback<KMAContact> callback) {
    Callback<KMAContact> proxy = Optional.of(callback).or(emptyCallback());

    Observable.<KMAContact>create(emitter -> {
      getApi().relationDelUsingPOST(0L, 1, targetId, new KMAFollowManager$8(this, targetId, emitter));
    }).subscribeOn(KwaiSchedulers.NETWORKING)
            .observeOn(KwaiSchedulers.MAIN)
            .subscribe(proxy::onSuccess, proxy::onFailure);
  }

  /**
   * 删除粉丝
   */
  public void deleteFansRelation(final KMAContact kmaContact, Callback<KMAContact> callback) {
    // Any type other than 3 fails at once with code -103 and never reaches deleteRelation.
    if (kmaContact.getRelationType() != 3) {
      callback.onFailure(new KmaException(-103, "非法入参"));
      return;
    }

    deleteRelation(kmaContact, callback);
  }

  /**
   * Unlike deleteFansRelation, this calls the delete API itself and routes the outcome through
   * KMAFollowManager$7 to executeAfterUnfollow. Types other than 1 and 2 are rejected with code
   * -103.
   */
  @SuppressLint("CheckResult")
  public void deleteFollowRelation(final KMAContact kmaContact, Callback<KMAContact> callback) {

    int relationType = kmaContact.getRelationType();
    if (relationType != 1 && relationType != 2) {
      callback.onFailure(new KmaException(-103, "非法入参"));
      return;
    }

    Callback<KMAContact> proxy = Optional.of(callback).or(emptyCallback());

    Observable.<KMAContact>create(emitter -> {
      getApi().relationDelUsingPOST(kmaContact.getId(), 1, kmaContact.getTargetId(), new KMAFollowManager$7(this, emitter, kmaContact));
    }).subscribeOn(KwaiSchedulers.NETWORKING)
            .observeOn(KwaiSchedulers.MAIN)
            .subscribe(proxy::onSuccess, proxy::onFailure);
  }

  /**
   * A type-1 contact only changes in memory: its type becomes 0 and it is emitted with no database
   * write. Any other type is deleted from this sub-business's store. On success the type becomes 3
   * and the contact is emitted; on failure the error carries code -102. Example: a type-2 contact
   * that deletes cleanly reaches the callback as type 3.
   */
  final void executeAfterUnfollow(ObservableEmitter<KMAContact> emitter,
                            KMAContact targetContact) {

    if (targetContact.getRelationType() == 1) {
      targetContact.setRelationType(0);
      emitter.onNext(targetContact);
    } else {
      boolean result = KmaContactBiz.get(getSubBiz()).delete(targetContact);
      if (result) {
        targetContact.setRelationType(3);
        emitter.onNext(targetContact);
      } else
        emitter.onError(new KmaException(-102, "数据库操作异常"));
    }
  }

  /**
   * Sends the request's id and target with type 4 and the caller's result. KMAFollowManager$6
   * emits 1 on success.
   */
  @Override
  @SuppressLint("CheckResult")
  public void auditRequest(final KmaRelationRequest kmaRequest,
                           final int result,
                           final Callback<Integer> callback) {

    Callback<Integer> proxy = Optional.of(callback).or(emptyCallback());

    Observable.<Integer>create(emitter -> {
      getApi().relationAuditUsingPOST(kmaRequest.mRequestId, 4, kmaRequest.mTargetId, result, new KMAFollowManager$6(this, emitter));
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
    if (mDisposable != null)
      return;

    // Merges the type-7 and type-2 sync streams and flattens their lists into single contacts.
    // Repeats are dropped by KmaGsons.getKey, so a contact present in both streams is kept once,
    // as first seen.
    mDisposable = Observable.merge(syncRelationsInternal(7),
            syncRelationsInternal(2))
            .flatMap(Observable::fromIterable)
            .distinct(KmaGsons::getKey)
            .toList()
            .map(contacts -> {
              // Example: if the sync yields A and B and mergeAlias returns B and C, the store is
              // updated with A and B, and the listener then gets A, B and C. The update runs
              // before the append, so alias-only contacts are not written here.
              List<KMAContact> kmaContacts = mergeAlias(contacts);
              KmaContactBiz.get(getSubBiz()).update(contacts);

              for (KMAContact contact : kmaContacts) {
                if (!contacts.contains(contact)) {
                  contacts.add(contact);
                }
              }
              return contacts;
            })
            .subscribe(contacts -> {
              getListener().onContactChanged(contacts);
              mDisposable = null;
            }, throwable -> {
              throwable.printStackTrace();
              mDisposable = null;
            });
  }

  @Override
  @SuppressLint("CheckResult")
  public void requestAdd(long targetId, int targetType, String reason, String relationType, String sourceParam, final Callback<RelationAddResponse> callback) {
    Callback<RelationAddResponse> proxy = Optional.of(callback).or(emptyCallback());

    Observable.<RelationAddResponse>create(emitter -> {
      getApi().relationAddUsingPOST(4, targetId, targetType, reason, relationType, sourceParam, new KMAFollowManager$5(this, emitter));
    }).subscribeOn(KwaiSchedulers.NETWORKING)
            .observeOn(KwaiSchedulers.MAIN)
            .subscribe(proxy::onSuccess, proxy::onFailure);
  }

  public void follow(long targetId,
                     int targetType,
                     String reason,
                     String relationType,
                     String sourceParam,
                     final Callback<RelationAddResponse> callback) {
    requestAdd(targetId, targetType, reason, relationType, sourceParam, callback);
  }

  @Override
  @SuppressLint("CheckResult")
  public void setRequestVerifyType(final int type, Callback<Integer> callback) {
    Callback<Integer> proxy = Optional.of(callback).or(emptyCallback());

    Observable.<Integer>create(emitter -> {
      getApi().verifyTypeSetUsingPOST(4, type, new KMAFollowManager$3(this, type, emitter));
    }).subscribeOn(KwaiSchedulers.NETWORKING)
            .observeOn(KwaiSchedulers.MAIN)
            .subscribe(proxy::onSuccess, proxy::onFailure);
  }

  @Override
  @SuppressLint("CheckResult")
  public void getRequestVerifyType(Callback<Integer> callback) {
    Callback<Integer> proxy = Optional.of(callback).or(emptyCallback());

    // Zero counts as nothing cached. A non-zero value answers synchronously on the calling thread,
    // while 0, including a server value of 0, triggers a fetch through KMAFollowManager$2.
    if (mVerifyType != 0) {
      proxy.onSuccess(mVerifyType);
      return;
    }

    Observable.<Integer>create(emitter -> {
      getApi().verifyTypeGetUsingPOST(4, new KMAFollowManager$2(this, emitter));
    })
            .subscribeOn(KwaiSchedulers.NETWORKING)
            .observeOn(KwaiSchedulers.MAIN)
            .subscribe(proxy::onSuccess, proxy::onFailure);
  }
}
