// Stands in for the interaction (like/collect) middleware SDK: init() marks it started, get(biz)
// gives the manager of one business, made once; getCoreApi() adds and deletes a user's interactions
// (type/subType on an item), kept in memory per business.
package com.kwai.middleware;

import com.kwai.middleware.azeroth.network.EmptyResponse;
import com.kwai.middleware.azeroth.utils.Callback;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class InteractManager {

  private static final Map<String, InteractManager> MANAGERS = new HashMap<>();
  private static boolean sInitialized;

  private final String mBiz;
  private final CoreApi mCoreApi = new CoreApi();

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

  public CoreApi getCoreApi() {
    return mCoreApi;
  }

  /** The interactions of this business: one entry per (item, type, subType) that is set. */
  public static class CoreApi {

    private final Set<String> mInteractions = new HashSet<>();

    private static String key(String itemId, int type, int subType) {
      return type + ":" + subType + ":" + itemId;
    }

    public void addInteract(String itemId, int type, int subType, Map<String, String> extra,
        Callback<EmptyResponse> callback) {
      if (itemId == null || itemId.isEmpty()) {
        callback.onFailure(new IllegalArgumentException("itemId is empty"));
        return;
      }
      synchronized (mInteractions) {
        mInteractions.add(key(itemId, type, subType));
      }
      callback.onSuccess(new EmptyResponse());
    }

    public void deleteInteract(String itemId, int type, int subType, Map<String, String> extra,
        Callback<EmptyResponse> callback) {
      if (itemId == null || itemId.isEmpty()) {
        callback.onFailure(new IllegalArgumentException("itemId is empty"));
        return;
      }
      synchronized (mInteractions) {
        mInteractions.remove(key(itemId, type, subType));
      }
      callback.onSuccess(new EmptyResponse());
    }
  }
}
