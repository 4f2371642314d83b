/*
 * Base for paged list loading. It keeps the paging cursor, the set of item keys already delivered,
 * a total count and optional hot and sticky lists. Subclasses supply each page through getList.
 * Callers check noMore before asking for another page, and filterUnique drops items that earlier
 * pages already returned.
 */
package com.kwai.middleware.imp;

import com.kwai.middleware.imp.internal.Unique;
import com.kwai.middleware.imp.util.Optional;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractPageLoader<T> {
  /**
   * last page
   */
  public static final String NO_MORE_CURSOR = "no_more";
  /**
   * Holds the keys seen since the last clear; filterUnique both reads and fills it.
   */
  public final Set<String> mUniqueId = new HashSet<>(64);
  /**
   * An empty value means no page has been fetched yet, and NO_MORE_CURSOR marks the end; nothing
   * in this class moves it past init.
   */
  public String mPageCursor = "";
  public int mAllCount = 0;
  public List<T> mHots = null;
  public List<T> mStickies = null;

  public AbstractPageLoader() {
    this.init();
  }

  public abstract Observable<List<T>> getList(String pageCursor, Map<String, Object> params);

  public void init() {
    mPageCursor = "";
  }

  public boolean noMore() {
    // The comparison ignores case, so "NO_MORE" also ends paging.
    return NO_MORE_CURSOR.equalsIgnoreCase(mPageCursor);
  }

  /**
   * Drops items whose unique key was already seen and remembers the keys of the remaining ones.
   */
  public <U extends Unique<String>> Observable<List<U>> filterUnique(Observable<List<U>> result) {
    // A page is checked only against keys from earlier pages, because keys are added after
    // filtering; a page [a, b, a] on an empty set keeps all three.
    return result.map(list ->
        Observable.fromIterable(list)
            .filter(item -> !mUniqueId.contains(item.getUniqueKey()))
            .toList()
            .blockingGet())
        .map(list -> {
          mUniqueId.addAll(Observable.fromIterable(list).map(Unique::getUniqueKey).toList().blockingGet());
          return list;
        });
  }

  public int getAllCount() {
    return mAllCount;
  }

  @Deprecated
  public List<T> getTops() {
    return getHots();
  }

  @NonNull
  public List<T> getHots() {
    return Optional.of(mHots).or(Collections.emptyList());
  }

  @NonNull
  public List<T> getStickies() {
    return Optional.of(mStickies).or(Collections.emptyList());
  }
}
