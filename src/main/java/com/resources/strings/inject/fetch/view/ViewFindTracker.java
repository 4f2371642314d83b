package com.resources.strings.inject.fetch.view;

import java.util.HashMap;
import java.util.Map;

/** Counts the view lookups each presenter class makes by id (to spot repeated lookups). */
public final class ViewFindTracker {

  private static final Map<Class<?>, Integer> sFindCounts = new HashMap<>();

  private ViewFindTracker() {
  }

  public static synchronized void onFindView(Class<?> presenterClass, int viewId) {
    Integer count = sFindCounts.get(presenterClass);
    sFindCounts.put(presenterClass, count == null ? 1 : count + 1);
  }

  public static synchronized int findCount(Class<?> presenterClass) {
    Integer count = sFindCounts.get(presenterClass);
    return count == null ? 0 : count;
  }
}
