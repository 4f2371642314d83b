/*
 * Adds first-page and next-page loading on top of the deduplicating base, and sends each filtered
 * page to a callback through the success and error consumers. Both load methods are synchronized
 * on the loader instance.
 */
package com.kwai.middleware.artorias.internal;

import android.annotation.SuppressLint;

import java.util.Collections;
import java.util.List;

/**
 * 页码分页
 */
public abstract class PageLoader<T extends Unique<Long>> extends
    AbstractPageLoader<T> {

  @SuppressLint("CheckResult")
  public synchronized void loadFirst(final int count,
      final KwaiValueCallback<List<T>> callback) {
    int requestCount = count;
    // A count of zero or less asks for everything by passing Integer.MAX_VALUE.
    if (requestCount <= 0) {
      requestCount = Integer.MAX_VALUE;
    }
    // Clearing the seen keys and the cursor first makes a reload start fresh, so items from
    // earlier pages are delivered again.
    mUniqueId.clear();
    resetCursor();
    filterUnique(getList(requestCount))
        .subscribe(new KwaiSuccessConsumer<>(callback),
            new KwaiErrorConsumer(callback));
  }

  @SuppressLint("CheckResult")
  public synchronized void loadMore(final int count,
      final KwaiValueCallback<List<T>> callback) {
    // Once the cursor is -1, the callback gets an empty list and no request is made; a cursor
    // still at 0 means nothing has been loaded yet, so the call becomes loadFirst.
    if (noMore()) {
      if (callback != null) {
        callback.onSuccess(Collections.emptyList());
      }
      return;
    }
    if (initState()) {
      loadFirst(count, callback);
      return;
    }
    int requestCount = count;

    if (requestCount <= 0) {
      requestCount = Integer.MAX_VALUE;
    }

    filterUnique(getList(requestCount))
        .subscribe(new KwaiSuccessConsumer<>(callback),
            new KwaiErrorConsumer(callback));
  }

  public void resetCursor() {
    mPageCursor = 0L;
  }
}
