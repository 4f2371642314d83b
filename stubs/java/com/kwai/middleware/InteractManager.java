// Stands in for the interaction (like/collect) middleware SDK: init() marks it started, get(biz)
// gives the manager of one business, made once.
package com.kwai.middleware;

import java.util.HashMap;
import java.util.Map;

public class InteractManager {

  private static final Map<String, InteractManager> MANAGERS = new HashMap<>();
  private static boolean sInitialized;

  private final String mBiz;

  private InteractManager(String biz) {
    mBiz = biz;
  }

  public static synchronized void init() {
    sInitialized = true;
  }

  public static synchronized boolean isInitialized() {
    return sInitialized;
  }

  public static synchronized InteractManager get(String biz) {
    InteractManager manager = MANAGERS.get(biz);
    if (manager == null) {
      manager = new InteractManager(biz);
      MANAGERS.put(biz, manager);
    }
    return manager;
  }

  public String getBiz() {
    return mBiz;
  }
}
