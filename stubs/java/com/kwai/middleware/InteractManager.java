// Stands in for the interaction (like/collect) middleware SDK: init() marks it started, get(biz)
// gives the manager of one business, made once; getCoreApi() adds and deletes a user's interactions
// (type/subType on an item) on the app's server, through the app's Azeroth requester.
package com.kwai.middleware;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.network.AzerothApiRequester;
import com.kwai.middleware.azeroth.network.EmptyResponse;
import com.kwai.middleware.azeroth.utils.Callback;
import java.util.HashMap;
import java.util.Map;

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

  /**
   * The interactions of this business, kept by the app's server: add and delete post the item,
   * type and subType through the Azeroth requester (/rest/zt/interact/add, /rest/zt/interact/del);
   * the callback hears the server's answer on the main thread.
   */
  public class CoreApi {

    public void addInteract(String itemId, int type, int subType, Map<String, String> extra,
        Callback<EmptyResponse> callback) {
      post("/rest/zt/interact/add", itemId, type, subType, extra, callback);
    }

    public void deleteInteract(String itemId, int type, int subType, Map<String, String> extra,
        Callback<EmptyResponse> callback) {
      post("/rest/zt/interact/del", itemId, type, subType, extra, callback);
    }

    private void post(String path, String itemId, int type, int subType, Map<String, String> extra,
        Callback<EmptyResponse> callback) {
      if (itemId == null || itemId.isEmpty()) {
        callback.onFailure(new IllegalArgumentException("itemId is empty"));
        return;
      }
      Map<String, String> params = new HashMap<>();
      if (extra != null) {
        params.putAll(extra);
      }
      params.put("objectId", itemId);
      params.put("type", String.valueOf(type));
      params.put("subType", String.valueOf(subType));
      params.put("biz", mBiz);
      AzerothApiRequester requester;
      try {
        requester = Azeroth.get().newApiRequesterBuilder("interact").build();
      } catch (RuntimeException e) {
        callback.onFailure(e);
        return;
      }
      requester.doPostRequest(path, params, EmptyResponse.class, callback);
    }
  }
}
