package com.kwai.middleware.imp;

import android.text.TextUtils;

import com.kwai.middleware.imp.internal.Unique;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 同步分页加载器抽象
 *
 * @param <T> 数据模型
 * @see Const
 * @see CommentManager
 */
public abstract class PageLoader<T extends Unique<String>> extends AbstractPageLoader<T> {

  /**
   * 首页加载, non-blocking
   *
   * @return 返回首页加载结果, {@link Observable}
   */
  public Observable<List<T>> loadFirst() {
    return loadFirst(null);
  }

  /**
   * 首页加载, non-blocking
   *
   * @return 返回首页加载结果, {@link Observable}
   */
  public Observable<List<T>> loadFirst(Map<String, Object> extParams) {
    // 重置unique id
    mUniqueId.clear();
    // The empty cursor requests the first page, and its items go through the uniqueness filter.
    return filterUnique(getList("", extParams));
  }

  /**
   * 加载下一页, non-blocking;
   *
   * @return 返回某一页的加载结果, {@link Observable}
   */
  public Observable<List<T>> loadMore() {
    return loadMore(null);
  }

  /**
   * 加载下一页, non-blocking;
   *
   * @return 返回某一页的加载结果, {@link Observable}
   */
  public Observable<List<T>> loadMore(Map<String, Object> extParams) {
    // Once noMore() reports the end, an empty list is returned without any request.
    if (noMore()) {
      return Observable.just(Collections.<T>emptyList());
    }
    // With no cursor yet, this falls back to loadFirst, which also clears the seen ids.
    return TextUtils.isEmpty(mPageCursor)
        ? loadFirst(extParams) : filterUnique(getList(mPageCursor, extParams));
  }

}
