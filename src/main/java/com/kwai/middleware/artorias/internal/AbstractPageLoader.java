/*
 * Base for paged loading that hides items already delivered: mPageCursor is read as 0 for the
 * first page and -1 for no more data, and mUniqueId holds the keys seen so far.
 */
package com.kwai.middleware.artorias.internal;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 分页加载
 */
public abstract class AbstractPageLoader<T> {

  public final Set<Long> mUniqueId = new HashSet<>(64);
  //当前页码
  public long mPageCursor = 0L;

  public AbstractPageLoader() {
    init();
  }

  private void init() {
    mPageCursor = 0;
  }

  /**
   * 根据{@link Unique#getUniqueKey()}判断重复数据，然后过滤
   */
  public <U extends Unique<Long>> Observable<List<U>> filterUnique(Observable<List<U>> listObservable) {
    // The first map drops items whose key is in mUniqueId, and the second adds the kept keys; with
    // seen {1,2} and page keys [2,3,3] the result is [3,3], because repeats within one page are
    // not caught.
    return listObservable.map(rawList -> Observable.fromIterable(rawList)
        .filter(uniqueItem -> !this.mUniqueId.contains(uniqueItem.getUniqueKey()))
        .toList()
        .blockingGet()).map((List<U> uniqueList) -> {
      mUniqueId.addAll(
          Observable.fromIterable(uniqueList)
              .map(Unique::getUniqueKey)
              .toList()
              .blockingGet());
      return uniqueList;
    });
  }

  /**
   * 首页请求
   */
  public boolean initState() {
    return mPageCursor == 0L;
  }

  public abstract Observable<List<T>> getList(
      int requestCount);

  /**
   * 判断是否还有数据
   */
  public boolean noMore() {
    return -1L == mPageCursor;
  }
}
