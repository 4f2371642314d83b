/*
 * Abstract base that loads a list of items through an RxJava pipeline whose cache policy is fixed
 * at construction. init marks PROCESSING and chains these steps: a cache read, skipped under
 * NETWORK_ONLY; a brief request and a multi request from the subclass, both bypassed under
 * CACHE_ONLY; response handling; a SUCCESS mark; an optional cache write on the computation
 * scheduler; and the final consumer on the default scheduler. Any error in the chain reaches
 * getErrorConsumer, which marks FAILED. release disposes the subscription and drops the listener.
 */
package com.velbeno.gifshow.util;

import androidx.annotation.IntDef;

import com.google.common.collect.Lists;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;
import com.velbeno.utility.io.IOUtils;

import app.thread.ThreadSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public abstract class PostBaseInfoManager<E> {
  public static final String TAG = "PostBaseInfoManager";

  /**
   * Compared against CACHE_POLICY values, not SOURCE values.
   */
  public final int mRequestSource;

  public Disposable mDisposable;

  public Listener<E> mListener;

  public @REQUEST_STATE int mRequestState = REQUEST_STATE.NONE;

  public List<E> mResultList = Lists.newArrayList();

  public PostBaseInfoManager(int requestSource) {
    mRequestSource = requestSource;
  }

  public int getRequestState() {
    return mRequestState;
  }

  /**
   * Under CACHE_ONLY both flatMaps re-emit the parsed cache unchanged. CACHE_THEN_NETWORK and
   * NETWORK_ELSE_CACHE take the same path: a cache read, then both requests. The new subscription
   * replaces mDisposable without disposing an earlier one.
   */
  public void init() {
    mRequestState = REQUEST_STATE.PROCESSING;
    // 只读缓存时，缓存结果原样向下传递，不发起请求
    mDisposable = getObservable().flatMap(
            mRequestSource == CACHE_POLICY.CACHE_ONLY ?
                    (Function) cache -> Observable.just(cache) : getRequestBriefFunction()
    ).flatMap(
            mRequestSource == CACHE_POLICY.CACHE_ONLY ?
                    (Function) cache -> Observable.just(cache) : getRequestMultiFunction()
    ).doOnNext(getHandleResponseConsumer())
            .doOnNext(detailResponse -> mRequestState = REQUEST_STATE.SUCCESS)
            .observeOn(ThreadSchedulers.computationScheduler)
            .doOnNext(detailResponse -> saveUnionResponse())
            .observeOn(ThreadSchedulers.defaultScheduler)
            .subscribe(getConsumer(), getErrorConsumer());
  }

  /**
   * Leaves mRequestState as it is; resetState sets it back to NONE.
   */
  public void release() {
    if (mDisposable != null) {
      mDisposable.dispose();
      mDisposable = null;
    }
    mListener = null;
  }

  public void resetState() {
    mRequestState = REQUEST_STATE.NONE;
  }

  public void setListener(Listener<E> listener) {
    mListener = listener;
  }

  public void loadFiles() {

  }

  /**
   * A missing file gives the empty response. A file that reads back as null is deleted and also
   * gives the empty response.
   */
  private UnionResponse loadCacheFromFile() {
    if (!getCacheFile().exists()) {
      Log.d(TAG, "cache file not exist");
      return getEmptyUnionResponse();
    } else {
      UnionResponse response = (UnionResponse) IOUtils.readObject(getCacheFile());
      if (null == response) {
        Log.w(TAG, "cache file maybe dirty, delete");
        getCacheFile().delete();
        return getEmptyUnionResponse();
      } else {
        return response;
      }
    }
  }

  public abstract UnionResponse getEmptyUnionResponse();

  /**
   * NETWORK_ONLY starts from the current mResultList. Every other policy reads the cache file on
   * the computation scheduler, runs the loadFiles hook, then parses the response into items on the
   * default scheduler.
   */
  private Observable getObservable() {
    if (mRequestSource == CACHE_POLICY.NETWORK_ONLY) {
      return Observable.just(mResultList);
    }

    return Observable.fromCallable(this::loadCacheFromFile)
            .subscribeOn(ThreadSchedulers.computationScheduler)
            .doOnNext(response -> loadFiles())
            .observeOn(ThreadSchedulers.defaultScheduler)
            .map(getParseCacheFunction());
  }

  public Consumer getConsumer() {
    return Functions.emptyConsumer();
  }

  /**
   * Failures from the cache read, the requests, the handler or the save all end here.
   */
  public Consumer getErrorConsumer() {
    return throwable -> {
      mRequestState = REQUEST_STATE.FAILED;
      getRequestFail((Throwable) throwable);
      Log.e(TAG, "failed to refresh info, " + throwable);
    };
  }

  public abstract void getRequestFail(Throwable throwable);

  public abstract Function<List<E>, Observable<UnionResponse>> getRequestBriefFunction();

  public abstract Function<? super UnionResponse, List<E>> getParseCacheFunction();

  public abstract Function<UnionResponse, Observable<DetailResponse>> getRequestMultiFunction();

  public abstract Consumer<DetailResponse> getHandleResponseConsumer();

  /**
   * Runs after SUCCESS is set. It is skipped when the subclass declines; otherwise it writes
   * getUnionResponse() to the cache file and logs the elapsed time.
   */
  private void saveUnionResponse() {
    if (!needSaveUnionResponse()) return;

    long startTime = System.currentTimeMillis();
    IOUtils.writeObject(getUnionResponse(), getCacheFile());
    Log.w(
            TAG, "save template group data cost = " + Utils.since(startTime));
  }

  public abstract boolean needSaveUnionResponse();

  public abstract UnionResponse getUnionResponse();

  public abstract File getCacheFile();

  public interface Listener<E> {
    void onInfoUpdate(List<E> result, int source);

    void onError();
  }

  /**
   * Serializable so it can pass through IOUtils.writeObject and readObject on the cache file.
   */
  public abstract static class UnionResponse implements Serializable {
  }

  public abstract static class DetailResponse implements Serializable {
  }

  @Retention(RetentionPolicy.SOURCE)
  @IntDef(value = {CACHE_POLICY.CACHE_ONLY, CACHE_POLICY.CACHE_THEN_NETWORK, CACHE_POLICY.NETWORK_ELSE_CACHE, CACHE_POLICY.NETWORK_ONLY})
  public @interface CACHE_POLICY {
    // 只发起一个缓存请求
    int CACHE_ONLY = 0x03;
    // 首先发起一个缓存请求，然后多发起一个网络请求
    int CACHE_THEN_NETWORK = 0x01;
    // Handled by init exactly like CACHE_THEN_NETWORK.
    int NETWORK_ELSE_CACHE = 0x02;
    // 只发起一个网络请求
    int NETWORK_ONLY = 0x04;
  }

  @IntDef({SOURCE.NET, SOURCE.CACHE})
  @Retention(RetentionPolicy.SOURCE)
  public @interface SOURCE {
    int NET = 1;
    int CACHE = 0;
  }

  @Retention(RetentionPolicy.SOURCE)
  @IntDef({REQUEST_STATE.NONE, REQUEST_STATE.PROCESSING, REQUEST_STATE.SUCCESS, REQUEST_STATE.FAILED})
  public @interface REQUEST_STATE {
    int NONE = 0;
    int PROCESSING = 1;
    int SUCCESS = 2;
    int FAILED = 3;
  }
}
