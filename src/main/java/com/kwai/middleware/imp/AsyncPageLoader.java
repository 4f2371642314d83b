/*
 * Drives first-page and next-page loads over getList, passes each result through filterUnique and
 * reports success or failure to a KwaiValueCallback.
 */
package com.kwai.middleware.imp;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.kwai.middleware.imp.internal.Unique;
import com.kwai.middleware.imp.util.KwaiErrorConsumer;
import com.kwai.middleware.imp.util.KwaiSuccessConsumer;
import com.kwai.middleware.imp.util.KwaiValueCallback;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class AsyncPageLoader<T extends Unique<String>> extends AbstractPageLoader<T> {

  /**
   * @param callback 第一页评论加载
   */
  @SuppressLint("CheckResult")
  public void loadFirst(Map<String, Object> extra, KwaiValueCallback<List<T>> callback) {
    // Clearing first lets a refreshed first page show items again.
    mUniqueId.clear();
    filterUnique(getList("", extra)).subscribe(new KwaiSuccessConsumer<>(callback), new KwaiErrorConsumer<>(callback));
  }

  /**
   * @param callback 后续评论加载
   */
  @SuppressLint("CheckResult")
  public void loadMore(Map<String, Object> extra, KwaiValueCallback<List<T>> callback) {
    // At the end of paging the callback still gets one empty success, and a null callback is
    // allowed here.
    if (noMore()) {
      if (callback != null) {
        callback.onSuccess(Collections.emptyList());
      }
      return;
    }
    // An empty cursor means nothing has loaded yet, so this falls back to loadFirst, which also
    // clears the seen keys.
    if (TextUtils.isEmpty(mPageCursor)) {
      loadFirst(extra, callback);
    } else {
      filterUnique(getList(mPageCursor, extra)).subscribe(new KwaiSuccessConsumer<>(callback), new KwaiErrorConsumer<>(callback));
    }
  }

  public void loadFirst(KwaiValueCallback<List<T>> callback) {
    loadFirst(null, callback);
  }

  public void loadMore(KwaiValueCallback<List<T>> callback) {
    loadMore(null, callback);
  }
}
